// Stand-in for the app servers' databases: everything the server stand-in has been sent, in memory
// (users, tokens, SMS codes, bind info, archives, readings, cases, reminders, devices, comments, ...),
// plus the small catalogues a real server would hold (news, slides, districts, doctor teams, diet tasks).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Keeps all server-side state in memory: users keyed by phone, each owning a self member and any
 * family members, with every member also indexed by id. Bearer tokens last 7200 seconds and are
 * checked against now(), which reads an injectable clock before falling back to system time. SMS
 * codes allow one resend per 60 seconds and are removed once used. Archives keyed by trimmed
 * upper-case ID card decide bind status and which doctor team serves a user. Most state is read
 * and changed through synchronized methods, while static helpers format dates and map readings and
 * ID cards to level codes, gender, birthday and age.
 */
class Store {

    // ------------------------------------------------------------ entities

    static class Member {
        int id;
        String name = "";
        String idCard = "";
        String phone = "";
        String portrait = "";
        String homeAddress = "";
        String hmpToken;
        User owner;
    }

    static class User {
        int id;
        String phone;
        String password;
        long localId;
        boolean bound;
        String appClientId;
        Member self;
        final List<Member> family = new ArrayList<Member>();
        Integer teamId;
        final Map<String, Asset> assets = new HashMap<String, Asset>();
        final List<Map<String, Object>> scores = new ArrayList<Map<String, Object>>();
        final List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
        final List<Map<String, Object>> feedback = new ArrayList<Map<String, Object>>();
        final Map<String, Integer> steps = new LinkedHashMap<String, Integer>();   // yyyy-MM-dd -> steps
        int targetSteps = 5000;
        int targetCalorie = 300;
        final Map<String, Map<Integer, Integer>> diet = new HashMap<String, Map<Integer, Integer>>(); // day -> task -> qty
        final List<Map<String, Object>> devices = new ArrayList<Map<String, Object>>();
        final List<Map<String, Object>> reminds = new ArrayList<Map<String, Object>>();       // prescription reminds
        String prescriptionTime;
        final Map<String, Boolean> taskDone = new HashMap<String, Boolean>();                  // intervention task id
        long planStart;

        List<Member> members() {
            List<Member> l = new ArrayList<Member>();
            l.add(self);
            l.addAll(family);
            return l;
        }
    }

    static class Asset {
        long version;
        String content;
    }

    static class Archive {
        String name;
        String idCard;
        String phone;
        int districtId;
        String code;
        String createType = "2";
        boolean share = true;
    }

    static class Bp {
        int id;
        int memberId;
        int crest;
        int trough;
        int rate;
        long time;
        boolean drugUsed;
        int creatorId;
    }

    static class Bs {
        int id;
        int memberId;
        int period;
        double value;
        long time;
        boolean drugUsed;
        int creatorId;
    }

    static class Case {
        int id;
        int memberId;
        int typeId;
        String date;
        String place;
        String title;
        String remark;
        boolean doctorVisible;
        final List<Map<String, Object>> images = new ArrayList<Map<String, Object>>();
    }

    static class Tok {
        String phone;       // null: app token (client_credentials)
        long expiresAt;
    }

    // ------------------------------------------------------------ state

    final Map<String, User> users = new LinkedHashMap<String, User>();
    final Map<Integer, Member> members = new HashMap<Integer, Member>();
    final Map<String, Tok> tokens = new HashMap<String, Tok>();
    final Map<String, String> refreshTokens = new HashMap<String, String>();
    final Map<String, Integer> hmpTokens = new HashMap<String, Integer>();
    final Map<String, String[]> codes = new HashMap<String, String[]>();          // phone -> {code, purpose}
    final Map<String, Archive> archives = new LinkedHashMap<String, Archive>();   // upper-case id card
    final List<String> tqKeys = new ArrayList<String>();
    final List<Bp> bps = new ArrayList<Bp>();
    final List<Bs> bss = new ArrayList<Bs>();
    final List<Case> cases = new ArrayList<Case>();
    final Map<Integer, List<Map<String, Object>>> hw = new HashMap<Integer, List<Map<String, Object>>>();
    final Map<Integer, List<Map<String, Object>>> followups = new HashMap<Integer, List<Map<String, Object>>>();
    final Map<Integer, List<Map<String, Object>>> bodyChecks = new HashMap<Integer, List<Map<String, Object>>>();
    final Map<Integer, List<Map<String, Object>>> evaluations = new HashMap<Integer, List<Map<String, Object>>>();
    final Map<Integer, List<Map<String, Object>>> sportLogs = new HashMap<Integer, List<Map<String, Object>>>();
    final Map<String, Map<String, Object>> knownDevices = new LinkedHashMap<String, Map<String, Object>>();
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<String, byte[]>();              // uploaded images by path
    final List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();          // doctor circle
    final Map<String, List<Map<String, Object>>> chunyu = new HashMap<String, List<Map<String, Object>>>();
    Map<String, Object> release;
    Map<String, Object> ecgRelease;

    int nextId = 1000;
    final Random random = new Random();

    // catalogues
    final List<Map<String, Object>> slides = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> articles = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> districts = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> teams = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> dietTasks = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> caseTypes = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> evaluateShortcuts = new ArrayList<Map<String, Object>>();

    Store() {
        release = StandInServer.obj("id", 20190523, "description", "当前版本", "fileSource", "https://api.app.example/download/jkgj.apk", "forced", false);
        ecgRelease = StandInServer.obj("id", 1, "fileSource", "https://api.app.example/download/ecg.apk");
        Catalogue.fill(this);
    }

    /** The clock every date computation uses; tests may hand in the app's clock (see StandInServer.setClock). */
    static volatile java.util.concurrent.Callable<Long> clock;

    static long now() {
        java.util.concurrent.Callable<Long> c = clock;
        if (c != null) {
            try {
                return c.call();
            } catch (Exception ignored) {
            }
        }
        return System.currentTimeMillis();
    }

    int newId() {
        return ++nextId;
    }

    // ------------------------------------------------------------ users and tokens

    synchronized User user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    synchronized User addUser(String phone, String password) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.id = newId();
            u.phone = phone;
            u.localId = u.id;
            Member m = new Member();
            m.id = u.id;
            m.phone = phone;
            m.owner = u;
            u.self = m;
            members.put(m.id, m);
            users.put(phone, u);
        }
        u.password = password;
        return u;
    }

    synchronized User userByToken(String token) {
        Tok t = tokens.get(token);
        if (t == null || t.phone == null || t.expiresAt < now()) {
            return null;
        }
        return users.get(t.phone);
    }

    synchronized boolean appToken(String token) {
        Tok t = tokens.get(token);
        return t != null && t.expiresAt >= now();
    }

    synchronized Member memberByHmpToken(String token) {
        Integer id = hmpTokens.get(token);
        if (id != null) {
            return members.get(id);
        }
        User u = userByToken(token);
        return u == null ? null : u.self;
    }

    synchronized Map<String, Object> issueToken(String phone) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        Tok t = new Tok();
        t.phone = phone;
        t.expiresAt = now() + 7200 * 1000L;
        tokens.put(access, t);
        if (phone != null) {
            refreshTokens.put(refresh, phone);
        }
        Map<String, Object> m = StandInServer.obj("access_token", access, "expires_in", 7200, "token_type", "bearer");
        if (phone != null) {
            m.put("refresh_token", refresh);
        }
        return m;
    }

    /** HMP token for a member (the health platform knows members by it). */
    synchronized String hmpToken(Member m) {
        if (m.hmpToken == null) {
            m.hmpToken = "hmp" + UUID.randomUUID().toString().replace("-", "");
            hmpTokens.put(m.hmpToken, m.id);
        }
        return m.hmpToken;
    }

    synchronized String newCode(String phone, String purpose) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, new String[]{code, purpose, String.valueOf(now())});
        return code;
    }

    /** Seconds before another code may be sent for this purpose (0 = now). */
    synchronized int codeWait(String phone, String purpose) {
        String[] c = codes.get(phone);
        if (c == null || !c[1].equals(purpose)) {
            return 0;
        }
        long left = 60 - (now() - Long.parseLong(c[2])) / 1000;
        return left > 0 ? (int) left : 0;
    }

    synchronized String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    /** Checks and uses up a code. */
    synchronized boolean useCode(String phone, String code, String purpose) {
        String[] c = codes.get(phone);
        if (c == null || code == null || !c[0].equals(code.trim()) || !c[1].equals(purpose)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    // ------------------------------------------------------------ bind / archives

    synchronized Archive archive(String idCard) {
        return idCard == null ? null : archives.get(idCard.trim().toUpperCase(Locale.ROOT));
    }

    synchronized Archive addArchive(String name, String idCard, String phone, int districtId, String code) {
        Archive a = new Archive();
        a.name = name;
        a.idCard = idCard.trim().toUpperCase(Locale.ROOT);
        a.phone = phone == null ? "" : phone;
        a.districtId = districtId;
        a.code = code;
        archives.put(a.idCard, a);
        return a;
    }

    synchronized void bindUser(String phone, String name, String idCard) {
        User u = user(phone);
        if (u == null) {
            throw new IllegalArgumentException("no user " + phone);
        }
        if (archive(idCard) == null) {
            Map<String, Object> d = district(Catalogue.DEFAULT_DISTRICT);
            addArchive(name, idCard, phone, (Integer) d.get("Id"), (String) d.get("Code"));
        }
        u.self.name = name;
        u.self.idCard = idCard.trim().toUpperCase(Locale.ROOT);
        u.bound = true;
    }

    /**
     * Bind status of a user: "OK" or one of Bond_Proof_Unprovided, Bond_Notfound, Bond_Cellphone_NotMatch,
     * Bond_Proof_Unconfirmed.
     */
    synchronized String bindStatus(User u) {
        if (!u.bound) {
            return "Bond_Proof_Unprovided";
        }
        Archive a = archive(u.self.idCard);
        if (a == null) {
            return "Bond_Notfound";
        }
        if (a.phone != null && a.phone.length() > 0 && !a.phone.equals(u.phone)) {
            return "Bond_Cellphone_NotMatch";
        }
        if (a.name != null && !a.name.equals(u.self.name)) {
            return "Bond_Proof_Unconfirmed";
        }
        return "OK";
    }

    synchronized int addFamilyMember(String phone, String name, String idCard) {
        User u = user(phone);
        Member m = new Member();
        m.id = newId();
        m.name = name;
        m.idCard = idCard.toUpperCase(Locale.ROOT);
        m.owner = u;
        u.family.add(m);
        members.put(m.id, m);
        if (archive(idCard) == null) {
            Archive own = archive(u.self.idCard);
            addArchive(name, idCard, "", own == null ? 0 : own.districtId, own == null ? "" : own.code);
        }
        return m.id;
    }

    /** The member the user may see, or null. */
    synchronized Member memberOf(User u, int id) {
        for (Member m : u.members()) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    synchronized Map<String, Object> district(int id) {
        for (Map<String, Object> d : districts) {
            if (((Integer) d.get("Id")) == id) {
                return d;
            }
        }
        return null;
    }

    /** The doctor team serving the area of an archive. */
    synchronized Map<String, Object> teamForArea(Archive a) {
        if (a == null) {
            return null;
        }
        for (Map<String, Object> t : teams) {
            if (a.code != null && a.code.startsWith((String) t.get("areaCode"))) {
                return t;
            }
        }
        return null;
    }

    synchronized Map<String, Object> team(Integer id) {
        if (id == null) {
            return null;
        }
        for (Map<String, Object> t : teams) {
            if (t.get("Id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    synchronized void signTeam(String phone) {
        User u = user(phone);
        Map<String, Object> t = teamForArea(archive(u.self.idCard));
        sign(u, (Integer) (t != null ? t.get("Id") : teams.get(0).get("Id")));
    }

    synchronized void sign(User u, Integer teamId) {
        u.teamId = teamId;
        u.planStart = dayStart(now());
    }

    /** A ChunYu problem the user asked (ChunYu's own service keeps these). */
    synchronized void addChunyuProblem(String phone, String ask, String clinic, String answer) {
        String uid = "C" + phone;
        List<Map<String, Object>> l = chunyu.get(uid);
        if (l == null) {
            l = new ArrayList<Map<String, Object>>();
            chunyu.put(uid, l);
        }
        long now = now();
        l.add(0, StandInServer.obj("id", String.valueOf(newId()), "ask", ask, "clinic_name", clinic, "answer", answer,
                "created_time_ms", now, "created_time", fmt("yyyy-MM-dd HH:mm", now)));
    }

    synchronized void setRelease(int id, String description, boolean forced) {
        release = StandInServer.obj("id", id, "description", description,
                "fileSource", "https://api.app.example/download/jkgj-" + id + ".apk", "forced", forced);
    }

    // ------------------------------------------------------------ records kept by doctors (hooks)

    synchronized void addFollowup(int memberId, int type, String typeName, String name) {
        list(followups, memberId).add(StandInServer.obj("id", newId(), "feature", type * 10 + list(followups, memberId).size() + 1,
                "type", type, "typeName", typeName, "name", name));
    }

    synchronized void addBodyCheck(int memberId, String date, String name) {
        list(bodyChecks, memberId).add(StandInServer.obj("id", newId(), "date", date, "name", name));
    }

    synchronized void addKnownDevice(String sn, String name, String type, int category) {
        knownDevices.put(sn, StandInServer.obj("SN", sn, "deviceName", name, "deviceType", type, "deviceCategory", category));
    }

    synchronized void addPrescription(String phone, String drugName, String pertime, String perday, String... times) {
        User u = user(phone);
        u.prescriptionTime = fmt("yyyy-MM-dd HH:mm:ss", now());
        String drugId = "d" + newId();
        for (String t : times) {
            Map<String, Object> remind = null;
            for (Map<String, Object> r : u.reminds) {
                if (r.get("time").equals(t)) {
                    remind = r;
                }
            }
            if (remind == null) {
                remind = StandInServer.obj("remindId", "r" + newId(), "time", t, "period", periodOf(t), "disabled", false,
                        "prescriptions", new ArrayList<Map<String, Object>>());
                u.reminds.add(remind);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> ps = (List<Map<String, Object>>) remind.get("prescriptions");
            ps.add(StandInServer.obj("drugId", drugId, "drugName", drugName, "pertime", pertime, "perday", perday));
        }
    }

    synchronized void addEvaluation(int memberId, String gxy, String tnb, String dxzhz, String fa) {
        long now = now();
        Member m = members.get(memberId);
        list(evaluations, memberId).add(StandInServer.obj("id", String.valueOf(newId()), "photoUri", "",
                "gxy", gxy, "dxzhz", dxzhz, "tnb", tnb, "qxxxxgb", "", "fa", fa,
                "commitTime", fmt("yyyy/MM/dd HH:mm:ss", now), "commitTimeApp", fmt("yyyy-MM-dd HH:mm", now),
                "personName", m == null ? "" : m.name, "evaluationId", UUID.randomUUID().toString()));
    }

    static String periodOf(String hhmm) {
        int h = Integer.parseInt(hhmm.split(":")[0]);
        return h < 10 ? "早餐后" : h < 15 ? "午餐后" : h < 20 ? "晚餐后" : "睡前";
    }

    static <T> List<T> list(Map<Integer, List<T>> m, int id) {
        List<T> l = m.get(id);
        if (l == null) {
            l = new ArrayList<T>();
            m.put(id, l);
        }
        return l;
    }

    // ------------------------------------------------------------ computations shared by the handlers

    static String fmt(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    static String today() {
        return fmt("yyyy-MM-dd", now());
    }

    /** Midnight (local time) of the day holding t. */
    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Parses "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd"); now when absent or unreadable. */
    static long parseTime(String s) {
        if (s == null) {
            return now();
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd H:mm", "yyyy-M-d", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                f.setLenient(false);
                return f.parse(s.trim()).getTime();
            } catch (Exception ignored) {
            }
        }
        return now();
    }

    /** Level code of a systolic value by the app's bands: 3 low, 8 normal, 5 high (正常高值 130 and up). */
    static int crestLevel(int v) {
        return v < 90 ? 3 : v >= 130 ? 5 : 8;
    }

    /** Level code of a diastolic value by the app's bands (正常高值 86 and up is high). */
    static int troughLevel(int v) {
        return v < 60 ? 3 : v >= 86 ? 5 : 8;
    }

    static boolean afterMeal(int period) {
        return period == 6 || period == 10 || period == 18;
    }

    static boolean knownPeriod(int period) {
        return period == 6 || period == 9 || period == 10 || period == 17 || period == 18 || period == 32
                || period == 96 || period == 128;
    }

    /** Level code of a glucose value: 3 low, 8 normal, 5 high, 1 abnormal (period unknown and out of range). */
    static int sugarLevel(int period, double v) {
        if (v < 3.9) {
            return 3;
        }
        if (!knownPeriod(period)) {
            return v > 11.1 ? 1 : 8;
        }
        double high = afterMeal(period) ? 7.8 : 6.1;
        return v > high ? 5 : 8;
    }

    static String periodName(int period) {
        switch (period) {
            case 6: return "早餐后";
            case 9: return "午餐前";
            case 10: return "午餐后";
            case 17: return "晚餐前";
            case 18: return "晚餐后";
            case 32: return "空腹";
            case 96: return "凌晨";
            case 128: return "睡前";
            default: return "未设置时段";
        }
    }

    /** Gender from the 17th digit of an 18-digit ID card. */
    static String gender(String idCard) {
        if (idCard == null || idCard.length() < 17) {
            return "";
        }
        char c = idCard.charAt(16);
        return Character.isDigit(c) ? ((c - '0') % 2 == 1 ? "男" : "女") : "";
    }

    static String birthday(String idCard) {
        if (idCard == null || idCard.length() < 14) {
            return "";
        }
        return idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    static String age(String idCard) {
        String b = birthday(idCard);
        if (b.length() == 0) {
            return "";
        }
        try {
            Calendar now = Calendar.getInstance();
            int y = Integer.parseInt(b.substring(0, 4));
            int md = Integer.parseInt(b.substring(5, 7)) * 100 + Integer.parseInt(b.substring(8, 10));
            int nowMd = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
            return String.valueOf(now.get(Calendar.YEAR) - y - (nowMd < md ? 1 : 0));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The personId the HMP platform uses for an ID card: the app's own QDzy.getGUID when present. */
    static String personId(String idCard) {
        if (idCard == null || idCard.length() == 0) {
            return "";
        }
        String id = PERSON_IDS.get(idCard);
        if (id == null) {
            try {
                Class<?> c = Class.forName("com.android.scjkgj.utils.QDzy");
                id = (String) c.getMethod("getGUID", String.class).invoke(null, idCard);
            } catch (Throwable t) {
                id = idCard.toUpperCase(Locale.ROOT);
            }
            PERSON_IDS.put(idCard, id);
        }
        return id;
    }

    private static final Map<String, String> PERSON_IDS = new java.util.concurrent.ConcurrentHashMap<String, String>();

    synchronized Member memberByPersonId(String personId) {
        if (personId == null) {
            return null;
        }
        for (Member m : members.values()) {
            if (personId.equalsIgnoreCase(personId(m.idCard)) || personId.equals(String.valueOf(m.id))) {
                return m;
            }
        }
        return null;
    }

    void score(User u, String type, String cause, int score) {
        u.scores.add(0, StandInServer.obj("type", type, "cause", cause, "score", score,
                "time", fmt("yyyy-MM-dd HH:mm", now())));
    }
}
