// Stand-in for the app server's family-doctor and Me paths (signed team and members, IM accounts,
// ratings, doctor circle / community posts, service web entries, score), the health-plan
// (intervention) paths, the evaluation URLs, and ChunYu's sign and problem pages.
package server;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import server.StandInServer.Handler;
import server.StandInServer.Req;
import server.StandInServer.Resp;
import server.Store.User;

import static server.StandInServer.fail;
import static server.StandInServer.obj;
import static server.StandInServer.ok;

class DoctorApi {

    static final String[] SPIRITS = {"Great", "High", "Normal", "Low"};

    static void register(final StandInServer srv) {
        final Store st = srv.store;

        // ---- signed team
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                Map<String, Object> t = st.team(u.teamId);
                if (t == null) {
                    return ok(obj("Id", 0, "DocId", 0, "DoctorId", 0, "DocName", "", "Name", "", "TeamArea", "", "GoodField", "",
                            "TeamIntroduce", "", "DocPhoto", "", "DocPhone", "", "SignNumFamilies", 0, "SignNumIndividuals", 0, "DocNum", 0));
                }
                int individuals = 0, families = 0;
                for (User o : st.users.values()) {
                    if (t.get("Id").equals(o.teamId)) {
                        families++;
                        individuals += o.members().size();
                    }
                }
                return ok(obj("Id", t.get("Id"), "DocId", t.get("DocId"), "DoctorId", t.get("DoctorId"), "DocName", t.get("DocName"),
                        "Name", t.get("Name"), "TeamArea", t.get("TeamArea"), "GoodField", t.get("GoodField"),
                        "TeamIntroduce", t.get("TeamIntroduce"), "DocPhoto", t.get("DocPhoto"), "DocPhone", t.get("DocPhone"),
                        "SignNumFamilies", families, "SignNumIndividuals", individuals, "DocNum", ((List<?>) t.get("members")).size()));
            }
        }, "/app/PHService/GetSignedTeamAndDoctor", "/app/PHService/GetSignedDoctor");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                r.need();
                Map<String, Object> t = st.team(r.iAny(-1, "teamId", "teamid", "id"));
                if (t == null) {
                    return fail("Team_Notfound", "没有找到该团队");
                }
                return ok(t.get("members"));
            }
        }, "/app/PHService/GetSignedTeamDoctorList");

        // ---- IM accounts
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                return ok(obj("isDoctor", doctorOf(st, u.phone) != null));
            }
        }, "/app/Doctor/CurrentUserIsDoctor");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                return ok(imAccount(u));
            }
        }, "/app/consult/getaccount", "/app/TopOpenim/GetAccount");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                int docId = r.iAny(-1, "doctorId", "docId", "targetId", "target", "id", "userId");
                Map<String, Object> doc = null;
                for (Map<String, Object> t : st.teams) {
                    for (Object o : (List<?>) t.get("members")) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> m = (Map<String, Object>) o;
                        if (((Integer) m.get("DoctorId")) == docId) {
                            doc = m;
                        }
                    }
                }
                if (doc == null) {
                    return fail("Doctor_Notfound", "医生聊天账户不存在");
                }
                return ok(obj("current", imAccount(u), "target", obj("userId", "d" + docId, "accid", "d" + docId,
                        "token", md5("d" + docId), "password", md5("d" + docId), "name", doc.get("Name"), "nick", doc.get("Name"), "portrait", doc.get("Photo"))));
            }
        }, "/app/consult/GetAccountPair", "/app/TopOpenim/GetAccountPair");

        // ---- ratings of the team
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                int teamId = r.iAny(-1, "teamid", "teamId");
                if (u.teamId == null || u.teamId != teamId) {
                    return fail("NoSignedTeam", "没有签约团队");
                }
                String last = lastComment(u, teamId);
                if (last != null && last.startsWith(Store.fmt("yyyy-MM", Store.now()))) {
                    return fail("NotAtTime", "本月已评价，每月只能评价一次哦~");
                }
                return ok(obj("lastPostedTime", last == null ? "" : last));
            }
        }, "/app/Comment/CanPostToDoctor");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                int teamId = r.iAny(-1, "teamId", "teamid");
                String spirit = r.p("spirit");
                String content = r.p("content");
                if (u.teamId == null || u.teamId != teamId) {
                    return fail("NoSignedTeam", "没有签约团队");
                }
                boolean spiritOk = false;
                for (String s : SPIRITS) {
                    spiritOk |= s.equals(spirit);
                }
                if (!spiritOk) {
                    return fail("InvalidSpirit", "请选择满意度");
                }
                if (content == null || content.trim().length() == 0) {
                    return fail("ContentNotPrivided", "请输入您的评价");
                }
                if (content.length() > 300) {
                    return fail("ContentTooLong", "您的评价字数已超过300字");
                }
                String last = lastComment(u, teamId);
                if (last != null && last.startsWith(Store.fmt("yyyy-MM", Store.now()))) {
                    return fail("NotAtTime", "本月已评价，每月只能评价一次哦~");
                }
                Map<String, Object> c = obj("id", st.newId(), "content", content, "spirit", spirit,
                        "postedTime", Store.fmt("yyyy-MM-dd HH:mm", Store.now()), "teamId", teamId);
                u.comments.add(0, c);
                return ok(c);
            }
        }, "/app/Comment/PostToTeam");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                return ok(HomeApi.page(u.comments, Math.max(1, r.i("page", 1)), r.i("pageSize", 10)));
            }
        }, "/app/Comment/ListOfDoctor");

        // ---- doctor circle / community
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                int doctorId = r.iAny(-1, "doctorid", "doctorId");
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> p : st.posts) {
                    // the user's own questions to this doctor (the web page lists the public ones)
                    if (((Integer) p.get("doctorId")) == doctorId && p.get("phone").equals(u.phone)) {
                        l.add(obj("title", p.get("title"), "name", p.get("name"), "pv", p.get("pv"), "reply", false,
                                "portrait", ((List<?>) p.get("images")).isEmpty() ? "" : ((List<?>) p.get("images")).get(0),
                                "url", "/app/Community/Question?id=" + p.get("contentId"), "createTime", p.get("createTime")));
                    }
                }
                return ok(l);
            }
        }, "/app/Community/GetQuestionList");
        Handler addPost = new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String title = r.p("title");
                String message = r.p("message", "content");
                if (title == null || title.trim().length() == 0) {
                    return fail("Title_Empty", "标题不能为空！");
                }
                if (title.length() > 30) {
                    return fail("Title_TooLong", "标题最多30字！");
                }
                if (message == null || message.trim().length() == 0) {
                    return fail("Content_Empty", "内容不能为空！");
                }
                if (message.length() > 500) {
                    return fail("Content_TooLong", "内容最多500字！");
                }
                int doctorId = r.iAny(-1, "doctorid", "doctorId");
                String circleId = r.p("circleId");
                if (circleId == null) {
                    Map<String, Object> t = st.team(u.teamId);
                    boolean inTeam = false;
                    if (t != null) {
                        for (Object o : (List<?>) t.get("members")) {
                            inTeam |= ((Integer) ((Map<?, ?>) o).get("DoctorId")) == doctorId;
                        }
                    }
                    if (!inTeam) {
                        return fail("Doctor_Notfound", "您还没有家庭医生!");
                    }
                }
                long id = st.newId();
                String name = u.self.name.length() > 0 ? u.self.name : u.phone.substring(0, 3) + "****" + u.phone.substring(7);
                st.posts.add(0, obj("contentId", id, "doctorId", doctorId, "circleId", circleId, "phone", u.phone, "name", name,
                        "title", title, "message", message, "visible", circleId != null || r.b("visible"), "pv", 0,
                        "images", new ArrayList<String>(), "createTime", Store.fmt("yyyy-MM-dd HH:mm", Store.now())));
                return ok(obj("contentId", id));
            }
        };
        srv.route(addPost, "/app/Community/DCQuestion", "/app/Circle/CreateContent");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                long cid = r.iAny(-1, "cid", "contentId");
                for (Map<String, Object> p : st.posts) {
                    if (((Long) p.get("contentId")) == cid && p.get("phone").equals(u.phone)) {
                        StandInServer.Part f = r.file("image");
                        if (f == null || f.data.length == 0) {
                            return fail("Image_Empty", "请选择图片");
                        }
                        String url = HomeApi.keepFile(st, "community", f);
                        @SuppressWarnings("unchecked")
                        List<String> images = (List<String>) p.get("images");
                        images.add(url);
                        return ok(obj("imageId", st.newId(), "url", url));
                    }
                }
                return fail("Content_Notfound", "帖子不存在");
            }
        }, "/app/Community/AddImage");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                long cid = r.iAny(-1, "id");
                for (Map<String, Object> p : st.posts) {
                    if (((Long) p.get("contentId")) == cid) {
                        p.put("pv", ((Integer) p.get("pv")) + 1);
                        StringBuilder sb = new StringBuilder("<p>" + p.get("message") + "</p>");
                        for (Object img : (List<?>) p.get("images")) {
                            sb.append("<img src=\"").append(img).append("\" width=\"100\"/>");
                        }
                        return Resp.html(String.valueOf(p.get("title")), sb.toString());
                    }
                }
                return Resp.html("问题详情", "<p>问题不存在</p>");
            }
        }, "/app/Community/Question");

        // ---- service web entries, score
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                return ok(obj("transferTreatment", "https://referral.example/Referral/AppUser?pid=" + u.id,
                        "servicePackage", "https://portal.example/app/Page/ServicePackage?pid=" + u.id
                                + "&teamId=" + (u.teamId == null ? 0 : u.teamId)));
            }
        }, "/app/ExternalServiceIntegrate/WebEntries");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                return ok(HomeApi.page(u.scores, Math.max(1, r.i("page", 1)), r.i("pageSize", 10)));
            }
        }, "/app/UserScore/IncomeList");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                int total = 0;
                for (Map<String, Object> s : u.scores) {
                    total += (Integer) s.get("score");
                }
                return ok(total);
            }
        }, "/app/UserScore/Current");

        // ---- evaluation URLs
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                return ok(obj("evaluationUrl", "https://portal.example/app/Page/Evaluate/my?pid=" + u.id));
            }
        }, "/app/EvaluationService/GetMyEvaluationUrl");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                // the user's report as a PDF (served by HomeApi.fallback), once there is an evaluation
                boolean has = !Store.list(st.evaluations, u.id).isEmpty();
                return Resp.json(200, obj("url", has ? "https://portal.example/app/report/evaluate/" + u.id + ".pdf" : ""));
            }
        }, "/app/health-evaluation/api/user.json");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                return Resp.json(200, obj("url", "https://portal.example/app/Page/Evaluate/doctor?teamId=" + u.teamId));
            }
        }, "/app/health-evaluation/api/doctor.json");

        // ---- health plan (intervention) from the signed team
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                if (u.teamId == null) {
                    return fail("Plan_Notfound", "您暂时没有分配方案");
                }
                List<Map<String, Object>> diets = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> d : st.dietTasks) {
                    diets.add(obj("dietId", d.get("id"), "dietName", d.get("name"), "dietQuantity", HealthApi.dietTarget(d),
                            "unit", d.get("unit")));
                }
                return ok(obj("planId", u.teamId * 1000 + u.id % 1000, "planName", "慢病综合干预方案", "days", 30,
                        "createdTime", Store.fmt("yyyy-MM-dd HH:mm:ss", u.planStart),
                        "walkTask", obj("walkId", 1, "walkSteps", u.targetSteps), "diets", diets));
            }
        }, "/app/HealthPlan/UserGetPlan");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                if (u.teamId == null) {
                    return ok(obj("name", "", "start", "", "end", "", "des", "", "effect", "", "notice", ""));
                }
                return ok(obj("name", "慢病综合干预方案", "start", Store.fmt("yyyy-MM-dd", u.planStart),
                        "end", Store.fmt("yyyy-MM-dd", u.planStart + 29 * HomeApi.DAY),
                        "des", "每日监测血压、坚持步行" + u.targetSteps + "步、合理膳食。",
                        "effect", "血压控制在140/90mmHg以下，体重稳步下降。",
                        "notice", "如有不适请及时联系家庭医生" + st.team(u.teamId).get("DocName") + "。"));
            }
        }, "/app/HealthPlan/GetUserTaskDetail");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                if (u.teamId == null) {
                    return fail("Plan_Notfound", "您暂时没有分配方案");
                }
                return ok(dayPlan(st, u, r.p("day", Store.today())));
            }
        }, "/app/HealthPlan/GetUserTaskForDays");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                if (u.teamId == null) {
                    return fail("Plan_Notfound", "您暂时没有分配方案");
                }
                return ok(planList(st, u));
            }
        }, "/app/HealthPlan/GetUserTaskList", "/app/HealthPlan/GetUserTaskList_V2");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String id = r.p("id", "");
                if (!id.startsWith(Store.today() + "#")) {
                    return fail("NotToday", "只能完成当天的任务哦~");
                }
                if (!Boolean.TRUE.equals(u.taskDone.get(id))) {
                    u.taskDone.put(id, true);
                    st.score(u, "remind", "完成干预任务", 2);
                }
                return ok(obj("id", id, "complete", true));
            }
        }, "/app/HealthPlan/ChangeTaskComplete");

        // ---- ChunYu
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String atime = String.valueOf(Store.now() / 1000);
                String uid = "C" + u.phone;
                return ok(obj("sign", md5("partner" + atime + uid).substring(8, 24), "atime", atime, "userId", uid));
            }
        }, "/app/ChunYuYiSheng/GetSign");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                List<Map<String, Object>> l = st.chunyu.get(r.p("user_id", ""));
                List<Object> out = new ArrayList<Object>();
                if (l != null) {
                    int start = r.i("start_num", 0);
                    int count = r.i("count", 10);
                    for (int i = start; i < l.size() && i < start + count; i++) {
                        Map<String, Object> p = l.get(i);
                        boolean answered = p.get("answer") != null;
                        out.add(obj("problem", obj("id", p.get("id"), "status", answered ? "c" : "n", "price", 0, "to_doc", false,
                                "title", p.get("ask"), "ask", p.get("ask"), "is_viewed", true, "has_answer", answered,
                                "need_assess", false, "clinic_no", "1", "clinic_name", p.get("clinic_name"),
                                "created_time_ms", p.get("created_time_ms"), "created_time", p.get("created_time"), "star", 0),
                                "doctor", chunyuDoctor()));
                    }
                }
                return Resp.json(200, out);
            }
        }, "/cooperation/wap/get_partner_problem_list/");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                List<Map<String, Object>> l = st.chunyu.get(r.p("user_id", ""));
                if (l != null) {
                    for (Map<String, Object> p : l) {
                        if (p.get("id").equals(r.p("problem_id"))) {
                            List<Map<String, Object>> content = new ArrayList<Map<String, Object>>();
                            content.add(obj("id", 1, "type", "p", "created_time_ms", String.valueOf(p.get("created_time_ms")),
                                    "content", StandInServer.GSON.toJson(new Object[]{obj("type", "text", "text", p.get("ask"))})));
                            if (p.get("answer") != null) {
                                content.add(obj("id", 2, "type", "d", "created_time_ms", String.valueOf(p.get("created_time_ms")),
                                        "content", StandInServer.GSON.toJson(new Object[]{obj("type", "text", "text", p.get("answer"))})));
                            }
                            return Resp.json(200, obj("problem", obj("id", p.get("id"), "ask", p.get("ask"), "clinic_no", "1", "star", 0),
                                    "content", content, "doctor", chunyuDoctor()));
                        }
                    }
                }
                return Resp.json(404, obj("error", 1, "error_msg", "问题不存在"));
            }
        }, "/cooperation/wap/get_partner_problem_detail/");
    }

    static Map<String, Object> chunyuDoctor() {
        return obj("id", "chunyu1", "name", "春雨医生", "title", "主治医师", "level_title", "主治医师", "clinic", "全科",
                "hospital", "春雨诊所", "image", "https://portal.example/img/chunyu/doctor.jpg");
    }

    /** The team member whose phone this is, or null. */
    static Map<String, Object> doctorOf(Store st, String phone) {
        for (Map<String, Object> t : st.teams) {
            for (Object o : (List<?>) t.get("members")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) o;
                if (phone.equals(m.get("Phone"))) {
                    return m;
                }
            }
        }
        return null;
    }

    static Map<String, Object> imAccount(User u) {
        String acc = "p" + u.phone;
        return obj("userId", acc, "accid", acc, "token", md5(acc + u.id), "password", md5(acc + u.id),
                "name", u.self.name.length() > 0 ? u.self.name : u.phone, "nick", u.self.name.length() > 0 ? u.self.name : u.phone, "portrait", u.self.portrait);
    }

    static String lastComment(User u, int teamId) {
        for (Map<String, Object> c : u.comments) {
            if (c.get("teamId").equals(teamId)) {
                return (String) c.get("postedTime");
            }
        }
        return null;
    }

    static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** The intervention tasks of one day: measure BP (done when a reading exists), walk, take medicine. */
    static Map<String, Object> dayPlan(Store st, User u, String day) {
        long start = Store.dayStart(Store.parseTime(day));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        boolean measured = false;
        for (Store.Bp b : st.bps) {
            measured |= b.memberId == u.id && b.time >= start && b.time < start + HomeApi.DAY;
        }
        Integer steps = u.steps.get(Store.fmt("yyyy-MM-dd", start));
        List<Map<String, Object>> tasks = new ArrayList<Map<String, Object>>();
        tasks.add(task(u, day, 1, "测量血压", "07:30", "血压", "1", "次", "晨起排尿后、早饭前测量", measured));
        tasks.add(task(u, day, 2, "服用降压药", "08:00", "药物", "1", "片", "早饭后按医嘱服药", false));
        tasks.add(task(u, day, 3, "步行", "18:30", "步数", String.valueOf(u.targetSteps), "步", "晚饭后快走",
                steps != null && steps >= u.targetSteps));
        return obj("date", Store.fmt("yyyy-MM-dd", start), "week", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1], "task", tasks);
    }

    /** The plan with today's tasks as plan items (IntervenePlanEntity). */
    static Map<String, Object> planList(Store st, User u) {
        List<Map<String, Object>> plans = new ArrayList<Map<String, Object>>();
        Map<String, Object> today = dayPlan(st, u, Store.today());
        for (Object o : (List<?>) today.get("task")) {
            Map<?, ?> t = (Map<?, ?>) o;
            plans.add(obj("canTitle", false, "type", t.get("name"), "unit", t.get("unit"), "desc", t.get("desc"),
                    "repast", "", "time", t.get("time"), "value", t.get("value")));
        }
        return obj("name", "慢病综合干预方案", "start", Store.fmt("yyyy-MM-dd", u.planStart),
                "end", Store.fmt("yyyy-MM-dd", u.planStart + 29 * HomeApi.DAY), "plans", plans);
    }

    static Map<String, Object> task(User u, String day, int n, String name, String time, String metric, String value, String unit,
                                    String desc, boolean auto) {
        String id = day + "#" + n;
        return obj("id", id, "name", name, "time", time, "metric", metric, "value", value, "unit", unit, "desc", desc,
                "complete", auto || Boolean.TRUE.equals(u.taskDone.get(id)));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandInServer.UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return s;
        }
    }
}
