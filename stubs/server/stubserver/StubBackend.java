// Stand-in for the app's backend: the state and the answers of every BaseApiService path (test class path only).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * All state lives here, in memory, starting from the seed. Every path is one handler that reads
 * the request and the state and answers from them. Billing is not simulated: an order is created
 * unpaid and stays unpaid; only the test hook markCourseBought makes courses owned.
 */
final class StubBackend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final long CODE_LIFE_MS = 10 * 60 * 1000;

    /** A handled error: the envelope gets this code and message. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Success with a message of its own. */
    private static final class Done {
        final String msg;
        final Object data;

        Done(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private static final class User {
        String id, username = "", password, nickname, avatar = "", autograph = "";
        String wxId, wxName, qqId, qqName;
        Integer sex;
        int integral;
        boolean push = true, bought, expired;
        final Set<String> collects = new HashSet<>(), likes = new HashSet<>(), freeGrades = new HashSet<>(),
                readMessages = new HashSet<>();
        final Map<String, Integer> lessonStatus = new HashMap<>();
        final TreeMap<LocalDate, Integer> signIns = new TreeMap<>();
        final List<JsonObject> pointLog = new ArrayList<>(), messages = new ArrayList<>();
    }

    private interface Handler {
        Object handle(Call c);
    }

    private static final class Call {
        Map<String, String> p;
        JsonObject body;
        List<String[]> files;
        User user;
        String token;

        String str(String key) {
            String v = p.get(key);
            if (v == null && body.has(key) && !body.get(key).isJsonNull()) {
                v = body.get(key).getAsString();
            }
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** One page of all, at the asked size and page (10 and 1 if not given). */
        JsonObject page(List<JsonObject> all) {
            return StubBackend.page(all, num("size", 10), num("page", 1));
        }
    }

    private final String base;
    private final JsonObject seed;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> needLogin = new HashSet<>();
    private final Map<String, JsonObject> courses = new LinkedHashMap<>(), grades = new LinkedHashMap<>(),
            lessons = new LinkedHashMap<>(), spectrums = new LinkedHashMap<>(), goods = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(), smsTypes = new HashMap<>();
    private final Map<String, Long> smsTimes = new HashMap<>(), verified = new HashMap<>();
    private final List<JsonObject> works = new ArrayList<>(), orders = new ArrayList<>(), pointOrders = new ArrayList<>(),
            codes = new ArrayList<>(), feedback = new ArrayList<>();
    private final Random random = new Random();
    private long nextId = 100000;

    StubBackend(String base, String seedText) {
        this.base = base;
        seed = GSON.fromJson(seedText.replace("{base}", base), JsonObject.class);
        for (JsonObject course : list(seed, "courses")) {
            courses.put(s(course, "id"), course);
            for (JsonObject grade : list(course, "grades")) {
                grade.addProperty("courseId", s(course, "id"));
                grades.put(s(grade, "id"), grade);
                for (JsonObject lesson : list(grade, "lessons")) {
                    lesson.addProperty("gradeId", s(grade, "id"));
                    lesson.addProperty("courseId", s(course, "id"));
                    lessons.put(s(lesson, "id"), lesson);
                }
            }
        }
        for (JsonObject o : list(seed, "spectrums")) {
            spectrums.put(s(o, "id"), o);
        }
        for (JsonObject o : list(seed, "goods")) {
            goods.put(s(o, "id"), o);
        }
        for (JsonObject m : list(seed, "members")) {
            User u = new User();
            u.id = s(m, "id");
            u.username = s(m, "username");
            u.nickname = s(m, "nickname");
            u.avatar = s(m, "avatar");
            u.autograph = s(m, "autograph");
            users.put(u.id, u);
        }
        works.addAll(list(seed, "works"));
        routes();
    }

    // ---------------------------------------------------------------- plumbing

    synchronized JsonObject call(String route, Map<String, String> params, JsonObject body, List<String[]> files,
                                 String authorization) {
        JsonObject answer = new JsonObject();
        Handler handler = routes.get(route);
        if (handler == null) {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "no such path: " + route);
            return answer;
        }
        Call c = new Call();
        c.p = params;
        c.body = body;
        c.files = files;
        if (authorization != null && authorization.startsWith("Bearer ")) {
            c.token = authorization.substring(7).trim();
            c.user = users.get(tokens.get(c.token));
        }
        try {
            if (c.user == null && needLogin.contains(route)) {
                throw new Fail(401, "please log in");
            }
            Object result = handler.handle(c);
            answer.addProperty("code", 200);
            answer.addProperty("msg", result instanceof Done ? ((Done) result).msg : "success");
            answer.add("data", GSON.toJsonTree(result instanceof Done ? ((Done) result).data : result));
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
        }
        return answer;
    }

    private void on(String route, boolean login, Handler handler) {
        routes.put(route, handler);
        if (login) {
            needLogin.add(route);
        }
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    private static JsonObject copy(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                out.add(key, o.get(key));
            }
        }
        return out;
    }

    /** {current, size, total, records} of one page (pages start at 1). */
    private static JsonObject page(List<JsonObject> all, int size, int page) {
        size = size <= 0 ? 10 : size;
        page = Math.max(page, 1);
        JsonArray records = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) {
            records.add(all.get(k));
        }
        return obj("current", page, "size", size, "total", all.size(), "records", records);
    }

    private static boolean matches(String keyword, String... texts) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String text : texts) {
            if (text.toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static Fail fail(String msg) {
        return new Fail(400, msg);
    }

    // ---------------------------------------------------------------- test hooks

    synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized String lastSmsType(String phone) {
        return smsTypes.get(phone);
    }

    synchronized void markCourseBought(String userIdOrPhone) {
        hookUser(userIdOrPhone).bought = true;
    }

    synchronized void publishVersion(String name, String code, String file) {
        JsonObject version = seed.getAsJsonObject("version");
        version.addProperty("name", name);
        version.addProperty("code", code);
        version.addProperty("description", "Version " + name + " is ready.");
        version.addProperty("file", file);
        version.addProperty("updateDate", now());
    }

    /** Test-only: the user's paid (important) course was bought once and its time has run out. */
    synchronized void markCourseExpired(String userIdOrPhone) {
        User u = hookUser(userIdOrPhone);
        u.bought = false;
        u.expired = true;
    }

    /** Test-only teacher review: the user's homework of the lesson passes (status 2) or fails (3). */
    synchronized void reviewHomework(String userIdOrPhone, String lessonId, boolean passed) {
        User u = user(userIdOrPhone);
        String workId = u == null ? "" : latestWork(u, lessonId);
        if (workId.isEmpty()) {
            throw new IllegalArgumentException("no homework of " + userIdOrPhone + " for lesson " + lessonId);
        }
        u.lessonStatus.put(lessonId, passed ? 2 : 3);
        for (JsonObject w : works) {
            if (s(w, "workId").equals(workId)) {
                w.addProperty("status", String.valueOf(passed ? 2 : 3));
            }
        }
    }

    /** A user by id, else by phone number; null if neither. */
    private User user(String idOrPhone) {
        User u = users.get(idOrPhone);
        return u != null ? u : byPhone(idOrPhone);
    }

    private User hookUser(String idOrPhone) {
        User u = user(idOrPhone);
        if (u == null) {
            throw new IllegalArgumentException("no such user: " + idOrPhone);
        }
        return u;
    }

    private String latestWork(User u, String lessonId) {
        String id = "";
        for (JsonObject w : works) {
            if (s(w, "memberId").equals(u.id) && s(w, "courseDetailId").equals(lessonId)) {
                id = s(w, "workId");
            }
        }
        return id;
    }

    // ---------------------------------------------------------------- users and sign-in

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.username)) {
                return u;
            }
        }
        return null;
    }

    /** The user of this phone number, made on first sign-in. */
    private User phoneUser(String phone) {
        User u = byPhone(phone);
        return u != null ? u : newUser(phone, "User " + phone.substring(phone.length() - 4));
    }

    private User newUser(String phone, String nickname) {
        User u = new User();
        u.id = newId();
        u.username = phone;
        u.nickname = nickname;
        users.put(u.id, u);
        int welcome = i(seed, "newUserPoints");
        if (welcome > 0) {
            addPoints(u, welcome, "welcome bonus");
        }
        return u;
    }

    private void addPoints(User u, int amount, String memo) {
        u.integral += amount;
        String time = now();
        u.pointLog.add(0, obj("id", newId(), "memberId", u.id, "integralNum", String.valueOf(Math.abs(amount)),
                "type", amount < 0 ? 0 : 1, "memo", memo, "integralDate", time, "createDate", time, "updateDate", time));
    }

    private JsonObject userJson(User u, String token) {
        return obj("id", u.id, "access_token", token, "username", u.username, "nickname", u.nickname,
                "avatar", u.avatar, "autograph", u.autograph, "sex", u.sex, "integral", u.integral,
                "wxId", u.wxId, "wxName", u.wxName, "qqId", u.qqId, "qqName", u.qqName, "push", u.push);
    }

    private JsonObject login(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return userJson(u, token);
    }

    private boolean codeOk(String phone, String code) {
        Long at = smsTimes.get(phone);
        return at != null && System.currentTimeMillis() - at < CODE_LIFE_MS && code.equals(smsCodes.get(phone));
    }

    private boolean verifiedLately(String phone) {
        Long at = verified.get(phone);
        return at != null && System.currentTimeMillis() - at <= CODE_LIFE_MS;
    }

    private void needVerified(String phone) {
        if (!verifiedLately(phone)) {
            throw fail("please verify this phone number with an SMS code first");
        }
    }

    // ---------------------------------------------------------------- courses

    private JsonObject courseOfType(int type) {
        for (JsonObject c : courses.values()) {
            if (i(c, "type") == type) {
                return c;
            }
        }
        throw fail("no course of type " + type);
    }

    private boolean gradeBought(User u, JsonObject grade) {
        return u != null && (u.bought || u.freeGrades.contains(s(grade, "id")));
    }

    /**
     * As the app opens a lesson: its class bought or joined free, or open to all (a class that costs
     * nothing and needs no joining, i.e. not one of the ordinary classes).
     */
    private boolean lessonOpen(User u, JsonObject lesson) {
        JsonObject grade = grades.get(s(lesson, "gradeId"));
        return gradeBought(u, grade) || i(courses.get(s(lesson, "courseId")), "type") > 1 && Double.parseDouble(s(grade, "price")) == 0;
    }

    private int status(User u, String lessonId) {
        Integer st = u == null ? null : u.lessonStatus.get(lessonId);
        return st == null ? 0 : st;
    }

    private int likes(JsonObject lesson) {
        int n = i(lesson, "thumbCount");
        for (User u : users.values()) {
            n += u.likes.contains(s(lesson, "id")) ? 1 : 0;
        }
        return n;
    }

    private int homeworkCount(String lessonId) {
        int n = 0;
        for (JsonObject w : works) {
            n += lessonId.equals(s(w, "courseDetailId")) ? 1 : 0;
        }
        return n;
    }

    private JsonObject notPur(JsonObject course) {
        JsonObject o = copy(course, "id", "name", "title", "cover", "price", "cost", "monthNum", "sales", "info",
                "expireStr", "teacherName", "teacherAvatar", "video");
        o.addProperty("classesTypeId", s(course, "type"));
        o.addProperty("delFlag", false);
        return o;
    }

    private JsonObject gradeJson(User u, JsonObject course, JsonObject grade) {
        boolean bought = gradeBought(u, grade);
        List<JsonObject> ls = list(grade, "lessons");
        int done = 0, today = 0;
        String notSubmitted = "";
        for (JsonObject l : ls) {
            int st = status(u, s(l, "id"));
            done += st == 2 ? 1 : 0;
            if (bought && notSubmitted.isEmpty() && st == 0) {
                notSubmitted = s(l, "id");
            }
        }
        for (JsonObject w : works) {
            today += s(grade, "id").equals(s(w, "gradeId")) && s(w, "releaseDate").startsWith(LocalDate.now().format(DAY)) ? 1 : 0;
        }
        JsonObject o = copy(grade, "id", "name", "title", "type", "cost", "price", "sales", "expire", "orders",
                "gradeState", "avgGraduationNum", "countdown");
        o.addProperty("cover", s(course, "cover"));
        o.addProperty("buyState", bought ? 1 : 0);
        o.addProperty("subCount", bought ? "1" : "0");
        o.addProperty("completeNumber", done);
        o.addProperty("totalDetailNum", ls.size());
        o.addProperty("progressStatus", -1);
        o.addProperty("copyTheContent", s(course, "copyTheContent"));
        o.addProperty("todaySubNum", String.valueOf(today));
        o.addProperty("notSubCourseDetailId", notSubmitted);
        o.addProperty("dateExpire", bought ? LocalDate.now().plusDays(i(grade, "expire")).format(DAY) : "");
        o.addProperty("importantPermanent", 0);
        return o;
    }

    private JsonObject lessonJson(User u, JsonObject lesson, boolean detail) {
        JsonObject course = courses.get(s(lesson, "courseId"));
        JsonObject grade = grades.get(s(lesson, "gradeId"));
        int st = status(u, s(lesson, "id"));
        JsonObject o = copy(lesson, "id", "gradeId", "courseId", "title", "images", "video", "duration", "orders",
                "joinCount", "completeCount");
        o.addProperty("score", st == 2 ? "5" : "0");
        o.addProperty("workCount", String.valueOf(i(lesson, "workCount") + homeworkCount(s(lesson, "id"))));
        if (detail) {
            o.addProperty("status", String.valueOf(st));
            o.addProperty("thumbCount", String.valueOf(likes(lesson)));
            o.addProperty("courseDetailPraise", u != null && u.likes.contains(s(lesson, "id")));
            o.addProperty("isCollect", 0);
            o.addProperty("type", s(course, "type"));
            o.addProperty("throughMemberWorkId", u == null ? "" : latestWork(u, s(lesson, "id")));
        } else {
            o.addProperty("status", st);
            o.addProperty("thumbCount", likes(lesson));
            o.addProperty("courseDetailId", s(lesson, "id"));
            o.addProperty("classesTypeId", s(course, "type"));
            o.addProperty("memberId", u == null ? "" : u.id);
            o.addProperty("currentStudyState", i(course, "type") == 0 || i(grade, "gradeState") == 1 ? 1 : 0);
            o.addProperty("notSubCourseDetailId", "");
        }
        return o;
    }

    private JsonObject mineLesson(User u, JsonObject course) {
        JsonObject o = copy(course, "id", "name", "cover", "price", "teacherName", "teacherAvatar", "expireStr");
        o.addProperty("dataId", s(course, "id"));
        o.addProperty("type", i(course, "type"));
        o.addProperty("memberId", u.id);
        o.addProperty("username", u.username);
        int left = u.expired && i(course, "type") == 0 ? 0 : 365;
        o.addProperty("expire", String.valueOf(left));
        o.addProperty("expireDate", LocalDate.now().plusDays(left).format(DAY));
        o.addProperty("paymentStatus", "1");
        int studied = 0;
        String current = "";
        for (JsonObject g : list(course, "grades")) {
            if (gradeBought(u, g) && current.isEmpty()) {
                current = s(g, "id");
            }
            for (JsonObject l : list(g, "lessons")) {
                studied += status(u, s(l, "id")) > 0 ? 1 : 0;
            }
        }
        o.addProperty("currentGradeId", current);
        o.addProperty("studyCount", String.valueOf(studied));
        return o;
    }

    /**
     * PayInfoBean: what the chosen payment app would be handed (payWay 1 WeChat's request, else
     * Alipay's order string). No payment provider is behind it.
     */
    private static JsonObject payInfo(JsonObject order, int payWay) {
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (payWay != 1) {
            return obj("sign", "stand-in order " + s(order, "sn") + " amount " + s(order, "totalAmount"));
        }
        return obj("wxSign", obj("partnerid", "stand-in", "prepayid", "wx" + s(order, "sn"), "package", "Sign=WXPay",
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", stamp, "sign", "stand-in"));
    }

    /** The order of list whose idKey is id, if it is u's. */
    private static JsonObject own(List<JsonObject> list, String idKey, User u, String id) {
        for (JsonObject o : list) {
            if (s(o, idKey).equals(id) && s(o, "memberId").equals(u.id)) {
                return o;
            }
        }
        throw fail("no such order");
    }

    // ---------------------------------------------------------------- community

    private JsonObject workJson(JsonObject w) {
        User m = users.get(s(w, "memberId"));
        JsonObject o = copy(w, "workId", "memberId", "title", "image", "video", "workType", "classType", "praise",
                "commentNum", "releaseDate", "onlyYourselfVisible");
        o.addProperty("memberName", m == null ? "" : m.nickname);
        o.addProperty("memberAvatar", m == null ? "" : m.avatar);
        o.addProperty("autograph", m == null ? "" : m.autograph);
        return o;
    }

    private boolean visible(JsonObject w, User u) {
        return i(w, "onlyYourselfVisible") == 0 || (u != null && u.id.equals(s(w, "memberId")));
    }

    private JsonObject spectrumJson(JsonObject sp, User u) {
        JsonObject o = copy(sp, "id", "songName", "singerName", "classTag", "indexPicture", "spectrumDetail", "mode",
                "version", "sort", "createDate", "updateDate");
        int n = i(sp, "collectNum");
        for (User other : users.values()) {
            n += other.collects.contains(s(sp, "id")) ? 1 : 0;
        }
        o.addProperty("collectNum", n);
        o.addProperty("isCollect", u != null && u.collects.contains(s(sp, "id")) ? 1 : 0);
        return o;
    }

    private List<JsonObject> spectrumsMatching(String keyword, User u) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject sp : spectrums.values()) {
            if (matches(keyword, s(sp, "songName"), s(sp, "singerName"), s(sp, "classTag"))) {
                found.add(spectrumJson(sp, u));
            }
        }
        return found;
    }

    private User member(Call c) {
        String id = c.str("memberId");
        if (id.isEmpty()) {
            if (c.user == null) {
                throw new Fail(401, "please log in");
            }
            return c.user;
        }
        User m = users.get(id);
        if (m == null) {
            throw fail("no such member");
        }
        return m;
    }

    // ---------------------------------------------------------------- points

    private int pointsForDay(int streakDay) {
        JsonArray table = seed.getAsJsonArray("signInPoints");
        return table.get(Math.min(Math.max(streakDay, 1), table.size()) - 1).getAsInt();
    }

    private static int streakEnding(User u, LocalDate day) {
        int n = 0;
        while (u.signIns.containsKey(day.minusDays(n))) {
            n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // sign-in and account
        on("POST api/auth/sms/captcha", false, c -> {
            String phone = c.str("phone");
            if (!phone.matches("\\d{6,15}")) {
                throw fail("please enter a valid phone number");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            smsTypes.put(phone, c.str("type"));
            smsTimes.put(phone, System.currentTimeMillis());
            // No SMS goes out in this stub. The code is only printed to standard output and kept
            // for the lastSmsCode hook, whereas a real SMS captcha endpoint delivers it to the
            // phone.
            System.out.println("[stubserver] SMS code for " + phone + " (type " + c.str("type") + "): " + code);
            return new Done("verification code sent", null);
        });
        on("POST api/auth/sms/register-check", false, c -> {
            String phone = c.str("phone");
            if (!codeOk(phone, c.str("code"))) {
                throw fail("wrong or expired verification code");
            }
            verified.put(phone, System.currentTimeMillis());
            return String.valueOf(byPhone(phone) != null);
        });
        on("POST api/auth/sms/check", false, c -> {
            boolean ok = codeOk(c.str("phone"), c.str("code"));
            if (ok) {
                verified.put(c.str("phone"), System.currentTimeMillis());
            }
            return ok;
        });
        on("POST api/auth/token/sms", false, c -> {
            String phone = c.str("mobile").replaceFirst("^SMS@", "");
            if (!codeOk(phone, c.str("code"))) {
                throw fail("wrong or expired verification code");
            }
            smsCodes.remove(phone);
            return login(phoneUser(phone));
        });
        on("POST api/auth/token/password", false, c -> {
            User u = byPhone(c.str("username"));
            if (u == null || u.password == null || !u.password.equals(c.str("password"))) {
                throw fail("wrong phone number or password");
            }
            return login(u);
        });
        on("POST api/auth/token/social", false, c -> {
            String[] parts = c.str("mobile").split("@", 4);
            if (parts.length > 1 && parts[0].equals("OT")) {
                // One-tap login: the stand-in SDK's token ends with the SIM's number (no carrier to ask).
                String phone = parts[1].length() > 32 ? parts[1].substring(32) : "";
                if (!phone.matches("\\d{6,15}")) {
                    throw fail("the phone number of this device could not be verified");
                }
                return login(phoneUser(phone));
            }
            if (parts.length < 2 || !(parts[0].equals("WX") || parts[0].equals("QQ")) || parts[1].isEmpty()) {
                throw fail("this sign-in method is not available");
            }
            boolean wx = parts[0].equals("WX");
            String icon = parts.length > 2 && !parts[2].equals("null") ? parts[2] : "";
            String name = parts.length > 3 && !parts[3].equals("null") ? parts[3] : "";
            for (User u : users.values()) {
                if (parts[1].equals(wx ? u.wxId : u.qqId)) {
                    return login(u);
                }
            }
            User u = newUser("", name.isEmpty() ? (wx ? "WeChat user" : "QQ user") : name);
            u.avatar = icon;
            if (wx) {
                u.wxId = parts[1];
                u.wxName = name;
            } else {
                u.qqId = parts[1];
                u.qqName = name;
            }
            return login(u);
        });
        on("POST api/auth/password", false, c -> {
            String phone = c.str("mobile"), password = c.str("password");
            if (!verifiedLately(phone)) {
                return false; // not set: the phone has no fresh SMS check
            }
            if (password.length() < 6 || !password.equals(c.str("passwordRepeat"))) {
                throw fail("the passwords must match and have at least 6 characters");
            }
            phoneUser(phone).password = password;
            return true;
        });
        on("POST api/auth/logout", true, c -> {
            tokens.remove(c.token);
            return new Done("logged out", null);
        });
        on("GET api/app/version", false, c -> seed.get("version"));
        on("POST upload/files", true, c -> {
            JsonArray out = new JsonArray();
            for (String[] file : c.files) {
                out.add(obj("sourcePath", base + file[0], "name", file[1]));
            }
            if (out.size() == 0) {
                throw fail("no file received");
            }
            return out;
        });

        // member
        on("GET api/member/info", true, c -> userJson(c.user, c.token));
        on("POST api/member/update", true, c -> {
            if (!c.str("nickname").isEmpty()) {
                c.user.nickname = c.str("nickname");
            }
            if (!c.str("avatar").isEmpty()) {
                c.user.avatar = c.str("avatar");
            }
            if (c.body.has("autograph") || c.p.containsKey("autograph")) {
                c.user.autograph = c.str("autograph");
            }
            if (!c.str("sex").isEmpty()) {
                c.user.sex = c.num("sex", 0);
            }
            return new Done("saved", null);
        });
        on("POST api/member/bind-phone", true, c -> {
            String phone = c.str("phone");
            needVerified(phone);
            User other = byPhone(phone);
            if (other != null && other != c.user) {
                throw fail("this phone number belongs to another account");
            }
            c.user.username = phone;
            return new Done("phone number bound", phone);
        });
        on("POST api/member/bind-third", true, c -> {
            boolean wx = c.num("type", 0) == 0;
            String openId = c.p.get("openId");
            if (openId != null) {
                for (User u : users.values()) {
                    if (u != c.user && openId.equals(wx ? u.wxId : u.qqId)) {
                        throw fail("this account is bound to another user");
                    }
                }
            }
            if (wx) {
                c.user.wxId = openId;
                c.user.wxName = openId == null ? null : c.str("nickname");
            } else {
                c.user.qqId = openId;
                c.user.qqName = openId == null ? null : c.str("nickname");
            }
            return new Done(openId == null ? "unbound" : "bound", null);
        });
        on("POST api/member/deregister", true, c -> {
            users.remove(c.user.id);
            tokens.values().removeIf(id -> id.equals(c.user.id));
            return new Done("account deleted", null);
        });
        on("POST api/member/push-switch", true, c -> {
            c.user.push = !c.user.push;
            return new Done(c.user.push ? "push notices on" : "push notices off", String.valueOf(c.user.push));
        });
        on("GET api/member/sign-in", true, c -> {
            LocalDate today = LocalDate.now(), asked;
            try {
                asked = LocalDate.parse(c.str("date"), DateTimeFormatter.ofPattern("yyyy/MM/dd"));
            } catch (RuntimeException e) {
                asked = today;
            }
            User u = c.user;
            boolean signed = u.signIns.containsKey(today);
            int streak = streakEnding(u, signed ? today : today.minusDays(1));
            JsonArray days = new JsonArray();
            for (LocalDate d = asked.withDayOfMonth(1); d.getMonth() == asked.getMonth(); d = d.plusDays(1)) {
                Integer got = u.signIns.get(d);
                long ahead = d.toEpochDay() - today.toEpochDay();
                int points = got != null ? got : ahead < 0 ? 0 : pointsForDay(streak + (int) ahead + (signed ? 0 : 1));
                days.add(obj("calendarDate", d.format(DAY), "isSign", got != null ? 1 : 0, "integral", points));
            }
            int todayPoints = signed ? u.signIns.get(today) : pointsForDay(streak + 1);
            return obj("continuousSignInDay", streak, "todayIsSign", signed ? 1 : 0, "todayIntegral", todayPoints,
                    "integral", todayPoints, "tomorrowIntegral", pointsForDay(streak + (signed ? 1 : 2)),
                    "signDateVoList", days);
        });
        on("POST api/member/sign-in", true, c -> {
            LocalDate today = LocalDate.now();
            if (c.user.signIns.containsKey(today)) {
                throw fail("already signed in today");
            }
            int points = pointsForDay(streakEnding(c.user, today.minusDays(1)) + 1);
            c.user.signIns.put(today, points);
            addPoints(c.user, points, "daily sign-in");
            return new Done("signed in, +" + points + " points", String.valueOf(points));
        });
        on("GET api/member/courses", true, c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject course : courses.values()) {
                boolean owns = c.user.bought || (c.user.expired && i(course, "type") == 0);
                for (JsonObject g : list(course, "grades")) {
                    owns |= c.user.freeGrades.contains(s(g, "id"));
                }
                if (owns) {
                    mine.add(mineLesson(c.user, course));
                }
            }
            return c.page(mine).get("records");
        });
        on("GET api/member/works", true, c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject w : works) {
                if (s(w, "memberId").equals(c.user.id) && i(w, "workType") == c.num("type", 0)) {
                    JsonObject lesson = lessons.get(s(w, "courseDetailId"));
                    JsonObject grade = lesson == null ? null : grades.get(s(lesson, "gradeId"));
                    mine.add(obj("id", s(w, "workId"), "courseDetailId", s(w, "courseDetailId"), "memberId", c.user.id,
                            "score", i(w, "status") == 2 ? "5" : "0", "status", String.valueOf(Math.max(i(w, "status") - 1, 0)),
                            "releaseTime", s(w, "releaseDate"), "createDate", s(w, "releaseDate"), "title", s(w, "title"),
                            "image", s(w, "image"), "video", s(w, "video"), "avatar", c.user.avatar,
                            "memberName", c.user.nickname, "classesTypeId", s(w, "classType"),
                            "classInfo", grade == null ? "" : s(grade, "name")));
                }
            }
            return page(mine, 10, c.num("page", 1)).get("records");
        });

        // messages and support
        on("GET api/message/unread", true, c -> {
            for (JsonObject m : messagesOf(c.user)) {
                if (!c.user.readMessages.contains(s(m, "id"))) {
                    return true;
                }
            }
            return false;
        });
        on("GET api/message/center", true, c -> {
            Map<String, JsonObject> latest = new TreeMap<>();
            Set<String> unread = new HashSet<>();
            for (JsonObject m : messagesOf(c.user)) {
                String type = s(m, "type");
                if (!c.user.readMessages.contains(s(m, "id"))) {
                    unread.add(type);
                }
                if (!latest.containsKey(type) || s(m, "createDate").compareTo(s(latest.get(type), "createDate")) > 0) {
                    latest.put(type, m);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : latest.values()) {
                JsonObject row = copy(m, "id", "type", "title", "subtitle", "content", "createDate", "dataId");
                row.addProperty("defaultTitle", seed.getAsJsonObject("messageTypes").get(s(m, "type")).getAsString());
                row.addProperty("memberId", c.user.id);
                row.addProperty("read_flag", unread.contains(s(m, "type")) ? 0 : 1);
                out.add(row);
            }
            for (JsonObject m : messagesOf(c.user)) {
                c.user.readMessages.add(s(m, "id"));
            }
            return out;
        });
        on("GET api/service/contacts", false, c -> seed.get("contacts"));
        on("GET api/service/wechat", false, c -> seed.get("wechat"));
        on("POST api/feedback", true, c -> {
            if (c.str("content").isEmpty()) {
                throw fail("please describe the problem");
            }
            feedback.add(obj("memberId", c.user.id, "content", c.str("content"), "type", c.str("type"),
                    "workId", c.str("workId"), "title", c.str("title"), "createDate", now()));
            return new Done("thank you for your feedback", null);
        });

        // courses and lessons
        on("GET api/course/types", false, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject course : courses.values()) {
                JsonObject o = copy(course, "id", "name", "title", "cover", "type", "isRecommend", "orders", "createDate");
                o.addProperty("updateDate", s(course, "createDate"));
                o.addProperty("delFlag", false);
                out.add(o);
            }
            out.sort(Comparator.comparingInt(o -> i(o, "orders")));
            return out;
        });
        on("GET api/course/check-buy", true, c -> {
            courseOfType(c.num("courseType", 0));
            return c.user.bought ? 1 : 0;
        });
        on("GET api/course/price", false, c -> notPur(courseOfType(c.num("courseType", 0))));
        on("GET api/course/item-price", false, c -> {
            JsonObject grade = grades.get(c.str("id"));
            if (grade != null) {
                JsonObject course = courses.get(s(grade, "courseId"));
                JsonObject o = notPur(course);
                o.addProperty("id", s(grade, "id"));
                o.addProperty("name", s(course, "name") + " - " + s(grade, "name"));
                o.addProperty("title", s(grade, "title"));
                o.addProperty("price", Double.parseDouble(s(grade, "price")));
                o.addProperty("cost", Double.parseDouble(s(grade, "cost")));
                o.addProperty("sales", i(grade, "sales"));
                o.addProperty("expireStr", s(grade, "expire") + " days");
                o.addProperty("video", "");
                return o;
            }
            JsonObject course = courses.get(c.str("id"));
            if (course == null) {
                throw fail("no such course");
            }
            return notPur(course);
        });
        on("GET api/course/apply-modes", false, c -> seed.get("applyModes"));
        on("GET api/course/grades", false, c -> {
            JsonObject course = courseOfType(c.num("courseType", 0));
            JsonObject o = copy(course, "id", "name", "title", "info", "cover", "price", "cost", "monthNum", "sales",
                    "teacherName", "teacherAvatar");
            JsonArray gradeList = new JsonArray();
            String current = "";
            for (JsonObject g : list(course, "grades")) {
                JsonObject row = gradeJson(c.user, course, g);
                if (current.isEmpty() && !s(row, "notSubCourseDetailId").isEmpty()) {
                    current = s(g, "id");
                }
                gradeList.add(row);
            }
            o.addProperty("classesTypeId", s(course, "type"));
            o.addProperty("currentStudyGrade", current);
            o.addProperty("dateExpire", c.user != null && c.user.bought ? LocalDate.now().plusDays(365).format(DAY) : "");
            o.addProperty("CopyTheContent", s(course, "copyTheContent"));
            o.addProperty("importantPermanent", 0);
            o.add("gradeList", gradeList);
            return o;
        });
        on("POST api/course/free", true, c -> {
            JsonObject grade = grades.get(c.str("gradeId"));
            if (grade == null || i(courses.get(s(grade, "courseId")), "type") != 1 || Double.parseDouble(s(grade, "price")) > 0) {
                throw fail("this class is not free");
            }
            if (i(grade, "gradeState") != 1) {
                throw fail("this class has not started yet");
            }
            c.user.freeGrades.add(s(grade, "id"));
            return new Done("you have joined this class for free", null);
        });
        on("GET api/course/lessons", false, c -> {
            JsonObject grade = grades.get(c.str("gradeId"));
            if (grade == null) {
                throw fail("no such class");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : list(grade, "lessons")) {
                out.add(lessonJson(c.user, l, false));
            }
            if (out.isEmpty()) {
                throw new Fail(3, "no lessons yet");
            }
            return out;
        });
        on("GET api/course/lesson", true, c -> {
            JsonObject lesson = lessons.get(c.str("id"));
            if (lesson == null) {
                throw fail("no such lesson");
            }
            if (!lessonOpen(c.user, lesson)) {
                throw fail("please buy this class first");
            }
            return lessonJson(c.user, lesson, true);
        });
        on("POST api/course/lesson/like", true, c -> {
            if (!lessons.containsKey(c.str("id"))) {
                throw fail("no such lesson");
            }
            if (!c.user.likes.add(c.str("id"))) {
                throw fail("already liked");
            }
            return new Done("liked", null);
        });
        on("POST api/course/homework", true, c -> {
            JsonObject lesson = lessons.get(c.str("lessonId"));
            if (lesson == null) {
                throw fail("no such lesson");
            }
            if (!lessonOpen(c.user, lesson)) {
                throw fail("please buy this class first");
            }
            if (c.str("video").isEmpty()) {
                throw fail("please upload your homework video first");
            }
            c.user.lessonStatus.put(s(lesson, "id"), 1);
            String id = newId(), time = now();
            works.add(obj("workId", id, "memberId", c.user.id, "title", s(lesson, "title"), "image", "",
                    "video", c.str("video"), "workType", 0, "classType", i(courses.get(s(lesson, "courseId")), "type"),
                    "praise", 0, "commentNum", "0", "releaseDate", time, "onlyYourselfVisible", c.num("tags", 0),
                    "courseDetailId", s(lesson, "id"), "gradeId", s(lesson, "gradeId"), "status", "1",
                    "description", c.str("description")));
            c.user.messages.add(obj("id", newId(), "type", "2", "title", "Homework received: " + s(lesson, "title"),
                    "subtitle", "Your teacher will review it soon", "content", c.str("description"),
                    "createDate", time, "dataId", id));
            return new Done("homework submitted", id);
        });

        // course orders and exchange codes
        on("POST api/order/create", true, c -> {
            int payWay = c.num("payWay", 0), typeId = c.num("typeId", 0);
            if (payWay == 4) {
                throw new Fail(2, "this exchange code cannot be used");
            }
            String dataId = c.str("dataId");
            JsonObject grade = typeId == 1 ? grades.get(dataId) : null;
            JsonObject course = grade != null ? courses.get(s(grade, "courseId")) : courses.get(dataId);
            if (course == null) {
                throw fail("no such course");
            }
            if (grade != null ? gradeBought(c.user, grade) : c.user.bought) {
                throw fail("you already own this course");
            }
            for (JsonObject o : orders) {
                if (s(o, "memberId").equals(c.user.id) && s(o, "dataId").equals(dataId) && s(o, "paymentStatus").equals("0")) {
                    throw new Fail(10086, "an unpaid order for this course exists");
                }
            }
            String price = grade != null ? s(grade, "price") : s(course, "price"), expire = grade != null ? s(grade, "expire") : "365", expireStr = expire + " days";
            for (JsonObject mode : list(seed, "applyModes")) {
                if (grade == null && typeId == 0 && s(mode, "importantApplyModeId").equals(c.str("applyModeId"))) {
                    price = s(mode, "price");
                    expire = s(mode, "expire");
                    expireStr = s(mode, "expireStr");
                }
            }
            String id = newId(), time = now();
            JsonObject order = obj("id", id, "sn", "SN" + id, "memberId", c.user.id, "username", c.user.username,
                    "name", s(course, "name") + (grade != null ? " - " + s(grade, "name") : ""), "cover", s(course, "cover"),
                    "price", price, "totalAmount", price, "paymentStatus", "0", "paymentMethod", String.valueOf(payWay),
                    "paymentMethodName", payWay == 1 ? "WeChat Pay" : "Alipay", "type", String.valueOf(typeId),
                    "dataId", dataId, "teacherName", s(course, "teacherName"), "teacherAvatar", s(course, "teacherAvatar"),
                    "expire", expire, "expireStr", expireStr, "importantApplyModeId", c.str("applyModeId"),
                    "currentGradeId", grade != null ? dataId : "", "studyCount", "0", "memo", "", "paymentDate", "",
                    "expireDate", "", "createDate", time, "updateDate", time, "delFlag", false);
            orders.add(0, order);
            return payInfo(order, payWay);
        });
        on("POST api/order/pay", true, c -> {
            JsonObject order = own(orders, "id", c.user, c.str("orderId"));
            if (c.num("payWay", 0) == 4) {
                throw new Fail(2, "this exchange code cannot be used");
            }
            if (!s(order, "paymentStatus").equals("0")) {
                throw fail("this order cannot be paid");
            }
            order.addProperty("paymentMethod", c.str("payWay"));
            order.addProperty("paymentMethodName", c.num("payWay", 0) == 1 ? "WeChat Pay" : "Alipay");
            return payInfo(order, c.num("payWay", 0));
        });
        on("GET api/order/list", true, c -> {
            int status = c.num("status", -1);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : orders) {
                if (s(o, "memberId").equals(c.user.id) && (status == -1 || s(o, "paymentStatus").equals(String.valueOf(status)))) {
                    mine.add(o);
                }
            }
            return c.page(mine).get("records");
        });
        on("POST api/order/cancel", true, c -> {
            JsonObject order = own(orders, "id", c.user, c.str("id"));
            if (!s(order, "paymentStatus").equals("0")) {
                throw fail("only unpaid orders can be cancelled");
            }
            order.addProperty("paymentStatus", "2");
            order.addProperty("updateDate", now());
            return new Done("order cancelled", null);
        });
        on("POST api/order/delete", true, c -> {
            JsonObject order = own(orders, "id", c.user, c.str("id"));
            if (!s(order, "paymentStatus").equals("2")) {
                throw fail("only cancelled orders can be deleted");
            }
            orders.remove(order);
            return new Done("order deleted", null);
        });
        on("GET api/code/list", true, c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject code : codes) {
                if (s(code, "memberId").equals(c.user.id)) {
                    mine.add(copy(code, "codeId", "codeName", "exchangeCode", "memberId", "usingState"));
                }
            }
            return c.page(mine);
        });
        on("GET api/code/detail", true, c -> {
            for (JsonObject code : codes) {
                if (s(code, "codeId").equals(c.str("codeId")) && s(code, "memberId").equals(c.user.id)) {
                    if (i(code, "usingState") != 0) {
                        throw fail("this code has been used");
                    }
                    JsonObject course = courses.get(s(code, "courseId"));
                    return obj("courseId", s(course, "id"), "courseName", s(course, "name"), "courseCover", s(course, "cover"),
                            "coursePrice", s(course, "price"), "courseType", i(course, "type"),
                            "courseExpire", s(course, "expireStr"), "teacherName", s(course, "teacherName"));
                }
            }
            throw fail("no such exchange code");
        });

        // community
        on("GET api/community/home", false, c -> {
            JsonArray sheets = new JsonArray();
            for (JsonObject sp : spectrums.values()) {
                if (sheets.size() < 6) {
                    sheets.add(spectrumJson(sp, c.user));
                }
            }
            return obj("bannerList", seed.get("banners"), "guitarSpectrumList", sheets);
        });
        on("GET api/community/works", false, c -> {
            List<JsonObject> feed = new ArrayList<>();
            for (JsonObject w : works) {
                if (visible(w, c.user)) {
                    feed.add(workJson(w));
                }
            }
            feed.sort(c.num("sort", 0) == 0
                    ? Comparator.comparingInt((JsonObject w) -> -i(w, "praise"))
                    : Comparator.comparing((JsonObject w) -> s(w, "releaseDate")).reversed());
            return c.page(feed);
        });
        on("GET api/community/hot-search", false, c -> seed.get("hotSearch"));
        on("GET api/community/search", false, c -> {
            String keyword = c.str("keyword");
            List<JsonObject> found = new ArrayList<>();
            int type = c.num("type", 0);
            if (type == 0) {
                found = spectrumsMatching(keyword, c.user);
            } else if (type == 1) {
                for (User m : users.values()) {
                    if (m.nickname != null && matches(keyword, m.nickname)) {
                        int posts = 0;
                        for (JsonObject w : works) {
                            posts += s(w, "memberId").equals(m.id) && i(w, "workType") == 1 && visible(w, c.user) ? 1 : 0;
                        }
                        found.add(obj("memberId", m.id, "memberName", m.nickname, "memberAvatar", m.avatar,
                                "autograph", m.autograph, "dynamicNum", posts));
                    }
                }
            } else {
                for (JsonObject course : courses.values()) {
                    if (matches(keyword, s(course, "name"), s(course, "title"), s(course, "teacherName"))) {
                        found.add(obj("courseId", s(course, "id"), "courseName", s(course, "name"),
                                "courseAvatar", s(course, "cover"), "teacherName", s(course, "teacherName"),
                                "teacherAvatar", s(course, "teacherAvatar"), "classType", i(course, "type"),
                                "studyNum", i(course, "sales")));
                    }
                }
            }
            return c.page(found);
        });
        on("GET api/community/member", false, c -> {
            User m = member(c);
            return obj("memberAvatar", m.avatar, "memberName", m.nickname, "autograph", m.autograph);
        });
        on("GET api/community/member/works", false, c -> {
            User m = member(c);
            List<JsonObject> out = new ArrayList<>();
            for (int k = works.size() - 1; k >= 0; k--) {
                JsonObject w = works.get(k);
                if (s(w, "memberId").equals(m.id) && i(w, "workType") == c.num("category", 1) && visible(w, c.user)) {
                    out.add(workJson(w));
                }
            }
            return c.page(out);
        });
        on("POST api/community/work/delete", true, c -> {
            for (JsonObject w : works) {
                if (s(w, "workId").equals(c.str("id")) && s(w, "memberId").equals(c.user.id)) {
                    if (i(w, "workType") != 1) {
                        throw fail("homework cannot be deleted");
                    }
                    works.remove(w);
                    return new Done("deleted", null);
                }
            }
            throw fail("no such post of yours");
        });
        on("POST api/community/work", true, c -> {
            if (c.str("title").isEmpty() && c.str("image").isEmpty() && c.str("video").isEmpty()) {
                throw fail("please write something or add a picture");
            }
            works.add(obj("workId", newId(), "memberId", c.user.id, "title", c.str("title"), "image", c.str("image"),
                    "video", c.str("video"), "workType", c.num("workType", 1), "classType", 1, "praise", 0,
                    "commentNum", "0", "releaseDate", now(), "onlyYourselfVisible", c.num("onlyYourselfVisible", 0)));
            return new Done("published", new JsonObject());
        });

        // sheet music
        on("GET api/spectrum/detail", false, c -> {
            JsonObject sp = spectrums.get(c.str("id"));
            if (sp == null) {
                throw fail("no such sheet music");
            }
            return spectrumJson(sp, c.user);
        });
        on("GET api/spectrum/list", false, c -> {
            return c.page(spectrumsMatching(c.str("keyword"), c.user));
        });
        on("POST api/spectrum/collect", true, c -> {
            String id = c.str("id");
            if (!spectrums.containsKey(id)) {
                throw fail("no such sheet music");
            }
            if (c.user.collects.remove(id)) {
                return new Done("removed from collection", "0");
            }
            c.user.collects.add(id);
            return new Done("collected", "1");
        });
        on("GET api/spectrum/collections", true, c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject sp : spectrums.values()) {
                if (c.user.collects.contains(s(sp, "id"))) {
                    mine.add(spectrumJson(sp, c.user));
                }
            }
            return c.page(mine);
        });

        // points
        on("GET api/integral/goods", false, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : goods.values()) {
                out.add(obj("goodsId", s(g, "id"), "goodsName", s(g, "goodsName"), "goodsCover", s(g, "goodsCover"),
                        "exchangeIntegral", s(g, "exchangeIntegral"), "inventory", s(g, "inventory"), "sales", s(g, "sales")));
            }
            return c.page(out);
        });
        on("GET api/integral/rules", false, c -> obj("content", s(seed, "integralRules")));
        on("GET api/integral/details", true, c -> c.page(c.user.pointLog));
        on("GET api/integral/goods/detail", false, c -> {
            JsonObject g = goods.get(c.str("id"));
            if (g == null) {
                throw fail("no such product");
            }
            return g;
        });
        on("POST api/integral/order", true, c -> {
            JsonObject g = goods.get(c.str("goodsId"));
            if (g == null) {
                throw fail("no such product");
            }
            int cost = i(g, "exchangeIntegral");
            boolean physical = i(g, "goodsType") == 0;
            if (i(g, "inventory") <= 0) {
                throw fail("sold out");
            }
            if (c.user.integral < cost) {
                throw fail("not enough points");
            }
            if (physical && (c.str("receiptName").isEmpty() || c.str("receiptPhone").isEmpty()
                    || c.str("receiptAddress").isEmpty())) {
                throw fail("please choose a delivery address");
            }
            addPoints(c.user, -cost, "exchanged: " + s(g, "goodsName"));
            g.addProperty("inventory", i(g, "inventory") - 1);
            g.addProperty("sales", String.valueOf(i(g, "sales") + 1));
            String id = newId();
            String code = physical ? "" : String.format("EX%08d", random.nextInt(100000000));
            pointOrders.add(0, obj("orderId", id, "orderSn", "PT" + id, "memberId", c.user.id, "goodsId", s(g, "id"),
                    "goodsName", s(g, "goodsName"), "goodsCover", s(g, "goodsCover"), "goodsNum", 1,
                    "goodsType", i(g, "goodsType"), "exchangeIntegral", s(g, "exchangeIntegral"), "orderDate", now(),
                    "state", physical ? 0 : 1, "receiptName", c.str("receiptName"), "receiptPhone", c.str("receiptPhone"),
                    "receiptAddress", c.str("receiptAddress"), "logisticsName", "", "logisticsNumber", "",
                    "paymentName", "points", "exchangeCode", code));
            if (!physical) {
                codes.add(0, obj("codeId", newId(), "codeName", s(g, "goodsName"), "exchangeCode", code,
                        "memberId", c.user.id, "usingState", 0, "courseId", s(g, "courseId")));
            }
            return new Done("exchanged", physical ? id : code);
        });
        on("GET api/integral/orders", true, c -> {
            int status = c.num("status", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : pointOrders) {
                if (s(o, "memberId").equals(c.user.id) && (status == 0 || i(o, "state") == status - 1)) {
                    mine.add(o);
                }
            }
            return c.page(mine);
        });
        on("GET api/integral/order/detail", true, c -> own(pointOrders, "orderId", c.user, c.str("id")));
        on("GET api/area", false, c -> seed.get("areas"));
    }

    private List<JsonObject> messagesOf(User u) {
        List<JsonObject> all = new ArrayList<>(list(seed, "messages"));
        all.addAll(u.messages);
        return all;
    }
}
