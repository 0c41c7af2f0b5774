// Stand-in for the app server's health-record paths (follow-ups, body checks, medical cases and their
// images), the user asset store used for reminder and antenatal-schedule sync (UserAsset Take/Put),
// and the measuring-device service (look up by serial, bind to a member, list, unbind).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer.Handler;
import server.StandInServer.Req;
import server.StandInServer.Resp;
import server.Store.Case;
import server.Store.Member;
import server.Store.User;

import static server.StandInServer.fail;
import static server.StandInServer.obj;
import static server.StandInServer.ok;

class RecordApi {

    static void register(final StandInServer srv) {
        final Store st = srv.store;

        // ---- follow-ups and body checks (recorded by doctors)
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = HomeApi.member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                Map<Integer, Map<String, Object>> types = new LinkedHashMap<Integer, Map<String, Object>>();
                for (Map<String, Object> f : Store.list(st.followups, m.id)) {
                    types.put((Integer) f.get("type"), obj("name", f.get("typeName"), "type", f.get("type")));
                }
                return ok(obj("userId", m.id, "types", new ArrayList<Map<String, Object>>(types.values())));
            }
        }, "/app/PHService/FollowupTypes");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = HomeApi.member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                int type = r.i("type", -1);
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> f : Store.list(st.followups, m.id)) {
                    if (((Integer) f.get("type")) == type) {
                        l.add(obj("id", f.get("id"), "feature", f.get("feature"), "name", f.get("name")));
                    }
                }
                return ok(obj("type", type, "userId", m.id,
                        "features", HomeApi.page(l, Math.max(1, r.i("page", 1)), r.i("pageSize", 10))));
            }
        }, "/app/PHService/FollowupFeatures");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = HomeApi.member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                return ok(obj("userId", m.id, "features", Store.list(st.bodyChecks, m.id)));
            }
        }, "/app/PHService/HealthCheckList");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                int id = r.i("id", -1);
                for (List<Map<String, Object>> l : st.followups.values()) {
                    for (Map<String, Object> f : l) {
                        if (((Integer) f.get("id")) == id) {
                            return Resp.html(String.valueOf(f.get("name")), "<p>" + f.get("typeName") + "</p>");
                        }
                    }
                }
                return Resp.html("随访记录", "<p>没有找到该随访记录</p>");
            }
        }, "/app/PHService/Followup");

        // ---- medical cases
        srv.route(new Handler() {
            public Resp handle(Req r) {
                return ok(st.caseTypes);
            }
        }, "/app/ClinicCase/GetTypes");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = HomeApi.member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                List<Case> l = new ArrayList<Case>();
                for (Case c : st.cases) {
                    if (c.memberId == m.id) {
                        l.add(c);
                    }
                }
                Collections.sort(l, new Comparator<Case>() {
                    public int compare(Case a, Case b) {
                        int d = b.date.compareTo(a.date);
                        return d != 0 ? d : b.id - a.id;
                    }
                });
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Case c : l) {
                    rows.add(caseJson(c, false));
                }
                return ok(HomeApi.page(rows, Math.max(1, r.i("page", 1)), r.i("pageSize", 10)));
            }
        }, "/app/ClinicCase/GetList");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = HomeApi.member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                int typeId = r.iAny(-1, "typeId", "type", "caseType");
                String date = r.p("date", "visitDate", "time");
                String place = r.p("place", "hospital", "hospitalName");
                boolean typeKnown = false;
                for (Map<String, Object> t : st.caseTypes) {
                    typeKnown |= ((Integer) t.get("id")) == typeId;
                }
                if (!typeKnown) {
                    return fail("Invalid_Type", "请选择报告类型");
                }
                if (date == null || !date.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
                    return fail("Invalid_Date", "请选择就诊日期");
                }
                if (place == null || place.trim().length() == 0) {
                    return fail("Invalid_Place", "请填写就诊医院");
                }
                Case c = new Case();
                c.id = st.newId();
                c.memberId = m.id;
                c.typeId = typeId;
                c.date = date.length() > 10 ? date.substring(0, 10) : date;
                c.place = place.trim();
                c.title = r.p("title", place.trim());
                c.remark = r.p("remark", "");
                String vis = r.p("doctorVisible", "isCheck", "visible", "isVisible");
                c.doctorVisible = vis == null || vis.equalsIgnoreCase("true") || vis.equals("1");
                st.cases.add(c);
                return ok(obj("caseId", c.id));
            }
        }, "/app/ClinicCase/CreateCase");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Case c = findCase(st, r);
                if (c == null) {
                    return fail("Case_Notfound", "没有找到该病例");
                }
                StandInServer.Part f = r.file("image");
                if (f == null || f.data.length == 0) {
                    return fail("Image_Empty", "请选择图片");
                }
                String url = HomeApi.keepFile(st, "case", f);
                int id = st.newId();
                c.images.add(obj("id", id, "path", url));
                return ok(obj("imageId", id, "caseId", c.id, "url", url, "path", url));
            }
        }, "/app/ClinicCase/AddImage");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Case c = findCase(st, r);
                if (c == null) {
                    return fail("Case_Notfound", "没有找到该病例");
                }
                return ok(caseJson(c, true));
            }
        }, "/app/ClinicCase/GetCase");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                int id = r.iAny(-1, "imageId", "id");
                for (Case c : st.cases) {
                    if (st.memberOf(u, c.memberId) == null) {
                        continue;
                    }
                    for (Iterator<Map<String, Object>> it = c.images.iterator(); it.hasNext(); ) {
                        if (((Integer) it.next().get("id")) == id) {
                            it.remove();
                            return ok(obj("caseId", c.id, "images", c.images.size()));
                        }
                    }
                }
                return fail("Image_Notfound", "没有找到该图片");
            }
        }, "/app/ClinicCase/DeleteImage");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Case c = findCase(st, r);
                if (c == null) {
                    return fail("Case_Notfound", "没有找到该病例");
                }
                st.cases.remove(c);
                return ok(obj("caseId", c.id));
            }
        }, "/app/ClinicCase/DeleteCase");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Case c = findCase(st, r);
                if (c == null) {
                    return fail("Case_Notfound", "没有找到该病例");
                }
                String v = r.p("doctorVisible", "visible", "isVisible", "status");
                c.doctorVisible = v == null ? !c.doctorVisible : (v.equalsIgnoreCase("true") || v.equals("1"));
                return ok(obj("caseId", c.id, "doctorVisible", c.doctorVisible));
            }
        }, "/app/ClinicCase/SetDoctorVisible");

        // ---- user assets: 1 medication reminders, 2 BP reminder, 3 BS reminder, 4 antenatal schedule
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                Store.Asset a = u.assets.get(r.p("assetId", ""));
                if (a == null) {
                    return fail("Asset_Notfound", "暂无数据");
                }
                return ok(obj("version", a.version, "content", a.content));
            }
        }, "/app/UserAsset/Take");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String id = r.p("assetId");
                String content = r.p("content");
                if (id == null || content == null) {
                    return fail("Invalid_Asset", "缺少数据");
                }
                long version;
                try {
                    version = Long.parseLong(r.p("version", "-1"));
                } catch (NumberFormatException e) {
                    version = -1;
                }
                if (version < 0) {
                    version = Store.now();
                }
                Store.Asset a = u.assets.get(id);
                if (a != null && version < a.version) {
                    return fail("Version_Outdated", "数据版本过旧，请刷新后重试");
                }
                if (a == null) {
                    a = new Store.Asset();
                    u.assets.put(id, a);
                }
                a.version = version;
                a.content = content;
                return ok(obj("version", a.version));
            }
        }, "/app/UserAsset/Put");

        // ---- measuring devices
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                return ok(u.devices);
            }
        }, "/app/DeviceService/GetDeviceBondList");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String sn = r.p("SN", "sn", "deviceSn");
                Map<String, Object> d = sn == null ? null : st.knownDevices.get(sn.trim());
                if (d == null) {
                    return fail("Device_Notfound", "未找到该设备，请确认设备序列号");
                }
                Map<String, Object> bond = bondOf(st, sn.trim());
                if (bond != null && !u.devices.contains(bond)) {
                    return fail("Device_Bonded", "该设备已被其他用户绑定");
                }
                Map<String, Object> e = new LinkedHashMap<String, Object>(d);
                e.put("personName", bond == null ? "" : bond.get("personName"));
                return ok(e);
            }
        }, "/app/DeviceService/GetDeviceInfoBySn");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String sn = r.p("SN", "sn", "deviceSn");
                Map<String, Object> d = sn == null ? null : st.knownDevices.get(sn.trim());
                if (d == null) {
                    return fail("Device_Notfound", "未找到该设备，请确认设备序列号");
                }
                Member m = st.memberOf(u, r.iAny(-1, "personId", "userId", "remoteUserId", "memberId"));
                if (m == null) {
                    return fail("Member_Notfound", "请选择绑定的家庭成员");
                }
                Map<String, Object> bond = bondOf(st, sn.trim());
                if (bond != null) {
                    if (!u.devices.contains(bond)) {
                        return fail("Device_Bonded", "该设备已被其他用户绑定");
                    }
                    u.devices.remove(bond);
                }
                Map<String, Object> e = new LinkedHashMap<String, Object>(d);
                e.put("personName", m.name);
                e.put("personId", m.id);
                u.devices.add(e);
                return ok(e);
            }
        }, "/app/DeviceService/PersonDeviceBond");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String sn = r.p("SN", "sn", "deviceSn");
                Map<String, Object> bond = sn == null ? null : bondOf(st, sn.trim());
                if (bond == null || !u.devices.remove(bond)) {
                    return fail("Device_NotBonded", "您没有绑定该设备");
                }
                return ok(obj("SN", sn));
            }
        }, "/app/DeviceService/DelBondRecord");
    }

    static Map<String, Object> bondOf(Store st, String sn) {
        for (User u : st.users.values()) {
            for (Map<String, Object> d : u.devices) {
                if (sn.equals(d.get("SN"))) {
                    return d;
                }
            }
        }
        return null;
    }

    static Case findCase(Store st, Req r) {
        User u = r.need();
        int id = r.iAny(-1, "caseId", "id");
        for (Case c : st.cases) {
            if (c.id == id && st.memberOf(u, c.memberId) != null) {
                return c;
            }
        }
        return null;
    }

    static Map<String, Object> caseJson(Case c, boolean withImages) {
        Map<String, Object> m = obj("id", c.id, "date", c.date, "typeId", c.typeId, "place", c.place, "title", c.title,
                "remark", c.remark, "doctorVisible", c.doctorVisible);
        if (withImages) {
            m.put("caseId", c.id);
            m.put("images", c.images);
        }
        return m;
    }
}
