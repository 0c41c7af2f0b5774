// Stand-in for the TQ health-archive service (phs.example / health-records.example): access keys,
// districts, creating an archive, looking one up with its doctors, the privacy share flag, and the
// family-doctor sign-up link. No token; answers {"Status":1|0,"Message":...} with capitalised fields.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import server.StandInServer.Handler;
import server.StandInServer.Req;
import server.StandInServer.Resp;
import server.Store.Archive;
import server.Store.Member;

import static server.StandInServer.obj;

class TqApi {

    static void register(final StandInServer srv) {
        final Store st = srv.store;

        srv.route(new Handler() {
            public Resp handle(Req r) {
                if (r.p("code") == null) {
                    return tq(0, "缺少客户端代码");
                }
                String key = UUID.randomUUID().toString().replace("-", "");
                st.tqKeys.add(key);
                return tq(1, key);
            }
        }, "/Api/GetKey");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                if (!keyOk(st, r)) {
                    return tq(0, "key无效");
                }
                String code = r.p("code", "");
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> d : st.districts) {
                    if (((String) d.get("Code")).startsWith(code)) {
                        l.add(d);
                    }
                }
                Map<String, Object> m = obj("Status", l.isEmpty() ? 0 : 1, "Message", l.isEmpty() ? "没有该区域" : "成功");
                m.put("AreaInfo", l);
                return Resp.json(200, m);
            }
        }, "/Api/GetDistricts");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                if (!keyOk(st, r)) {
                    return tq(0, "key无效");
                }
                String name = r.p("Name");
                String idCard = r.p("IdCard");
                Map<String, Object> d = st.district(r.i("districtsId", -1));
                if (name == null || name.trim().length() == 0) {
                    return tq(0, "请填写姓名");
                }
                if (idCard == null || !idCard.trim().matches("\\d{17}[\\dXx]")) {
                    return tq(0, "身份证号格式不正确");
                }
                if (d == null) {
                    return tq(0, "请选择所在区域");
                }
                if (st.archive(idCard) != null) {
                    return tq(0, "该身份证已建档");
                }
                Archive a = st.addArchive(name.trim(), idCard, r.p("phone", ""), (Integer) d.get("Id"), (String) d.get("Code"));
                a.createType = "2";
                return tq(1, "建档成功");
            }
        }, "/Api/AddPerson");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                if (!keyOk(st, r)) {
                    return tq(0, "key无效");
                }
                Archive a = st.archive(r.p("IdCard"));
                if (a == null) {
                    return tq(0, "未建档");
                }
                Map<String, Object> d = st.district(a.districtId);
                List<Map<String, Object>> doctors = new ArrayList<Map<String, Object>>();
                Map<String, Object> t = st.teamForArea(a);
                if (t != null) {
                    for (Object o : (List<?>) t.get("members")) {
                        Map<?, ?> m = (Map<?, ?>) o;
                        doctors.add(obj("DoctorName", m.get("Name"), "Phone", m.get("Phone"), "insName", m.get("Institution"),
                                "levelValue", d == null ? 0 : d.get("LevelValue")));
                    }
                }
                Map<String, Object> m = obj("Status", 1, "Message", "已建档");
                m.put("FileInfoNew", obj("CreateType", a.createType, "Area", d == null ? "" : d.get("Name"), "Doctors", doctors));
                return Resp.json(200, m);
            }
        }, "/Api/IsCreateFileNew");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Archive a = archiveOf(st, r);
                if (!keyOk(st, r) || a == null) {
                    return tq(0, a == null ? "未找到档案" : "key无效");
                }
                return tq(1, a.share ? "1" : "0");
            }
        }, "/Api/GetPersonShareState");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Archive a = archiveOf(st, r);
                if (!keyOk(st, r) || a == null) {
                    return tq(0, a == null ? "未找到档案" : "key无效");
                }
                a.share = !a.share;
                return tq(1, a.share ? "1" : "0");
            }
        }, "/Api/SetPersonShareState");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = st.members.get(r.iAny(-1, "pid", "id"));
                if (!keyOk(st, r) || m == null || m.owner == null) {
                    return tq(0, "未找到居民信息");
                }
                if (m.owner.teamId != null) {
                    return tq(0, "您已签约" + st.team(m.owner.teamId).get("Name"));
                }
                Map<String, Object> t = st.teamForArea(st.archive(m.idCard));
                if (t == null) {
                    return tq(0, "您所在区域暂无家庭医生团队");
                }
                return tq(1, t.get("Name") + "|https://portal.example/app/Page/Sign?teamId=" + t.get("Id") + "&pid=" + m.id);
            }
        }, "/api/GetSignInfoForPerson");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = st.members.get(r.i("pid", -1));
                if (m == null || !st.tqKeys.contains(r.p("key", ""))) {
                    return Resp.html("健康档案", "<p>无法打开档案</p>");
                }
                Archive a = st.archive(m.idCard);
                if (a == null) {
                    return Resp.html("健康档案", "<p>未建档</p>");
                }
                return Resp.html("健康档案", "<p>" + a.name + " " + a.idCard.substring(0, 6) + "********" + a.idCard.substring(14)
                        + "</p><p>" + (a.share ? "已共享" : "未共享") + "</p>");
            }
        }, "/Page/Archive");
    }

    static Resp tq(int status, String message) {
        return Resp.json(200, obj("Status", status, "Message", message, "Info", ""));
    }

    static boolean keyOk(Store st, Req r) {
        return st.tqKeys.contains(r.p("key", ""));
    }

    /** The archive of the member named by id (remoteId). */
    static Archive archiveOf(Store st, Req r) {
        Member m = st.members.get(r.iAny(-1, "id", "pid"));
        return m == null ? null : st.archive(m.idCard.toUpperCase(Locale.ROOT));
    }
}
