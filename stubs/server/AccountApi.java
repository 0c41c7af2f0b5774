// Stand-in for the auth server (/oauth/token) and the app server's account paths: SMS codes, registration,
// password reset and change, ID-card binding, the user's archive, app activation, release checks,
// feedback and the HMP user token.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.StandInServer.Handler;
import server.StandInServer.Req;
import server.StandInServer.Resp;
import server.Store.Archive;
import server.Store.Member;
import server.Store.User;

import static server.StandInServer.fail;
import static server.StandInServer.obj;
import static server.StandInServer.ok;

class AccountApi {

    static void register(final StandInServer srv) {
        final Store st = srv.store;

        srv.route(new Handler() {
            public Resp handle(Req r) {
                return token(st, r);
            }
        }, "/oauth/token");

        // ---- SMS codes
        srv.route(new Handler() {
            public Resp handle(Req r) {
                String phone = r.p("cellphone", "phone", "mobile");
                if (!phoneOk(phone)) {
                    return fail("Invalid_Cellphone", "手机号格式不正确");
                }
                if (st.user(phone) != null) {
                    return fail("Cellphone_Registered", "该手机号已注册，请直接登录");
                }
                return sendCode(st, phone, "reg");
            }
        }, "/ServiceApi/PhoneCode/SendRegistrationCode/");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                String phone = r.p("cellphone", "phone", "mobile");
                if (!phoneOk(phone)) {
                    return fail("Invalid_Cellphone", "手机号格式不正确");
                }
                if (st.user(phone) == null) {
                    return fail("Cellphone_NotRegistered", "该手机号尚未注册");
                }
                return sendCode(st, phone, "pwd");
            }
        }, "/ServiceApi/PhoneCode/SendChangePasswordCode/");

        // ---- registration
        srv.route(new Handler() {
            public Resp handle(Req r) {
                String phone = r.p("cellphone", "phone", "mobile");
                String pwd = r.p("password", "pwd");
                if (!phoneOk(phone)) {
                    return fail("Invalid_Cellphone", "手机号格式不正确");
                }
                if (st.user(phone) != null) {
                    return fail("Cellphone_Registered", "该手机号已注册，请直接登录");
                }
                if (!pwdOk(pwd)) {
                    return fail("Invalid_Password", "密码须为6-20位");
                }
                if (!st.useCode(phone, r.p("phoneCode", "code"), "reg")) {
                    return fail("Invalid_PhoneCode", "验证码错误或已过期");
                }
                st.addUser(phone, pwd);
                return ok(obj());
            }
        }, "/ServiceApi/UserRegistration/UseCellphone");

        // ---- forgot password (SMS code) and change password (signed in)
        srv.route(new Handler() {
            public Resp handle(Req r) {
                String phone = r.p("cellphone", "phone", "mobile", "userName");
                User u = st.user(phone);
                String pwd = r.p("password", "newPassword", "pwd", "newPwd");
                if (u == null) {
                    return fail("Cellphone_NotRegistered", "该手机号尚未注册");
                }
                if (!pwdOk(pwd)) {
                    return fail("Invalid_Password", "密码须为6-20位");
                }
                if (!st.useCode(phone, r.p("phoneCode", "code"), "pwd")) {
                    return fail("Invalid_PhoneCode", "验证码错误或已过期");
                }
                u.password = pwd;
                return ok(obj());
            }
        }, "/ServiceApi/AccountSecurity/ChangePasswordUsePhoneCode");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String old = r.p("oldPassword", "oldPwd", "originalPassword", "old");
                String pwd = r.p("newPassword", "newPwd", "password");
                if (old == null || !old.equals(u.password)) {
                    return fail("Password_Incorrect", "原密码错误");
                }
                if (!pwdOk(pwd)) {
                    return fail("Invalid_Password", "密码须为6-20位");
                }
                if (pwd.equals(old)) {
                    return fail("Password_Unchanged", "新密码不能与原密码相同");
                }
                u.password = pwd;
                return ok(obj());
            }
        }, "/ServiceApi/AccountSecurity/ChangePassword");

        // ---- ID-card binding and the user's archive
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                if (!u.bound) {
                    return fail("Bond_Proof_Unprovided", "您还没有绑定身份证");
                }
                return ok(bindEntity(st, u));
            }
        }, "/app/PHService/GetCurrentUserBindingProof");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String idCard = r.p("idCard", "IdCard");
                String name = r.p("name", "Name");
                if (idCard == null || !idCard.trim().matches("\\d{17}[\\dXx]")) {
                    return fail("Invalid_IdCard", "身份证号格式不正确");
                }
                if (name == null || name.trim().length() == 0) {
                    return fail("Invalid_Name", "请填写姓名");
                }
                idCard = idCard.trim().toUpperCase(Locale.ROOT);
                for (User other : st.users.values()) {
                    if (other != u && other.bound && idCard.equals(other.self.idCard)) {
                        return fail("Bond_Proof_Duplicated", "该身份证已被其他账号绑定");
                    }
                }
                u.self.name = name.trim();
                u.self.idCard = idCard;
                u.bound = true;
                return ok(bindEntity(st, u));
            }
        }, "/app/PHService/SetCurrentUserBindingProof");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String status = st.bindStatus(u);
                if (!"OK".equals(status)) {
                    return fail(status, bindText(status));
                }
                return ok(archiveEntity(st, u.self));
            }
        }, "/app/PHService/CurrentUserArchive");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String status = st.bindStatus(u);
                if (!"OK".equals(status)) {
                    return fail(status, bindText(status));
                }
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (Member m : u.members()) {
                    list.add(archiveEntity(st, m));
                }
                return ok(obj("currentUserId", u.id, "archives", list));
            }
        }, "/app/PHService/AssociatedUsersArchive");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String id = r.p("appClientId");
                if (id == null) {
                    return fail("Invalid_ClientId", "缺少客户端标识");
                }
                u.appClientId = id;
                return ok(obj("appClientId", id));
            }
        }, "/PHService/SyncAppActived", "/app/PHService/SyncAppActived");

        // ---- releases, feedback
        srv.route(new Handler() {
            public Resp handle(Req r) {
                return ok(st.release);
            }
        }, "/app/ClientIssueApi/GetNew");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                return ok(st.ecgRelease);
            }
        }, "/app/ClientIssueApi/Electrocardio");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String content = r.p("content");
                if (content == null || content.trim().length() == 0) {
                    return fail("Content_Empty", "请填写反馈内容");
                }
                List<String> images = new ArrayList<String>();
                for (StandInServer.Part f : r.files) {
                    images.add(HomeApi.keepFile(st, "feedback", f));
                }
                Map<String, Object> fb = obj("id", st.newId(), "content", content, "images", images,
                        "time", Store.fmt("yyyy-MM-dd HH:mm", Store.now()));
                u.feedback.add(fb);
                return ok(fb);
            }
        }, "/app/Feedback/Create");

        // ---- HMP token of the signed-in user (raw JSON, no envelope)
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                return Resp.json(200, obj("access_token", st.hmpToken(u.self), "expires_in", 7200, "token_type", "bearer"));
            }
        }, "/app/Hmp/GetUserToken");
    }

    static Resp token(Store st, Req r) {
        String grant = r.p("grant_type");
        if ("password".equals(grant)) {
            User u = st.user(r.p("username"));
            String pwd = r.p("password");
            if (u == null || pwd == null || !pwd.equals(u.password)) {
                return oauthError(400, "invalid_grant", "用户名或密码错误");
            }
            return Resp.json(200, st.issueToken(u.phone));
        }
        if ("client_credentials".equals(grant)) {
            if (r.p("client_id") == null) {
                return oauthError(401, "invalid_client", "缺少client_id");
            }
            return Resp.json(200, st.issueToken(null));
        }
        if ("refresh_token".equals(grant)) {
            String phone = st.refreshTokens.remove(r.p("refresh_token") == null ? "" : r.p("refresh_token"));
            if (phone == null || st.user(phone) == null) {
                return oauthError(400, "invalid_grant", "refresh_token无效");
            }
            return Resp.json(200, st.issueToken(phone));
        }
        return oauthError(400, "unsupported_grant_type", "不支持的授权类型");
    }

    static Resp oauthError(int code, String error, String desc) {
        return Resp.json(code, obj("error", error, "error_description", desc));
    }

    /**
     * Unlike a real SMS service, no text message is sent: a new code is only printed to stderr
     * when the server.log system property is set. timeLeft is 60 when a new code was made, or
     * otherwise the wait that codeWait still reports.
     */
    static Resp sendCode(Store st, String phone, String purpose) {
        int wait = st.codeWait(phone, purpose);
        if (wait == 0) {
            String code = st.newCode(phone, purpose);
            if (System.getProperty("server.log") != null) {
                System.err.println("[server] SMS code for " + phone + ": " + code);
            }
            wait = 60;
        }
        return ok(obj("timeLeft", String.valueOf(wait)));
    }

    static boolean phoneOk(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    static boolean pwdOk(String pwd) {
        return pwd != null && pwd.length() >= 6 && pwd.length() <= 20;
    }

    static String bindText(String status) {
        if ("Bond_Proof_Unprovided".equals(status)) {
            return "您还没有绑定身份证";
        }
        if ("Bond_Notfound".equals(status)) {
            return "没有找到您的健康档案";
        }
        if ("Bond_Cellphone_NotMatch".equals(status)) {
            return "档案登记的手机号与当前账号不一致";
        }
        return "您当前绑定未被确认";
    }

    static Map<String, Object> bindEntity(Store st, User u) {
        Archive a = st.archive(u.self.idCard);
        String code = a == null ? "" : a.code;
        return obj("localId", u.localId, "name", u.self.name, "idCard", u.self.idCard, "cellphone", u.phone,
                "confirmd", "OK".equals(st.bindStatus(u)), "plantform", "android", "contractId", code,
                "fromHuangHua", code.startsWith("130983"), "remoteId", u.id);
    }

    /** CurrentUserArchiveEntity of a member, from the member and its archive. */
    static Map<String, Object> archiveEntity(Store st, Member m) {
        Archive a = st.archive(m.idCard);
        String address = "";
        String number = "";
        if (a != null) {
            number = a.code + String.format(Locale.ROOT, "%06d", m.id);
            Map<String, Object> d = st.district(a.districtId);
            while (d != null) {
                address = d.get("Name") + address;
                d = st.district((Integer) d.get("ParentId"));
            }
        }
        String phone = m.owner != null && m.owner.self == m ? m.owner.phone : (a == null ? "" : a.phone);
        return obj("userId", m.id, "archiveNumber", number, "age", Store.age(m.idCard), "bloodGroup", "",
                "birthday", Store.birthday(m.idCard), "education", "", "gender", Store.gender(m.idCard),
                "cellphone", phone, "homeAddress", address, "idCard", m.idCard, "name", m.name, "nation", "",
                "portrait", m.portrait, "telephone", phone, "vocation", "", "workFor", "", "hmpToken", st.hmpToken(m));
    }
}
