// Stand-in for the app server's health-management paths (diet tasks, walking steps and targets,
// prescription reminders) and for the HMP health platform's API (/api/Hmp/*, /api/WellCareSport/*),
// which answers its own shapes ({"ret","msg","error_code","data"} or flat objects), not the envelope.
package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.StandInServer.Handler;
import server.StandInServer.Req;
import server.StandInServer.Resp;
import server.Store.Member;
import server.Store.User;

import static server.StandInServer.fail;
import static server.StandInServer.obj;
import static server.StandInServer.ok;

class HealthApi {

    /** Sport items of a prescription: id, type (1 aerobic, 2 strength, 3 flexibility), strength 1-3, kcal per minute. */
    static final Object[][] SPORTS = {
            {"k1", 1, 1, "散步", "3.0"}, {"k2", 1, 2, "快走", "4.5"}, {"k3", 1, 3, "慢跑", "7.0"},
            {"k4", 2, 1, "弹力带练习", "3.5"}, {"k5", 2, 2, "哑铃练习", "5.0"}, {"k6", 2, 3, "深蹲", "6.0"},
            {"k7", 3, 1, "拉伸", "2.5"}, {"k8", 3, 2, "太极拳", "4.0"}, {"k9", 3, 3, "瑜伽", "4.5"},
    };

    static void register(final StandInServer srv) {
        final Store st = srv.store;

        // ---- diet tasks
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                Map<Integer, Integer> today = dietDay(u, Store.today());
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> d : st.dietTasks) {
                    l.add(obj("id", d.get("id"), "name", d.get("name"), "picture", d.get("picture"),
                            "finished", today.containsKey(d.get("id")), "qr", d.get("qr"), "unit", d.get("unit")));
                }
                return ok(l);
            }
        }, "/app/UserDiet/AllTasks");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                r.need();
                Map<String, Object> d = dietTask(st, r.i("taskId", -1));
                if (d == null) {
                    return fail("Task_Notfound", "没有找到该任务");
                }
                String[] advice = (String[]) d.get("advice");
                return ok(advice[st.random.nextInt(advice.length)]);
            }
        }, "/app/UserDiet/RandomTaskDocument");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                Map<String, Object> d = dietTask(st, r.i("taskId", -1));
                if (d == null) {
                    return fail("Task_Notfound", "没有找到该任务");
                }
                Map<Integer, Integer> today = dietDay(u, Store.today());
                int id = (Integer) d.get("id");
                int before = today.containsKey(id) ? today.get(id) : 0;
                int q = before + Math.max(1, r.iAny(1, "quantity", "count"));
                today.put(id, q);
                if (before == 0) {
                    st.score(u, "diet", "完成饮食任务：" + d.get("name"), 2);
                }
                return ok(q);
            }
        }, "/app/UserDiet/FinishTask");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                List<Long> times = new ArrayList<Long>();
                for (Map.Entry<String, Map<Integer, Integer>> e : u.diet.entrySet()) {
                    if (!e.getValue().isEmpty()) {
                        times.add(Store.parseTime(e.getKey()));
                    }
                }
                return ok(HomeApi.monthDays(times, r.i("year", 0), r.i("month", 0)));
            }
        }, "/app/UserDiet/HistoriesPerMonth");

        // ---- walking
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                int steps = r.i("steps", -1);
                int target = r.i("target", u.targetSteps);
                if (steps < 0) {
                    return fail("Invalid_Steps", "步数不正确");
                }
                String day = Store.today();
                Integer old = u.steps.get(day);
                if (target > 0) {
                    u.targetSteps = target;
                }
                if (old != null && steps <= old) {
                    return fail("Record_Has_Been_Posted_Today", "今天的步数已上传");
                }
                u.steps.put(day, steps);
                return ok(obj("date", day, "steps", String.valueOf(steps)));
            }
        }, "/app/UserWalk/PostRecord");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                int times = Math.max(1, r.i("times", 7));
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                long today = Store.dayStart(Store.now());
                for (int i = times - 1; i >= 0; i--) {
                    long d = today - i * HomeApi.DAY;
                    Integer s = u.steps.get(Store.fmt("yyyy-MM-dd", d));
                    l.add(obj("date", Store.fmt("MM-dd", d), "steps", String.valueOf(s == null ? 0 : s)));
                }
                return ok(l);
            }
        }, "/app/UserWalk/LastRecords");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                Integer s = u.steps.get(Store.today());
                return ok(obj("date", Store.today(), "steps", String.valueOf(s == null ? 0 : s)));
            }
        }, "/app/UserWalk/CurrentRecord");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                int year = r.i("year", 0);
                int month = r.i("month", 0);
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                for (Map.Entry<String, Integer> e : u.steps.entrySet()) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(Store.parseTime(e.getKey()));
                    if ((year == 0 || c.get(Calendar.YEAR) == year) && (month == 0 || c.get(Calendar.MONTH) + 1 == month)) {
                        l.add(obj("date", e.getKey(), "steps", String.valueOf(e.getValue())));
                    }
                }
                return ok(l);
            }
        }, "/app/UserWalk/PerMonthRecords");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                return ok(r.need().targetSteps);
            }
        }, "/app/UserWalk/TargetSteps");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                return ok(String.valueOf(r.need().targetCalorie));
            }
        }, "/app/UserWalk/TargetCalorie");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                int steps = r.iAny(-1, "steps", "targetSteps", "target");
                int cal = r.iAny(-1, "calorie", "targetCalorie", "kcal");
                if (steps == -1 && cal == -1) {
                    return fail("Invalid_Target", "请设置目标");
                }
                if (steps != -1) {
                    if (steps < 1000 || steps > 50000) {
                        return fail("Invalid_Target", "目标步数应在1000到50000之间");
                    }
                    u.targetSteps = steps;
                }
                if (cal != -1) {
                    u.targetCalorie = cal;
                }
                return ok(obj("steps", u.targetSteps, "calorie", u.targetCalorie));
            }
        }, "/app/UserWalk/TargetSettings");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                String day = Store.today();
                Integer s = u.steps.get(day);
                int steps = s == null ? 0 : s;
                int prize = 0;
                if (steps >= u.targetSteps && !Boolean.TRUE.equals(u.taskDone.get("walkprize" + day))) {
                    u.taskDone.put("walkprize" + day, true);
                    prize = 10;
                    st.score(u, "walk", "步行达标" + steps + "步", prize);
                }
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                l.add(obj("steps", steps, "prize", prize));
                return ok(l);
            }
        }, "/app/UserWalk/TakePrize");

        // ---- prescription reminders (doctor's prescription)
        srv.route(new Handler() {
            public Resp handle(Req r) {
                return ok(r.need().reminds);
            }
        }, "/App/Prescription/Reminds");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                for (Map<String, Object> m : u.reminds) {
                    if (m.get("remindId").equals(r.p("remindId"))) {
                        m.put("disabled", r.b("disabled"));
                        return ok(m);
                    }
                }
                return fail("Remind_Notfound", "没有找到该提醒");
            }
        }, "/app/Prescription/SetRemindStatus");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                if (u.reminds.isEmpty()) {
                    return ok(null);
                }
                Map<String, Map<String, Object>> drugs = new LinkedHashMap<String, Map<String, Object>>();
                for (Map<String, Object> m : u.reminds) {
                    for (Object o : (List<?>) m.get("prescriptions")) {
                        Map<?, ?> p = (Map<?, ?>) o;
                        Map<String, Object> d = drugs.get(p.get("drugId"));
                        if (d == null) {
                            d = obj("drugName", p.get("drugName"), "pertime", p.get("pertime"), "perday", p.get("perday"),
                                    "periods", new ArrayList<String>());
                            drugs.put((String) p.get("drugId"), d);
                        }
                        @SuppressWarnings("unchecked")
                        List<String> periods = (List<String>) d.get("periods");
                        periods.add((String) m.get("time"));
                    }
                }
                return ok(obj("time", u.prescriptionTime, "list", new ArrayList<Map<String, Object>>(drugs.values())));
            }
        }, "/App/Prescription/Details");

        // ---- HMP platform
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = hmpMember(st, r);
                List<Map<String, Object>> l = Store.list(st.evaluations, m.id);
                if (l.isEmpty()) {
                    return Resp.json(200, obj("ret", 1, "msg", "暂无评估报告", "error_code", 0, "data", null));
                }
                return Resp.json(200, obj("ret", 0, "msg", "成功", "error_code", 0, "data", l.get(l.size() - 1)));
            }
        }, "/api/Hmp/QueryCurrentIndicationResult");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = hmpMember(st, r);
                List<Map<String, Object>> l = Store.list(st.evaluations, m.id);
                String diet = "normal";
                if (!l.isEmpty()) {
                    Map<String, Object> e = l.get(l.size() - 1);
                    diet = nonEmpty(e.get("tnb")) ? "tnb" : nonEmpty(e.get("gxy")) ? "gxy" : "normal";
                }
                return Resp.json(200, obj("ret", 0, "msg", "成功", "error_code", 0,
                        "data", l.isEmpty() ? null : obj("diet", diet, "personId", Store.personId(m.idCard))));
            }
        }, "/api/Hmp/QueryLastIndicationResult");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = hmpMember(st, r);
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                if (m.owner != null && m.owner.self == m) {
                    List<String> seen = new ArrayList<String>();
                    for (Map<String, Object> rm : m.owner.reminds) {
                        for (Object o : (List<?>) rm.get("prescriptions")) {
                            Map<?, ?> p = (Map<?, ?>) o;
                            if (!seen.contains(p.get("drugId"))) {
                                seen.add((String) p.get("drugId"));
                                l.add(obj("medicationName", p.get("drugName") + " " + p.get("pertime"),
                                        "medicationFrequencyValue", p.get("perday"), "useage", "口服",
                                        "picture", "https://portal.example/img/drug/" + p.get("drugId") + ".jpg"));
                            }
                        }
                    }
                }
                return Resp.json(200, obj("ret", 0, "msg", "成功", "error_code", 0, "list", l));
            }
        }, "/api/Hmp/GetMedicineGuidesByPerson");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = hmpMember(st, r);
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                if (m.owner != null && m.owner.teamId != null && m.owner.self == m) {
                    for (long d = m.owner.planStart; d <= Store.now(); d += HomeApi.DAY) {
                        Map<String, Object> day = DoctorApi.dayPlan(st, m.owner, Store.fmt("yyyy-MM-dd", d));
                        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
                        for (Object o : (List<?>) day.get("task")) {
                            Map<?, ?> t = (Map<?, ?>) o;
                            boolean done = Boolean.TRUE.equals(t.get("complete"));
                            items.add(obj("activityName", t.get("name"), "evaluationName", t.get("desc"), "finished", done,
                                    "finishedTime", done ? day.get("date") + " " + t.get("time") : ""));
                        }
                        l.add(obj("date", day.get("date"), "schedules", items));
                    }
                }
                return Resp.json(200, l);
            }
        }, "/api/Hmp/QueryCurrentAxis");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = hmpMember(st, r);
                if (m.owner == null || m.owner.teamId == null || m.owner.self != m) {
                    return fail("Plan_Notfound", "您暂时没有分配方案");
                }
                return ok(DoctorApi.planList(st, m.owner));
            }
        }, "/api/Hmp/SchemeDetailByPerson");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = hmpMember(st, r);
                Map<String, Object> p = sportPrescription(st, m);
                if (p == null) {
                    return Resp.json(404, obj("Prescription", obj("personId", new String[]{"您还没有做评估，暂无运动处方"})));
                }
                return Resp.json(200, p);
            }
        }, "/api/WellCareSport/QueryPrescription");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = hmpMember(st, r);
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                Map<String, Object> p = sportPrescription(st, m);
                if (p != null) {
                    l.add(obj("id", p.get("id"), "startDate", p.get("startDate"), "endDate", p.get("endDate"),
                            "isAchieve", Integer.parseInt((String) p.get("totalKcals")) >= Integer.parseInt((String) p.get("aerobicExerciseEnergy"))));
                }
                return Resp.json(200, obj("results", HomeApi.page(l, Math.max(1, r.i("Index", 1)), 10)));
            }
        }, "/api/WellCareSport/QueryPrescriptions");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = hmpMember(st, r);
                Map<String, Object> p = sportPrescription(st, m);
                if (p == null || !p.get("id").equals(r.p("prescriptionId"))) {
                    return Resp.json(404, obj("Prescription", obj("prescriptionId", new String[]{"运动处方不存在"})));
                }
                Map<String, Integer> minutes = new LinkedHashMap<String, Integer>();
                for (Map<String, Object> log : Store.list(st.sportLogs, m.id)) {
                    String id = (String) log.get("KcalId");
                    minutes.put(id, (minutes.containsKey(id) ? minutes.get(id) : 0) + (Integer) log.get("Duration"));
                }
                List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
                for (Object[] s : SPORTS) {
                    items.add(obj("id", s[0], "type", s[1], "strength", s[2], "description", s[3],
                            "duration", String.valueOf(minutes.containsKey(s[0]) ? minutes.get(s[0]) : 0), "kcal", s[4]));
                }
                return Resp.json(200, obj("startDate", p.get("startDate"), "endDate", p.get("endDate"), "exerciseLogModels", items));
            }
        }, "/api/WellCareSport/GetKcals");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = hmpMember(st, r);
                Map<String, Object> p = sportPrescription(st, m);
                if (p == null || !p.get("id").equals(r.p("prescriptionId"))) {
                    return Resp.json(404, obj("Prescription", obj("prescriptionId", new String[]{"运动处方不存在"})));
                }
                String date = r.p("logDate", Store.today());
                if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) {
                    return Resp.json(400, obj("Logs", obj("logs", new String[]{"您没有填写任何记录"})));
                }
                for (JsonElement e : r.json.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    int minutes = (int) Double.parseDouble(o.get("Duration").getAsString());
                    if (minutes <= 0) {
                        continue;
                    }
                    Store.list(st.sportLogs, m.id).add(obj("KcalId", o.get("KcalId").getAsString(), "Duration", minutes,
                            "Kcal", o.has("Kcal") ? o.get("Kcal").getAsString() : "0", "logDate", date));
                }
                return Resp.text(String.valueOf(weekKcal(st, m)));
            }
        }, "/api/WellCareSport/CreateExerciseLogs");
    }

    static void registerPages(final StandInServer srv) {
        final Store st = srv.store;
        // evaluation report page: token = the member's HMP token, id = evaluationId
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = st.memberByHmpToken(r.p("token", ""));
                if (m != null) {
                    for (Map<String, Object> e : Store.list(st.evaluations, m.id)) {
                        if (e.get("evaluationId").equals(r.p("id"))) {
                            return Resp.html("健康评估报告", "<p>" + m.name + " " + e.get("commitTimeApp") + "</p><p>高血压：" + e.get("gxy")
                                    + "</p><p>糖尿病：" + e.get("tnb") + "</p><p>血脂：" + e.get("dxzhz") + "</p><p>方案：" + e.get("fa") + "</p>");
                        }
                    }
                }
                return Resp.html("健康评估报告", "<p>暂无评估报告</p>");
            }
        }, "/pages/report/detail.html");
        // sport report page of one prescription
        srv.route(new Handler() {
            public Resp handle(Req r) {
                for (Map.Entry<Integer, List<Map<String, Object>>> e : st.evaluations.entrySet()) {
                    for (Map<String, Object> ev : e.getValue()) {
                        if (ev.get("evaluationId").equals(r.p("id"))) {
                            Member m = st.members.get(e.getKey());
                            return Resp.html("报告详情", "<p>" + m.name + " 本周消耗 " + weekKcal(st, m) + " 千卡</p>");
                        }
                    }
                }
                return Resp.html("报告详情", "<p>没有找到该报告</p>");
            }
        }, "/schemes/sport/evaluate.html");
        // health map: a place's introduction (body is text)
        srv.route(new Handler() {
            public Resp handle(Req r) {
                r.need();
                String name = r.p("name");
                if (name == null) {
                    return fail("Poi_Notfound", "暂无简介");
                }
                String kind = name.contains("医院") ? "综合医疗机构，提供门诊、急诊和住院服务。"
                        : name.contains("卫生") || name.contains("诊所") ? "基层医疗机构，提供常见病诊疗、家庭医生签约和公共卫生服务。"
                        : name.contains("广场") ? "健康主题广场，设有健身步道和健康知识宣传栏。"
                        : name.contains("健身") || name.contains("体育") ? "健身场所，提供器械锻炼和团体课程。"
                        : "周边健康服务场所。";
                return ok(name + "：" + kind);
            }
        }, "/app/GeoIntro/GetIntro");
    }

    static boolean nonEmpty(Object o) {
        return o != null && String.valueOf(o).trim().length() > 0;
    }

    /** The member an HMP call is about: by personId (the app's QDzy GUID) within the token's family, else by its Bearer token. 401 when unknown. */
    static Member hmpMember(Store st, Req r) {
        Member m = r.hmpMember;
        Member byId = st.memberByPersonId(r.p("personId"));
        if (byId != null && (m == null || byId.owner == m.owner)) {
            m = byId;
        }
        if (m == null) {
            throw new StandInServer.Unauthorized();
        }
        return m;
    }

    static Map<Integer, Integer> dietDay(User u, String day) {
        Map<Integer, Integer> m = u.diet.get(day);
        if (m == null) {
            m = new LinkedHashMap<Integer, Integer>();
            u.diet.put(day, m);
        }
        return m;
    }

    static Map<String, Object> dietTask(Store st, int id) {
        for (Map<String, Object> d : st.dietTasks) {
            if (((Integer) d.get("id")) == id) {
                return d;
            }
        }
        return null;
    }

    /** Daily quantity that the plan sets for a task (picker tasks ask more than one). */
    static int dietTarget(Map<String, Object> d) {
        int qr = (Integer) d.get("qr");
        return qr == 1 ? 1 : qr == 2 ? 3 : 2;
    }

    /** Kcal logged in the current week (Monday to today). */
    static int weekKcal(Store st, Member m) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(Store.dayStart(Store.now()));
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        long monday = c.getTimeInMillis();
        double sum = 0;
        for (Map<String, Object> log : Store.list(st.sportLogs, m.id)) {
            if (Store.parseTime((String) log.get("logDate")) >= monday) {
                sum += (Integer) log.get("Duration") * Double.parseDouble((String) log.get("Kcal"));
            }
        }
        return (int) Math.round(sum);
    }

    /** The sport prescription that follows a member's latest evaluation, or null without one. */
    static Map<String, Object> sportPrescription(Store st, Member m) {
        List<Map<String, Object>> l = Store.list(st.evaluations, m.id);
        if (l.isEmpty()) {
            return null;
        }
        Map<String, Object> e = l.get(l.size() - 1);
        long start = Store.parseTime(String.valueOf(e.get("commitTimeApp")).substring(0, 10));
        boolean pressure = nonEmpty(e.get("gxy"));
        Map<String, Object> p = new LinkedHashMap<String, Object>();
        p.put("id", String.valueOf(e.get("evaluationId")));
        p.put("fullName", m.name);
        p.put("gender", Store.gender(m.idCard));
        p.put("evaluateAge", Store.age(m.idCard));
        p.put("evaluateWeight", "65");
        p.put("startDate", Store.fmt("yyyy-MM-dd", start));
        p.put("endDate", Store.fmt("yyyy-MM-dd", start + 27 * HomeApi.DAY));
        p.put("weekTimes", String.valueOf(1 + (int) ((Store.now() - start) / (7 * HomeApi.DAY))));
        p.put("totalKcals", String.valueOf(weekKcal(st, m)));
        p.put("aerobicExerciseEnergy", pressure ? "900" : "1200");
        p.put("aerobicExerciseMode", pressure ? "快走" : "慢跑");
        p.put("aerobicExerciseArrange", "1;3;5;7");
        p.put("aerobicExerciseFrequency", "每周4次");
        p.put("aerobicExerciseIntensity", "中等强度，心率100-120次/分");
        p.put("strengthTrainingMode", "弹力带练习");
        p.put("strengthTrainingArrange", "2;4");
        p.put("strengthTrainingFrequency", "每周2次");
        p.put("strengthTrainingRepeat", "每组12次");
        p.put("strengthTrainingGroup", "3组");
        p.put("strengthTrainingIntensity", "低强度");
        p.put("strengthTrainingAction", "上肢、下肢");
        p.put("flexibilityTrainingMode", "拉伸");
        p.put("flexibilityTrainingArrange", "1;2;3;4;5;6;7");
        p.put("flexibilityTrainingFrequency", "每天");
        p.put("flexibilityTrainingRepeat", "每个动作3次");
        p.put("flexibilityTrainingContinued", "每次保持15秒");
        p.put("flexibilityTrainingIntensity", "有牵拉感即可");
        p.put("flexibilityTrainingAction", "全身");
        p.put("description", "根据" + e.get("commitTimeApp") + "的评估结果制定。");
        p.put("attention", pressure ? "血压高于180/110mmHg时暂停运动。" : "运动前后注意补充水分。");
        p.put("isAchieve", "false");
        p.put("isPerform", "true");
        p.put("exsCode", "");
        p.put("diseaseCode", pressure ? "gxy" : "");
        p.put("disdate", "");
        p.put("lastReportId", "");
        p.put("weeksId", "");
        p.put("actions", "");
        return p;
    }
}
