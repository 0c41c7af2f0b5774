// Stand-in for the app server's home, news, blood-pressure, blood-sugar and daily-monitoring paths, the
// portal's JSON files (hh-jkpg.json, zjjk.json, hz.txt), and the web pages and images the app loads
// (any other GET: a small HTML page, or a PNG for image paths; uploaded images are served back).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.StandInServer.Handler;
import server.StandInServer.Req;
import server.StandInServer.Resp;
import server.Store.Bp;
import server.Store.Bs;
import server.Store.Member;
import server.Store.User;

import static server.StandInServer.fail;
import static server.StandInServer.obj;
import static server.StandInServer.ok;

class HomeApi {

    static final long DAY = 24L * 3600 * 1000;

    static void register(final StandInServer srv) {
        final Store st = srv.store;

        // ---- slides and news
        srv.route(new Handler() {
            public Resp handle(Req r) {
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> s : st.slides) {
                    l.add(obj("image", s.get("image"), "title", s.get("title"), "url", s.get("url")));
                }
                return ok(l);
            }
        }, "/app/SlideApi/GetList");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                int cid = r.i("cid", 0);
                int page = Math.max(1, r.i("page", 1));
                int size = r.i("pageSize", 10);
                List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
                for (int i = st.articles.size() - 1; i >= 0; i--) {      // newest first
                    Map<String, Object> a = st.articles.get(i);
                    if (cid == 0 || a.get("cid").equals(cid)) {
                        all.add(obj("id", a.get("id"), "title", a.get("title"), "summary", a.get("summary"),
                                "featureImage", a.get("featureImage"), "url", a.get("url")));
                    }
                }
                return ok(page(all, page, size));
            }
        }, "/app/ArticleApi/GetList");

        // ---- blood pressure
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                int recent = r.i("recentTimes", 7);
                List<Bp> l = bpOf(st, m.id, 0);
                if (l.size() > recent) {
                    l = l.subList(l.size() - recent, l.size());
                }
                return ok(obj("articles", articles(st, "bp"), "bonds", obj("lower", 90, "middle", 120, "upper", 140),
                        "groups", bpGroups(l, false), "url", "/app/Page/BpIndex?userId=" + m.id));
            }
        }, "/app/BloodPressureRecord/Index");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                Member m = member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                int crest = r.i("crest", -1);
                int trough = r.i("trough", -1);
                int rate = r.i("rate", -1);
                long time = Store.parseTime(r.p("recordTime"));
                if (crest < 30 || crest > 300 || trough < 30 || trough > 300) {
                    return fail("Invalid_Value", "血压值超出范围");
                }
                if (crest <= trough) {
                    return fail("Invalid_Value", "收缩压应高于舒张压");
                }
                if (rate < 20 || rate > 250) {
                    return fail("Invalid_Value", "心率超出范围");
                }
                if (time > Store.now() + 60 * 1000) {
                    return fail("Invalid_Time", "测量时间不能晚于当前时间");
                }
                Bp b = new Bp();
                b.id = st.newId();
                b.memberId = m.id;
                b.crest = crest;
                b.trough = trough;
                b.rate = rate;
                b.time = time;
                b.drugUsed = r.b("drugUsed");
                b.creatorId = u.id;
                int prize = firstToday(st, m.id, true) ? 5 : 0;
                st.bps.add(b);
                if (prize > 0) {
                    st.score(u, "remind", "记录血压", prize);
                }
                return ok(obj("bloodPresureId", b.id, "prize", prize));
            }
        }, "/app/BloodPressureRecord/CreateBloodPresureRecord");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Bp b = bp(st, r);
                if (b == null) {
                    return fail("Record_Notfound", "没有找到该记录");
                }
                return ok(obj("explanation", bpExplain(b), "url", "/app/Page/BpRecord?id=" + b.id, "record", bpJson(b, false)));
            }
        }, "/app/BloodPressureRecord/GetRecord");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Bp b = bp(st, r);
                if (b == null) {
                    return fail("Record_Notfound", "没有找到该记录");
                }
                st.bps.remove(b);
                return ok(obj("bloodPresureId", b.id, "prize", 0));
            }
        }, "/app/BloodPressureRecord/DeleteRecord");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                List<Bp> l = bpOf(st, m.id, r.i("lastDays", 7));
                int normals = 0;
                for (Bp b : l) {
                    if (Store.crestLevel(b.crest) == 8 && Store.troughLevel(b.trough) == 8) {
                        normals++;
                    }
                }
                return ok(obj("normals", normals, "abnormals", l.size() - normals,
                        "normalRate", l.isEmpty() ? 0 : Math.round(normals * 100f / l.size()), "groups", bpGroups(l, true)));
            }
        }, "/app/BloodPressureRecord/GetRecordByLastDays");

        // ---- blood sugar
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                List<Bs> l = bsOf(st, m.id, 0);
                int recent = r.i("recentTimes", 7);
                if (l.size() > recent) {
                    l = l.subList(l.size() - recent, l.size());
                }
                return ok(obj("articles", articles(st, "bs"), "groups", bsGroups(l),
                        "url", "/app/Page/BsIndex?userId=" + m.id));
            }
        }, "/app/BloodGlucoseRecord/Index");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                Member m = member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                int period = r.i("period", -1);
                double value;
                try {
                    value = Double.parseDouble(r.p("value", ""));
                } catch (NumberFormatException e) {
                    return fail("Invalid_Value", "血糖值格式不正确");
                }
                long time = Store.parseTime(r.p("recordTime"));
                if (!Store.knownPeriod(period)) {
                    return fail("Invalid_Period", "请选择测量时段");
                }
                if (value < 0.5 || value > 35) {
                    return fail("Invalid_Value", "血糖值超出范围");
                }
                if (time > Store.now() + 60 * 1000) {
                    return fail("Invalid_Time", "测量时间不能晚于当前时间");
                }
                Bs b = new Bs();
                b.id = st.newId();
                b.memberId = m.id;
                b.period = period;
                b.value = Math.round(value * 10) / 10.0;
                b.time = time;
                b.drugUsed = r.b("drugUsed");
                b.creatorId = u.id;
                int prize = firstToday(st, m.id, false) ? 5 : 0;
                st.bss.add(b);
                if (prize > 0) {
                    st.score(u, "remind", "记录血糖", prize);
                }
                return ok(obj("bloodGlucoseId", b.id, "prize", prize));
            }
        }, "/app/BloodGlucoseRecord/CreateBloodGlucoseRecord");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Bs b = bs(st, r);
                if (b == null) {
                    return fail("Record_Notfound", "没有找到该记录");
                }
                return ok(obj("explanation", bsExplain(b), "url", "/app/Page/BsRecord?id=" + b.id, "record", bsJson(b, false, false)));
            }
        }, "/app/BloodGlucoseRecord/GetRecord");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Bs b = bs(st, r);
                if (b == null) {
                    return fail("Record_Notfound", "没有找到该记录");
                }
                st.bss.remove(b);
                return ok(obj());
            }
        }, "/app/BloodGlucoseRecord/DeleteRecord");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Bs b = bs(st, r);
                if (b == null) {
                    return fail("Record_Notfound", "没有找到该记录");
                }
                int period = r.i("period", -1);
                if (!Store.knownPeriod(period)) {
                    return fail("Invalid_Period", "请选择测量时段");
                }
                b.period = period;
                b.drugUsed = r.b("drugUsed");
                return ok(bsJson(b, false, true));
            }
        }, "/app/BloodGlucoseRecord/UpdateBloodGlucoseRecord");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                return ok(bsStatistic(bsOf(st, m.id, r.i("lastDays", 7))));
            }
        }, "/app/BloodGlucoseRecord/GetStatisticRecordByLastDays");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                int days = r.i("lastDays", 7);
                List<Bs> l = bsOf(st, m.id, days);
                List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
                for (Bs b : l) {
                    records.add(bsJson(b, false, false));
                }
                return ok(obj("lastDays", days, "groups", bsGroups(l), "records", records));
            }
        }, "/app/BloodGlucoseRecord/GetRecordByLastDays");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                List<Bs> l = bsOf(st, m.id, 0);
                Collections.reverse(l);                               // newest first
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Bs b : l) {
                    rows.add(bsJson(b, true, true));
                }
                return ok(page(rows, Math.max(1, r.i("page", 1)), r.i("pageSize", 20)));
            }
        }, "/app/BloodGlucoseRecord/GetRecordList");

        // ---- monitoring state and calendars (the signed-in user's own readings)
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                return ok(!firstToday(st, u.id, true));
            }
        }, "/app/HealthRecords/BP_CheckedToday");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                return ok(!firstToday(st, u.id, false));
            }
        }, "/app/HealthRecords/BG_CheckedToday", "/app/HealthRecords/BS_CheckedToday");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                List<Long> times = new ArrayList<Long>();
                for (Bp b : bpOf(st, u.id, 0)) {
                    times.add(b.time);
                }
                return ok(monthDays(times, r.i("year", 0), r.i("month", 0)));
            }
        }, "/app/HealthRecords/BP_CheckHistoriesPerMonth");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                User u = r.need();
                List<Long> times = new ArrayList<Long>();
                for (Bs b : bsOf(st, u.id, 0)) {
                    times.add(b.time);
                }
                return ok(monthDays(times, r.i("year", 0), r.i("month", 0)));
            }
        }, "/app/HealthRecords/BG_CheckHistoriesPerMonth");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = member(st, r);
                if (m == null) {
                    return fail("Member_Notfound", "没有找到该家庭成员");
                }
                return ok(dailyMonitor(st, m));
            }
        }, "/app/HealthRecords/GetRecentlyRecordNew");

        // ---- portal files (plain GET, no envelope)
        srv.route(new Handler() {
            public Resp handle(Req r) {
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> e : st.evaluateShortcuts) {
                    l.add(obj("pic", e.get("pic"), "url", e.get("url")));
                }
                return Resp.json(200, l);
            }
        }, "/app/hh-jkpg.json");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                String p = "https://portal.example/app/Page/Zhiji/";
                return Resp.json(200, obj("archiveIdUrl", p + "archive?", "sportTargetUrl", p + "sportTarget?",
                        "uploadSportUrl", p + "uploadSport?", "healthcareUrl", p + "healthcare?",
                        "zjjkReportUrl", p + "report?", "zjjkYinshiUrl", p + "yinshi?", "yongyaoUrl", p + "yongyao?",
                        "bingliUrl", p + "bingli", "yinsiUrl", p + "privacy",
                        "binglikeyUrl", "https://health-records.example/Api/GetKey?code=BINGLI",
                        "pjYonghuUrl", p + "appraise?pid=", "jkdanganUrl", p + "jkdangan?id=",
                        "danganUrl", "https://health-records.example/Page/Archive?"));
            }
        }, "/app/zjjk.json");
        srv.route(new Handler() {
            public Resp handle(Req r) {
                return Resp.json(200, obj("xinlv", "https://heart.example/app/Page/Heart?idCard="));
            }
        }, "/app/hz.txt");

        // ---- height/weight station (web page opened after scanning): keeps the measurement
        srv.route(new Handler() {
            public Resp handle(Req r) {
                Member m = st.members.get(r.i("pid", -1));
                String h = r.p("height");
                String w = r.p("weight");
                if (m == null || h == null || w == null || "null".equals(h) || "null".equals(w)) {
                    return Resp.html("测量", "<p>数据解析错误，请重新扫描</p>");
                }
                Store.list(st.hw, m.id).add(0, obj("Height", h, "Weight", w,
                        "EnteringTime", Store.fmt("yyyy-MM-dd HH:mm", Store.now())));
                return Resp.html("测量", "<p>" + m.name + " 身高 " + h + " 体重 " + w + " 已上传</p>");
            }
        }, "/equ/SendHWIndex");
    }

    // ------------------------------------------------------------ fallback: pages, images, files

    static Handler fallback(final StandInServer srv, final String path) {
        final Store st = srv.store;
        final String lower = path.toLowerCase(Locale.ROOT);
        if (st.files.containsKey(path)) {
            return new Handler() {
                public Resp handle(Req r) {
                    return Resp.bytes("image/jpeg", st.files.get(path));
                }
            };
        }
        if (lower.contains("/img/") || lower.matches(".*\\.(png|jpe?g|gif|webp)(/\\d+)?$") || lower.matches(".*/(720|120)$")) {
            return new Handler() {
                public Resp handle(Req r) {
                    return Resp.bytes("image/png", PNG);
                }
            };
        }
        if (lower.matches("/app/report/evaluate/\\d+\\.pdf")) {
            return new Handler() {
                public Resp handle(Req r) {
                    List<Map<String, Object>> l = Store.list(st.evaluations, Integer.parseInt(lower.replaceAll("\\D", "")));
                    if (l.isEmpty()) {
                        return Resp.json(404, StandInServer.err("NotFound", "没有评估报告"));
                    }
                    return Resp.bytes("application/pdf", pdf("Evaluation " + l.get(l.size() - 1).get("evaluationId")
                            + " " + l.get(l.size() - 1).get("commitTime")));
                }
            };
        }
        if (lower.endsWith(".apk")) {
            return new Handler() {
                public Resp handle(Req r) {
                    return Resp.bytes("application/vnd.android.package-archive", new byte[]{'P', 'K', 3, 4});
                }
            };
        }
        return new Handler() {
            public Resp handle(Req r) {
                if (!"GET".equalsIgnoreCase(r.method)) {
                    return Resp.json(404, StandInServer.err("NotFound", "没有这个接口: " + path));
                }
                return page(st, path, r);
            }
        };
    }

    /** A one-page PDF showing one line of (ASCII) text. */
    static byte[] pdf(String line) {
        String content = "BT /F1 12 Tf 40 780 Td (" + line.replaceAll("[^ -~]|[()\\\\]", " ") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandInServer.UTF8);
    }

    /** A web page the app opens: computed from the path and its query. */
    static Resp page(Store st, String path, Req r) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.equals("/app/page/article")) {
            for (Map<String, Object> a : st.articles) {
                if (String.valueOf(a.get("id")).equals(r.p("id"))) {
                    return Resp.html(String.valueOf(a.get("title")), "<p>" + a.get("summary") + "</p>");
                }
            }
            return Resp.html("文章详情", "<p>文章不存在</p>");
        }
        if (lower.equals("/app/page/sign")) {
            Member m = st.members.get(r.i("pid", -1));
            Map<String, Object> t = st.team(r.i("teamId", -1));
            if (m == null || m.owner == null || t == null) {
                return Resp.html("签约", "<p>签约失败</p>");
            }
            st.sign(m.owner, (Integer) t.get("Id"));
            return Resp.html("签约", "<p>" + m.name + " 已签约 " + t.get("Name") + "</p>");
        }
        if (lower.equals("/app/community/dcuser")) {
            StringBuilder sb = new StringBuilder("<ul>");
            int doctorId = r.i("doctorid", -1);
            for (Map<String, Object> p : st.posts) {
                if (((Integer) p.get("doctorId")) == doctorId && Boolean.TRUE.equals(p.get("visible"))) {
                    sb.append("<li>").append(p.get("title")).append(" - ").append(p.get("name")).append("</li>");
                }
            }
            return Resp.html("全部问题", sb.append("</ul>").toString());
        }
        StringBuilder sb = new StringBuilder("<ul>");
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            sb.append("<li>").append(e.getKey()).append(": ").append(e.getValue().isEmpty() ? "" : e.getValue().get(0)).append("</li>");
        }
        sb.append("</ul>");
        String title = PAGE_TITLES.get(lower);
        if (title == null) {
            title = path.substring(path.lastIndexOf('/') + 1);
        }
        return Resp.html(title.length() == 0 ? "页面" : title, sb.toString());
    }

    static final Map<String, String> PAGE_TITLES = new java.util.HashMap<String, String>();

    static {
        String[][] t = {{"/app/about.html", "关于我们"}, {"/referral/appuser", "转诊列表"},
                {"/wwwroot/newcom/person/index.html", "医生圈"}, {"/app/healthplan/userscheme", "历史方案"},
                {"/hi/routine/queryroutineinfo", "心电测量"}, {"/app/page/servicepackage", "我的服务包"},
                {"/app/page/slide", "详情"}, {"/app/page/evaluate", "健康评估"}, {"/app/page/bpindex", "血压指标说明"},
                {"/app/page/bsindex", "血糖指标说明"}, {"/app/page/bprecord", "血压解读"}, {"/app/page/bsrecord", "血糖解读"},
                {"/app/page/zhiji/privacy", "隐私政策"}, {"/app/page/zhiji/appraise", "我的评价"},
                {"/app/page/zhiji/bingli", "住院病例"}, {"/app/page/heart", "心率监测"}};
        for (String[] e : t) {
            PAGE_TITLES.put(e[0], e[1]);
        }
    }

    /** Keeps an uploaded file and answers the URL it is served under. */
    static String keepFile(Store st, String kind, StandInServer.Part f) {
        String name = f.fileName == null ? "file" : f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + kind + "/" + st.newId() + "_" + name;
        st.files.put(path, f.data);
        return "https://api.example" + path;
    }

    /** 1x1 PNG served for every image path. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    // ------------------------------------------------------------ helpers

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (size <= 0 || from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The member named by remoteUserId (or userId / personId), else the signed-in user. */
    static Member member(Store st, Req r) {
        User u = r.need();
        int id = r.iAny(u.id, "remoteUserId", "userId", "personId", "memberId");
        return st.memberOf(u, id);
    }

    static List<Map<String, Object>> articles(Store st, String topic) {
        List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> a : st.articles) {
            if (topic.equals(a.get("topic"))) {
                l.add(obj("title", a.get("title"), "url", a.get("url")));
            }
        }
        return l;
    }

    /** Readings of a member, oldest first, within the last days (0 = all). */
    static List<Bp> bpOf(Store st, int memberId, int days) {
        long from = days <= 0 ? Long.MIN_VALUE : Store.dayStart(Store.now()) - (days - 1) * DAY;
        List<Bp> l = new ArrayList<Bp>();
        for (Bp b : st.bps) {
            if (b.memberId == memberId && b.time >= from) {
                l.add(b);
            }
        }
        Collections.sort(l, new Comparator<Bp>() {
            public int compare(Bp a, Bp b) {
                return Long.compare(a.time, b.time);
            }
        });
        return l;
    }

    static List<Bs> bsOf(Store st, int memberId, int days) {
        long from = days <= 0 ? Long.MIN_VALUE : Store.dayStart(Store.now()) - (days - 1) * DAY;
        List<Bs> l = new ArrayList<Bs>();
        for (Bs b : st.bss) {
            if (b.memberId == memberId && b.time >= from) {
                l.add(b);
            }
        }
        Collections.sort(l, new Comparator<Bs>() {
            public int compare(Bs a, Bs b) {
                return Long.compare(a.time, b.time);
            }
        });
        return l;
    }

    static boolean firstToday(Store st, int memberId, boolean pressure) {
        long start = Store.dayStart(Store.now());
        if (pressure) {
            for (Bp b : st.bps) {
                if (b.memberId == memberId && b.time >= start && b.time < start + DAY) {
                    return false;
                }
            }
        } else {
            for (Bs b : st.bss) {
                if (b.memberId == memberId && b.time >= start && b.time < start + DAY) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A record visible to the signed-in user, by recordId. */
    static Bp bp(Store st, Req r) {
        User u = r.need();
        int id = r.iAny(-1, "recordId", "id");
        for (Bp b : st.bps) {
            if (b.id == id && st.memberOf(u, b.memberId) != null) {
                return b;
            }
        }
        return null;
    }

    static Bs bs(Store st, Req r) {
        User u = r.need();
        int id = r.iAny(-1, "recordId", "id");
        for (Bs b : st.bss) {
            if (b.id == id && st.memberOf(u, b.memberId) != null) {
                return b;
            }
        }
        return null;
    }

    /** One reading; in a group its time is the offset (ms) from the group's date. */
    static Map<String, Object> bpJson(Bp b, boolean inGroup) {
        return obj("id", b.id, "time", inGroup ? b.time - Store.dayStart(b.time) : b.time,
                "crest", obj("V", b.crest, "I", Store.crestLevel(b.crest)),
                "trough", obj("V", b.trough, "I", Store.troughLevel(b.trough)),
                "rate", b.rate, "drugUsed", b.drugUsed, "creatorId", b.creatorId);
    }

    /** Groups by day, days and records oldest first. */
    static List<Map<String, Object>> bpGroups(List<Bp> l, boolean unused) {
        List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
        long day = Long.MIN_VALUE;
        List<Map<String, Object>> records = null;
        for (Bp b : l) {
            long d = Store.dayStart(b.time);
            if (d != day) {
                day = d;
                records = new ArrayList<Map<String, Object>>();
                groups.add(obj("date", d, "records", records));
            }
            records.add(bpJson(b, true));
        }
        return groups;
    }

    static Map<String, Object> bsJson(Bs b, boolean inGroupOrHistory, boolean history) {
        Object v = history ? (Object) String.valueOf(b.value) : (Object) b.value;
        long time = (inGroupOrHistory && !history) ? b.time - Store.dayStart(b.time) : b.time;
        return obj("id", b.id, "time", time, "period", b.period, "drugUsed", b.drugUsed, "creatorId", b.creatorId,
                "value", obj("V", v, "I", Store.sugarLevel(b.period, b.value)));
    }

    static List<Map<String, Object>> bsGroups(List<Bs> l) {
        List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
        long day = Long.MIN_VALUE;
        List<Map<String, Object>> records = null;
        for (Bs b : l) {
            long d = Store.dayStart(b.time);
            if (d != day) {
                day = d;
                records = new ArrayList<Map<String, Object>>();
                groups.add(obj("date", d, "records", records));
            }
            records.add(bsJson(b, true, false));
        }
        return groups;
    }

    static String bpExplain(Bp b) {
        int c = Store.crestLevel(b.crest);
        int t = Store.troughLevel(b.trough);
        if (c == 5 || t == 5) {
            return "本次血压" + b.crest + "/" + b.trough + "mmHg，高于正常范围（收缩压<130、舒张压<86）。请注意低盐饮食、规律服药，并复测血压。";
        }
        if (c == 3 || t == 3) {
            return "本次血压" + b.crest + "/" + b.trough + "mmHg，低于正常范围（收缩压≥90、舒张压≥60）。如有头晕乏力请及时就医。";
        }
        return "本次血压" + b.crest + "/" + b.trough + "mmHg，在正常范围内，请继续保持。";
    }

    static String bsExplain(Bs b) {
        int level = Store.sugarLevel(b.period, b.value);
        String p = Store.periodName(b.period);
        String range = Store.afterMeal(b.period) ? "3.9-7.8" : "3.9-6.1";
        switch (level) {
            case 5:
                return p + "血糖" + b.value + "mmol/L，高于正常范围（" + range + "mmol/L），请控制饮食并遵医嘱用药。";
            case 3:
                return p + "血糖" + b.value + "mmol/L，低于3.9mmol/L，属于低血糖，请及时进食含糖食物。";
            case 1:
                return "血糖" + b.value + "mmol/L，数值反常，请补充测量时段或复测。";
            default:
                return p + "血糖" + b.value + "mmol/L，在正常范围内，请继续保持。";
        }
    }

    static Map<String, Object> bsStatistic(List<Bs> l) {
        double sum = 0, after = 0, before = 0, sleep = 0, fasting = 0;
        int nAfter = 0, nBefore = 0, nSleep = 0, nFasting = 0, highs = 0, lows = 0, normals = 0;
        double max = 0, min = 0;
        for (Bs b : l) {
            sum += b.value;
            max = l.indexOf(b) == 0 ? b.value : Math.max(max, b.value);
            min = l.indexOf(b) == 0 ? b.value : Math.min(min, b.value);
            if (Store.afterMeal(b.period)) {
                after += b.value;
                nAfter++;
            } else if (b.period == 9 || b.period == 17) {
                before += b.value;
                nBefore++;
            } else if (b.period == 128 || b.period == 96) {
                sleep += b.value;
                nSleep++;
            } else if (b.period == 32) {
                fasting += b.value;
                nFasting++;
            }
            int level = Store.sugarLevel(b.period, b.value);
            if (level == 5 || level == 1) {
                highs++;
            } else if (level == 3) {
                lows++;
            } else {
                normals++;
            }
        }
        int n = l.size();
        return obj("aveAfterMeal", avg(after, nAfter), "aveBeforeMeal", avg(before, nBefore),
                "aveBeforeSleep", avg(sleep, nSleep), "aveFasting", avg(fasting, nFasting), "average", avg(sum, n),
                "highRate", rate(highs, n), "highs", highs, "lowRate", rate(lows, n), "lows", lows,
                "normalRate", rate(normals, n), "normals", normals, "max", max, "min", min);
    }

    static double avg(double sum, int n) {
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    static double rate(int k, int n) {
        return n == 0 ? 0 : Math.round(k * 1000.0 / n) / 10.0;
    }

    /** Days of a month that hold a reading: [{date, day, count}]. */
    static List<Map<String, Object>> monthDays(List<Long> times, int year, int month) {
        java.util.TreeMap<Integer, Integer> days = new java.util.TreeMap<Integer, Integer>();
        for (long t : times) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(t);
            if ((year == 0 || c.get(java.util.Calendar.YEAR) == year) && (month == 0 || c.get(java.util.Calendar.MONTH) + 1 == month)) {
                int d = c.get(java.util.Calendar.DAY_OF_MONTH);
                days.put(d, days.containsKey(d) ? days.get(d) + 1 : 1);
            }
        }
        List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
        for (Map.Entry<Integer, Integer> e : days.entrySet()) {
            l.add(obj("date", String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, e.getKey()), "day", e.getKey(),
                    "count", e.getValue(), "finished", true));
        }
        return l;
    }

    static Map<String, Object> dailyMonitor(Store st, Member m) {
        List<Bp> bps = bpOf(st, m.id, 0);
        List<Bs> bss = bsOf(st, m.id, 0);
        Map<String, Object> pressure = null;
        if (!bps.isEmpty()) {
            Bp b = bps.get(bps.size() - 1);
            pressure = obj("id", b.id, "time", b.time, "rate", b.rate,
                    "crest", obj("I", Store.crestLevel(b.crest), "V", b.crest),
                    "trough", obj("I", Store.troughLevel(b.trough), "V", b.trough));
        }
        Map<String, Object> glucose = null;
        if (!bss.isEmpty()) {
            Bs last = bss.get(bss.size() - 1);
            double afterV = -1, fastingV = -1;
            for (Bs b : bss) {
                if (Store.afterMeal(b.period)) {
                    afterV = b.value;
                } else if (Store.knownPeriod(b.period)) {
                    fastingV = b.value;
                }
            }
            glucose = obj("id", last.id, "time", last.time, "measuringR", Store.sugarLevel(last.period, last.value),
                    "afterV", afterV, "fastingV", fastingV);
        }
        List<Map<String, Object>> hw = st.hw.get(m.id);
        return obj("pressure", pressure, "glucose", glucose, "hw", hw == null ? new ArrayList<Map<String, Object>>() : hw);
    }
}
