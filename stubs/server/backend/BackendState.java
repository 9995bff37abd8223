// Stand-in for the app's backend (https://main.site.example/services/), which can't be had: the in-memory data
// (users, codes, feedback, messages, coupons, orders …) and the logic of each endpoint. BackendServer routes to it.
// Orders are never paid here: nothing marks an order paid, and membership is given only for a coupon that covers
// the whole price of the plan.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;

final class BackendState {

    /** The app's envelope: {"status":1,"message":"…","datas":…}. */
    static final class Reply {
        final int status;
        final String message;
        final Object datas;

        Reply(int status, String message, Object datas) {
            this.status = status;
            this.message = message;
            this.datas = datas;
        }
    }

    static Reply ok(Object datas) {
        return new Reply(1, "成功", datas);
    }

    static Reply no(String message) {
        return new Reply(0, message, null);
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String H5 = "https://h.site.example/hope_web/hope_project/page/";
    private static final int LEAVES_FOR_SHARE = 30;
    private static final String[] SHARE_PLATFORMS = {"qzone", "qq", "weibo", "wxGroup", "wx"};
    /** payType → price in cents, original price, gift {giftPrice, claimCount, couponCount}. */
    private static final int[][] PLANS = {
            {10, 16800, 36500, 9900, 1, 2},
            {11, 49800, 99900, 19900, 3, 5},
            {24, 99800, 199900, 39900, 5, 10},
            {28, 100000, 100000, 0, 10, 20},
    };
    private static final int PRODUCT_PRICE = 3900;

    private final String rootUrl;
    private final Consumer<String> log;
    private final Random random = new Random();

    private int nextUserId = 10001;
    private long nextId = 1;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> feedback = new HashMap<>();
    private final Map<String, Integer> pendingReplies = new HashMap<>();
    final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    private final Map<String, Map<String, Object>> shares = new HashMap<>();
    private final List<Map<String, Object>> coupons = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> fans = new ArrayList<>();
    private final List<Map<String, Object>> accusations = new ArrayList<>();
    private final List<Map<String, Object>> payReports = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();

    String fault = "";
    String pressureNotice;
    final Map<String, Object> appVersion = new LinkedHashMap<>();

    BackendState(String rootUrl, Consumer<String> log) {
        this.rootUrl = rootUrl;
        this.log = log;
        appVersion.put("version", "1");
        appVersion.put("apkUrl", rootUrl + "files/hope.apk");
        appVersion.put("forceUpdate", 0);
        appVersion.put("versionDesc", "");
        setAccusationTypes(BackendServer.ACCUSATION_TYPES);
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    private static boolean isMobile(String m) {
        return m != null && m.matches("\\d{11}");
    }

    private Map<String, Object> user(String id) {
        return id == null ? null : users.get(id);
    }

    private Map<String, Object> byMobile(String mobile) {
        if (empty(mobile)) {
            return null;
        }
        for (Map<String, Object> u : users.values()) {
            if (mobile.equals(u.get("mobile"))) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> byOpenId(String openId) {
        if (empty(openId)) {
            return null;
        }
        for (Map<String, Object> u : users.values()) {
            if (openId.equals(u.get("wxOpenId"))) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> newUser(String mobile) {
        String id = String.valueOf(nextUserId++);
        Map<String, Object> u = map("id", id, "hoperID", String.valueOf(Integer.parseInt(id) + 800000),
                "mobile", mobile == null ? "" : mobile,
                "nickName", mobile == null ? "微信用户" : "hope" + mobile.substring(mobile.length() - 4),
                "sex", "", "birthday", "", "age", 0, "job", "", "sign", "", "headImgUrl", "",
                "qq", "", "qqStatus", 0, "mailbox", "",
                "wxOpenId", "", "wxOpenIdExisted", 0, "wxNickName", "", "wxFaceFilePath", "",
                "status", 0, "vipLevel", 0, "partnerLevel", 0, "leafCount", 0, "currentHopeCoin", 0.0,
                "codeUsed", 0, "claimCount", 0, "medalId", 0, "payedTotalMoney", 0, "sexStatus", 0,
                "vipStartTime", null, "vipEndTime", null, "createDate", now());
        users.put(id, u);
        passwords.put(id, "");
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> guide = message("新手指南", "从左边缘右滑打开个人中心，可以绑定账号、反馈建议、查看常见问题。");
        guide.put("androidClassName", "com.jalvelix.baselib.ui.AppExplainActivity");
        guide.put("androidParams", map("TIPS_VALUE", "账号"));
        guide.put("linkType", 1);
        guide.put("linkTypeName", "查看常见问题");
        list.add(guide);
        list.add(0, message("欢迎来到hope", "你好，欢迎来到hope！在这里做个测试，认识更好的自己。"));
        messages.put(id, list);
        log.accept("New user " + id + (mobile == null ? " (WeChat)" : " mobile " + mobile));
        return u;
    }

    private Map<String, Object> message(String title, String text) {
        return map("id", nextId++, "title", title, "message", text, "titleType", 0, "isRead", 0,
                "createDate", now(), "androidClassName", null, "androidParams", new LinkedHashMap<>(),
                "linkType", 0, "linkTypeName", "");
    }

    /** The User record as the app reads it (Gson field names). */
    private Map<String, Object> userJson(Map<String, Object> u) {
        if (u == null) {
            return null;
        }
        Map<String, Object> out = new LinkedHashMap<>(u);
        out.put("emptyPassword", empty(passwords.get(str(u.get("id")))));
        String birthday = str(u.get("birthday"));
        if (birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            out.put("age", (int) ChronoUnit.YEARS.between(LocalDate.parse(birthday), LocalDate.now()));
        }
        return out;
    }

    private void removeUser(String id) {
        users.remove(id);
        passwords.remove(id);
        feedback.remove(id);
        pendingReplies.remove(id);
        messages.remove(id);
        shares.remove(id);
        coupons.removeIf(c -> id.equals(c.get("userId")));
        fans.removeIf(f -> id.equals(f.get("userId")) || id.equals(f.get("fansId")));
    }

    /** Checks the code last sent to the mobile for that codeType; a code is good for one use. */
    private boolean takeCode(String mobile, int codeType, String code) {
        String key = mobile + "#" + codeType;
        if (empty(code) || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private static Map<String, Object> page(List<?> all, int from, int count) {
        List<Object> slice = new ArrayList<>();
        for (int i = Math.max(from, 0); i < all.size() && slice.size() < count; i++) {
            slice.add(all.get(i));
        }
        return map("datas", slice, "totalCount", all.size(),
                "totalPage", count <= 0 ? 0 : (all.size() + count - 1) / count);
    }

    // ---------------------------------------------------------------- codes, login, password

    Reply sendCheckCode(String mobile, int codeType) {
        if (!isMobile(mobile)) {
            return no("手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "#" + codeType, code);
        log.accept("SMS to " + mobile + ": code " + code + " (codeType " + codeType + ")");
        return ok("已发送");
    }

    Reply loginBySecurityCode(String mobile, String code, String wxOpenId) {
        if (!isMobile(mobile)) {
            return no("手机号码格式不正确");
        }
        if (!takeCode(mobile, 3, code)) {
            return no("验证码错误");
        }
        Map<String, Object> u = byMobile(mobile);
        if (u == null) {
            u = newUser(mobile);
        }
        if (!empty(wxOpenId) && byOpenId(wxOpenId) == null) {
            u.put("wxOpenId", wxOpenId);
            u.put("wxOpenIdExisted", 1);
        }
        return ok(userJson(u));
    }

    Reply login(String mobile, String password) {
        Map<String, Object> u = byMobile(mobile);
        if (u == null) {
            return no("该手机号未注册");
        }
        String stored = passwords.get(str(u.get("id")));
        if (empty(stored)) {
            return no("未设置密码，请用验证码登录");
        }
        if (!stored.equals(password)) {
            return no("密码错误");
        }
        return ok(userJson(u));
    }

    /** One-click login: the phone number the verification service confirmed. */
    Reply loginEasily(String phone) {
        if (!isMobile(phone)) {
            return no("手机号码格式不正确");
        }
        Map<String, Object> u = byMobile(phone);
        return ok(userJson(u == null ? newUser(phone) : u));
    }

    /** A WeChat auth code names the WeChat identity: openid "wx-" + code. */
    Reply wxLogin(String code) {
        if (empty(code)) {
            return no("微信授权失败");
        }
        String openId = "wx-" + code;
        Map<String, Object> u = byOpenId(openId);
        if (u == null) {
            u = newUser(null);
            u.put("wxOpenId", openId);
            u.put("wxOpenIdExisted", 1);
            u.put("wxNickName", "微信用户");
        }
        return ok(userJson(u));
    }

    Reply initPassword(String userId, String password) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            return no("用户不存在");
        }
        if (password == null || password.length() < 6 || password.length() > 20) {
            return no("密码长度必须在6~20位之间");
        }
        passwords.put(userId, password);
        return ok(null);
    }

    Reply getAccount(String mobile) {
        Map<String, Object> u = byMobile(mobile);
        if (u == null) {
            return no("该手机号未注册");
        }
        return ok(map("mail", u.get("mailbox"), "qq", u.get("qq"), "mobile", u.get("mobile")));
    }

    /** Sends a new temporary password, only to the mail or QQ exactly as bound to the account. */
    Reply sendTempPwd(String mobile, String mail, String qq) {
        Map<String, Object> u = byMobile(mobile);
        if (u == null) {
            return no("该手机号未注册");
        }
        String to;
        if (!empty(mail) && mail.equals(u.get("mailbox"))) {
            to = mail;
        } else if (!empty(qq) && qq.equals(u.get("qq"))) {
            to = qq + "@qq.com";
        } else {
            return no("账号信息不正确");
        }
        String pwd = String.format("%08d", random.nextInt(100000000));
        passwords.put(str(u.get("id")), pwd);
        log.accept("Mail to " + to + ": temporary password " + pwd + " (mobile " + mobile + ")");
        return ok(null);
    }

    // ---------------------------------------------------------------- mobile

    /** 1 when the number belongs to an account that already has a WeChat bound, else 0. */
    Reply checkMobileWithWx(String mobile) {
        Map<String, Object> u = byMobile(mobile);
        return ok(u != null && !empty(str(u.get("wxOpenId"))) ? 1 : 0);
    }

    /**
     * Gives a (WeChat) account a mobile. If the number already has an account, that account takes over this
     * WeChat identity and the WeChat-only account is merged into it.
     */
    Reply setMobile(String userId, String mobile, String code) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            return no("用户不存在");
        }
        if (!isMobile(mobile)) {
            return no("手机号码格式不正确");
        }
        if (!takeCode(mobile, 3, code)) {
            return no("验证码错误");
        }
        Map<String, Object> owner = byMobile(mobile);
        if (owner == null || owner == u) {
            u.put("mobile", mobile);
            return ok(userJson(u));
        }
        for (String k : new String[]{"wxOpenId", "wxOpenIdExisted", "wxNickName", "wxFaceFilePath"}) {
            owner.put(k, u.get(k));
        }
        if (empty(str(u.get("mobile")))) {
            removeUser(userId);
        } else {
            clearWx(u);
        }
        return ok(userJson(owner));
    }

    /** Success only when the number has an account. */
    Reply mobileIsExist(String mobile) {
        return byMobile(mobile) != null ? ok("该号码已注册") : no("号码可以使用");
    }

    /** Moves the account to a new number (code sent with codeType 4); an account on that number is replaced. */
    Reply changeMobile(String userId, String mobile, String code) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            return no("用户不存在");
        }
        if (!isMobile(mobile)) {
            return no("手机号码格式不正确");
        }
        if (!takeCode(mobile, 4, code)) {
            return no("验证码错误");
        }
        Map<String, Object> other = byMobile(mobile);
        if (other != null && other != u) {
            removeUser(str(other.get("id")));
            log.accept("Account " + other.get("id") + " replaced by " + userId + " on " + mobile);
        }
        u.put("mobile", mobile);
        return ok(userJson(u));
    }

    // ---------------------------------------------------------------- profile

    private static final Set<String> FIXED = Set.of("id", "hoperID", "mobile", "password", "emptyPassword",
            "status", "vipLevel", "partnerLevel", "leafCount", "currentHopeCoin", "codeUsed", "claimCount", "medalId",
            "payedTotalMoney", "wxOpenId", "wxOpenIdExisted", "vipStartTime", "vipEndTime", "createDate");

    /** Updates the profile fields given; the account's own values (id, mobile, levels, coins …) are not set here. */
    Reply updateUser(Map<String, String> fields) {
        Map<String, Object> u = user(fields.get("userId"));
        if (u == null) {
            u = user(fields.get("id"));
        }
        if (u == null) {
            return no("用户不存在");
        }
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String k = e.getKey();
            if (FIXED.contains(k) || k.equals("userId")) {
                continue;
            }
            Object old = u.get(k);
            if (old instanceof Integer) {
                try {
                    u.put(k, Integer.parseInt(e.getValue()));
                } catch (NumberFormatException ignored) {
                    return no("参数格式不正确");
                }
            } else {
                u.put(k, e.getValue());
            }
        }
        if (fields.containsKey("qq")) {
            u.put("qqStatus", empty(fields.get("qq")) ? 0 : 1);
        }
        return ok(userJson(u));
    }

    Reply getUserByIdAndMobile(String id, String mobile) {
        Map<String, Object> u = user(id);
        if (u == null) {
            return no("用户不存在");
        }
        if (!empty(mobile) && !mobile.equals(u.get("mobile"))) {
            return no("用户信息不符");
        }
        return ok(userJson(u));
    }

    Reply getUserById(String id) {
        Map<String, Object> u = user(id);
        return u == null ? no("用户不存在") : ok(userJson(u));
    }

    /** A new avatar: the picture is kept under files/ and the user is answered with its headImgUrl. */
    Reply updateHeadImg(String userId, String imgName, byte[] img) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            return no("用户不存在");
        }
        if (img == null) {
            return no("请选择头像");
        }
        String name = "avatar-" + userId + "-" + nextId++ + "-" + (empty(imgName) ? "avatar.jpeg" : imgName);
        files.put(name, img);
        u.put("headImgUrl", rootUrl + "files/" + name);
        log.accept("Avatar of " + userId + ": " + u.get("headImgUrl"));
        return ok(userJson(u));
    }

    /** Account deletion: the user and everything of theirs is gone afterwards. */
    Reply writeOff(String userId) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        removeUser(userId);
        log.accept("Account " + userId + " deleted");
        return ok(null);
    }

    // ---------------------------------------------------------------- WeChat binding

    private static void clearWx(Map<String, Object> u) {
        u.put("wxOpenId", "");
        u.put("wxOpenIdExisted", 0);
        u.put("wxNickName", "");
        u.put("wxFaceFilePath", "");
    }

    /**
     * status "XY": X = 1 when the WeChat already belongs to an account with a mobile (switch binding), Y = 1 when
     * it belongs to a WeChat-only account (its content can be merged).
     */
    Reply getWxBindStatus(String openId) {
        Map<String, Object> owner = byOpenId(openId);
        String mobile = owner == null ? "" : str(owner.get("mobile"));
        String status = owner == null ? "00" : empty(mobile) ? "01" : "10";
        return ok(map("status", status, "mobile", mobile));
    }

    Reply bindWx(String userId, String openId, String face, String nick, boolean rebind) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            return no("用户不存在");
        }
        if (empty(openId)) {
            return no("微信授权失败");
        }
        Map<String, Object> owner = byOpenId(openId);
        if (owner != null && owner != u) {
            if (empty(str(owner.get("mobile")))) {
                removeUser(str(owner.get("id")));
            } else if (rebind) {
                clearWx(owner);
            } else {
                return no("该微信已绑定其他账号");
            }
        }
        u.put("wxOpenId", openId);
        u.put("wxOpenIdExisted", 1);
        u.put("wxFaceFilePath", face == null ? "" : face);
        u.put("wxNickName", nick == null ? "" : nick);
        return ok(userJson(u));
    }

    Reply unBindWx(String userId, String openId) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            return no("用户不存在");
        }
        if (empty(openId) || !openId.equals(u.get("wxOpenId"))) {
            return no("未绑定该微信");
        }
        return unBind(userId, "wechat");
    }

    Reply unBind(String userId, String type) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            return no("用户不存在");
        }
        if ("wechat".equals(type)) {
            if (empty(str(u.get("mobile")))) {
                return no("请先绑定手机号");
            }
            clearWx(u);
        } else if ("qq".equals(type)) {
            u.put("qq", "");
            u.put("qqStatus", 0);
        } else if ("mailbox".equals(type)) {
            u.put("mailbox", "");
        } else {
            return no("解绑类型不正确");
        }
        return ok(userJson(u));
    }

    /** WeChat's sign-in service: as in wxLogin, an auth code names the WeChat identity "wx-" + code. */
    Reply wxAccessToken(String code) {
        if (empty(code)) {
            return ok(map("errcode", 40029, "errmsg", "invalid code"));
        }
        // WeChat's real access_token answer also carries a refresh_token, and this stub leaves it
        // out. The token and openid here are made from the code alone, whereas WeChat checks the
        // code against its own records and accepts each code only once.
        return ok(map("access_token", "at-" + code, "expires_in", 7200, "openid", "wx-" + code,
                "scope", "snsapi_userinfo"));
    }

    Reply wxUserInfo(String token, String openId) {
        if (empty(token) || !token.startsWith("at-") || !("wx-" + token.substring(3)).equals(openId)) {
            return ok(map("errcode", 40001, "errmsg", "invalid credential"));
        }
        // WeChat's real userinfo answer also has sex, province, city, country and privilege
        // fields, which this stub omits.
        return ok(map("openid", openId, "unionid", openId, "nickname", "微信" + openId.substring(3),
                "headimgurl", rootUrl + "files/" + openId + ".png"));
    }

    // ---------------------------------------------------------------- feedback

    private static Map<String, Object> sender(Map<String, Object> u) {
        return map("id", u.get("id"), "nickName", u.get("nickName"), "headImgUrl", u.get("headImgUrl"));
    }

    /** Stores a text or an image; service staff answer on the next read of the thread. */
    Reply addFeedback(String userId, String info, String imgName, byte[] img) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            return no("用户不存在");
        }
        Map<String, Object> item = map("id", nextId++, "info", "", "imgUrl", "", "createDate", now(),
                "feedbackType", 0, "user", sender(u), "replyUser", null);
        if (img != null) {
            String name = "feedback-" + item.get("id") + "-" + (empty(imgName) ? "image.jpeg" : imgName);
            files.put(name, img);
            item.put("imgUrl", rootUrl + "files/" + name);
            item.put("feedbackType", 1);
        } else if (empty(info) || info.trim().isEmpty()) {
            return no("内容不能为空哦！");
        } else {
            item.put("info", info);
        }
        feedback.computeIfAbsent(userId, k -> new ArrayList<>()).add(item);
        pendingReplies.merge(userId, 1, Integer::sum);
        log.accept("Feedback from " + userId + ": " + (img != null ? item.get("imgUrl") : info));
        List<Object> added = new ArrayList<>();
        added.add(item);
        return ok(added);
    }

    private void deliverReplies(String userId) {
        if (pendingReplies.remove(userId) == null) {
            return;
        }
        Map<String, Object> reply = map("id", nextId++, "info", "收到你的反馈啦，我们会认真看的，谢谢你对hope的支持~",
                "imgUrl", "", "createDate", now(), "feedbackType", 0, "user", sender(user(userId)),
                "replyUser", map("id", "0", "nickName", "hope客服", "headImgUrl", ""), "read", 0);
        feedback.computeIfAbsent(userId, k -> new ArrayList<>()).add(reply);
        log.accept("Reply to " + userId + ": " + reply.get("info"));
    }

    /** Newest first, from beginIndex; staff answers arrive with the newest page (the thread opened). */
    Reply getFeedbacks(String userId, int beginIndex, int count) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        if (beginIndex == 0) {
            deliverReplies(userId);
        }
        List<Map<String, Object>> thread = new ArrayList<>(feedback.getOrDefault(userId, List.of()));
        java.util.Collections.reverse(thread);
        return ok(page(thread, beginIndex, count));
    }

    Reply readReply(String userId) {
        for (Map<String, Object> f : feedback.getOrDefault(userId, List.of())) {
            if (f.containsKey("read")) {
                f.put("read", 1);
            }
        }
        return ok(null);
    }

    Reply feedbackUnreadCount(String userId) {
        deliverReplies(userId);
        int n = 0;
        for (Map<String, Object> f : feedback.getOrDefault(userId, List.of())) {
            if (Integer.valueOf(0).equals(f.get("read"))) {
                n++;
            }
        }
        return ok(n);
    }

    // ---------------------------------------------------------------- messages

    Reply getMessages(String userId, int pageNum, int count) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        List<Map<String, Object>> all = messages.getOrDefault(userId, List.of());
        return ok(page(all, (Math.max(pageNum, 1) - 1) * count, count));
    }

    /** A system message to the user, newest first (as the server's notices arrive). */
    Map<String, Object> addMessage(String userId, String title, String text) {
        Map<String, Object> m = message(title, text);
        messages.get(userId).add(0, m);
        return m;
    }

    Reply readMessages(String userId) {
        for (Map<String, Object> m : messages.getOrDefault(userId, List.of())) {
            m.put("isRead", 1);
        }
        return ok(null);
    }

    Reply unreadCount(String userId) {
        int n = 0;
        for (Map<String, Object> m : messages.getOrDefault(userId, List.of())) {
            n += num(m.get("isRead")) == 0 ? 1 : 0;
        }
        return ok(objCount("unreadMessagesCount", n));
    }

    Reply newestMessage(String userId) {
        List<Map<String, Object>> all = messages.getOrDefault(userId, List.of());
        return ok(all.isEmpty() ? null : all.get(0));
    }

    private static Map<String, Object> objCount(String key, int n) {
        Map<String, Object> m = map("unreadHopesCount", 0, "unreadMessagesCount", 0, "myHopeUnOpenedCount", 0,
                "recentOpenHopeCount", 0, "createHopeForOthersCount", 0, "hopeCount", 0, "hopeReplyCount", 0,
                "userOperationUnReadCount", 0, "maxBuryCount", 0, "yaoYiYaoCount", 0);
        m.put(key, n);
        return m;
    }

    Reply operationCount(String userId) {
        return user(userId) == null ? no("用户不存在") : ok(objCount("userOperationUnReadCount", 0));
    }

    // ---------------------------------------------------------------- share

    private Map<String, Object> shareStatus(String userId) {
        return shares.computeIfAbsent(userId, k -> map("qzone", 0, "qq", 0, "weibo", 0, "wxGroup", 0, "wx", 0));
    }

    Reply getShareStatus(String userId) {
        return user(userId) == null ? no("用户不存在") : ok(shareStatus(userId));
    }

    /** The first share on each platform gives 30 leaves. */
    Reply updateShareStatus(String userId, Map<String, String> fields) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            return no("用户不存在");
        }
        Map<String, Object> status = shareStatus(userId);
        for (String p : SHARE_PLATFORMS) {
            if ("1".equals(fields.get(p)) && num(status.get(p)) == 0) {
                status.put(p, 1);
                u.put("leafCount", num(u.get("leafCount")) + LEAVES_FOR_SHARE);
                log.accept("Share reward: user " + userId + " " + p + " +" + LEAVES_FOR_SHARE + " leaves");
            }
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- FAQ, reports, misc content

    private static Map<String, Object> tip(String title, String content) {
        return map("title", title, "content", content, "imgUrl", "");
    }

    private static final List<Map<String, Object>> QA = List.of(
            map("name", "账号", "contentList", List.of(
                    tip("怎么修改密码？", "打开个人中心，点头像进入个人资料，选择修改密码即可。"),
                    tip("忘记密码怎么办？", "在密码登录页点“忘记密码”，临时密码会发到你绑定的QQ邮箱或邮箱。"),
                    tip("怎么更换手机号？", "个人资料里选择更换手机号，用新号码收到的验证码确认即可。"))),
            map("name", "会员", "contentList", List.of(
                    tip("hope club有哪些权益？", "会员可以使用专属测试、领取礼券，并参与会员活动。"),
                    tip("优惠券怎么使用？", "加入会员时自动使用可用的优惠券，过期后不能再使用。"))),
            map("name", "其他", "contentList", List.of(
                    tip("怎么反馈问题？", "个人中心选择反馈，可以发文字或截图，客服会尽快回复。"),
                    tip("分享有奖励吗？", "每个平台第一次分享hope，可以获得30片叶子。"))));

    /** Titles served after the fixed ones; one without questions has no contentList. */
    final List<Map<String, Object>> moreQa = new ArrayList<>();

    Reply qaList() {
        List<Map<String, Object>> all = new ArrayList<>(QA);
        all.addAll(moreQa);
        return ok(all);
    }

    @SuppressWarnings("unchecked")
    Reply qaSearch(String key) {
        if (empty(key) || key.trim().isEmpty()) {
            return no("关键字不能为空");
        }
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> group : QA) {
            for (Map<String, Object> t : (List<Map<String, Object>>) group.get("contentList")) {
                if (str(t.get("title")).contains(key.trim()) || str(t.get("content")).contains(key.trim())) {
                    found.add(t);
                }
            }
        }
        return ok(found);
    }

    private final List<Map<String, Object>> accusationTypes = new ArrayList<>();

    /** The report types, numbered from 1 in this order. */
    void setAccusationTypes(String... names) {
        accusationTypes.clear();
        for (String name : names) {
            accusationTypes.add(map("id", accusationTypes.size() + 1, "typeName", name));
        }
    }

    Reply accusationTypes() {
        return ok(new ArrayList<>(accusationTypes));
    }

    Reply addAccusation(String kind, String userId, String typeId, String info, Map<String, String> about) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        boolean known = false;
        for (Map<String, Object> t : accusationTypes) {
            known |= str(t.get("id")).equals(typeId);
        }
        if (!known) {
            return no("必须选择举报类型");
        }
        if (empty(info) || info.trim().isEmpty()) {
            return no("举报内容不能为空");
        }
        Map<String, Object> a = map("id", nextId++, "kind", kind, "userId", userId, "accusationTypeId", typeId,
                "accusationInfo", info, "createDate", now());
        a.putAll(about);
        accusations.add(a);
        log.accept("Report " + kind + " from " + userId + ": type " + typeId + " " + info + " " + about);
        return ok(null);
    }

    private static final List<String> CAMP_FEEDBACK = List.of(
            "测试结果很准，帮我理清了很多想法。", "加入hope club之后，每天都有一点小进步。",
            "客服回复很快，体验很好。", "和朋友一起做了测试，聊了很久。");

    Reply campFeedback() {
        return ok(CAMP_FEEDBACK);
    }

    Reply switchConfig() {
        return ok(map("campCard", 1, "pay", 1, "wxLogin", 1, "setUp", 1, "share", 1, "subscribeAgreement", 1));
    }

    Reply cooperateInfo() {
        return ok(map("url", H5 + "cooperation.html", "title", "商务合作"));
    }

    Reply hopeSide(String userId) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        return ok(map("id", 1, "activityImg", "", "activityUrl", H5 + "hopeSide.html", "activityTitle", "hope周边",
                "activityTheme", "周边", "joinStatus", 0, "menuType", 0, "popUp", 0, "popUpTimes", 0));
    }

    Reply personalCard(List<String> userIds) {
        List<Object> list = new ArrayList<>();
        for (String id : userIds) {
            if (user(id) != null) {
                list.add(map("userId", Integer.parseInt(id), "mbti", null, "ninetype", null));
            }
        }
        Object self = list.isEmpty() ? null : list.get(0);
        return ok(map("list", list, "testListUrl", H5 + "testList.html", "mbtiUrl", H5 + "mbti.html",
                "nineTypeUrl", H5 + "nineType.html", "selfTest", self, "otherTest", null));
    }

    Reply promoteModule(String userId) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        return ok(map("psychology", map("psychologyUrl", H5 + "psychology.html"),
                "mbti", map("mbtiUrl", H5 + "mbti.html")));
    }

    /** Partner earnings come from paid orders of invited users; no order is ever paid here. */
    Reply partnerValue(String userId) {
        return user(userId) == null ? no("用户不存在") : ok(map("partnerValue", 0.0, "partnerAddValue", 0.0));
    }

    // ---------------------------------------------------------------- invitation and fans

    Reply invitationCode(String userId, String code) {
        Map<String, Object> me = user(userId);
        if (me == null) {
            return no("用户不存在");
        }
        if (empty(code)) {
            return no("邀请码不能为空哦！");
        }
        if (code.equals(me.get("hoperID"))) {
            return no("不能邀请自己");
        }
        Map<String, Object> inviter = null;
        for (Map<String, Object> u : users.values()) {
            if (code.equals(u.get("hoperID"))) {
                inviter = u;
            }
        }
        if (inviter == null) {
            return no("邀请码不存在");
        }
        Map<String, Object> out = userJson(inviter);
        out.put("codeUsed", num(me.get("codeUsed")));
        if (num(me.get("codeUsed")) == 0) {
            me.put("codeUsed", 1);
            log.accept("Invitation: user " + userId + " used code " + code + " of user " + inviter.get("id"));
        }
        return ok(out);
    }

    private Map<String, Object> fan(String userId, String fansId) {
        for (Map<String, Object> f : fans) {
            if (userId.equals(f.get("userId")) && fansId.equals(f.get("fansId"))) {
                return f;
            }
        }
        return null;
    }

    private static Map<String, Object> fanJson(Map<String, Object> f) {
        return f == null ? map("id", 0, "type", 0, "myAccompany", false)
                : map("id", f.get("id"), "type", f.get("type"), "myAccompany", true);
    }

    Reply getUserFans(String userId, String fansId) {
        if (user(userId) == null || user(fansId) == null) {
            return no("用户不存在");
        }
        return ok(fanJson(fan(userId, fansId)));
    }

    Reply beFans(String userId, String fansId) {
        if (user(userId) == null || user(fansId) == null) {
            return no("用户不存在");
        }
        if (userId.equals(fansId)) {
            return no("不能关注自己");
        }
        Map<String, Object> f = fan(userId, fansId);
        if (f == null) {
            f = map("id", nextId++, "type", 1, "userId", userId, "fansId", fansId);
            fans.add(f);
        }
        return ok(fanJson(f));
    }

    Reply delFans(String userId, String fansId) {
        fans.remove(fan(str(userId), str(fansId)));
        return ok(fanJson(null));
    }

    // ---------------------------------------------------------------- plans, coupons

    private static int[] plan(int payType) {
        for (int[] p : PLANS) {
            if (p[0] == payType) {
                return p;
            }
        }
        return null;
    }

    /** Coupons a user may receive now: one club coupon per plan, and a birthday coupon in the week of the birthday. */
    private List<Map<String, Object>> receivable(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        int year = LocalDate.now().getYear() - 2017;
        addTemplate(list, userId, "club-10", year + "周年礼券", 10, 3000, 1);
        addTemplate(list, userId, "club-11", year + "周年礼券", 11, 5000, 1);
        addTemplate(list, userId, "club-24", year + "周年礼券", 24, 10000, 1);
        LocalDate birthday = lastBirthday(userId);
        if (birthday != null && ChronoUnit.DAYS.between(birthday, LocalDate.now()) <= 7) {
            addTemplate(list, userId, "birthday-" + birthday.getYear(), "生日礼券", 10, 5000, 2);
        }
        return list;
    }

    private void addTemplate(List<Map<String, Object>> list, String userId, String key, String name, int payType,
                             int discount, int scopeType) {
        for (Map<String, Object> c : coupons) {
            if (userId.equals(c.get("userId")) && key.equals(c.get("key"))) {
                return;
            }
        }
        list.add(map("id", 0L, "name", name, "discount", discount, "discountType", 0, "payType", payType,
                "scopeType", scopeType, "expireDate", LocalDateTime.now().plusDays(30).format(TIME), "key", key));
    }

    private LocalDate lastBirthday(String userId) {
        String b = str(user(userId).get("birthday"));
        if (!b.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return null;
        }
        MonthDay md = MonthDay.from(LocalDate.parse(b));
        LocalDate today = LocalDate.now();
        LocalDate d = md.atYear(today.getYear());
        return d.isAfter(today) ? md.atYear(today.getYear() - 1) : d;
    }

    private static Map<String, Object> couponJson(Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.remove("userId");
        out.remove("used");
        out.remove("key");
        return out;
    }

    /** The user's unused coupons that have not expired. */
    private List<Map<String, Object>> held(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        String now = now();
        for (Map<String, Object> c : coupons) {
            if (userId.equals(c.get("userId")) && !Boolean.TRUE.equals(c.get("used"))
                    && str(c.get("expireDate")).compareTo(now) > 0) {
                list.add(c);
            }
        }
        return list;
    }

    private Map<String, Object> heldCoupon(String userId, long couponId) {
        for (Map<String, Object> c : held(userId)) {
            if (((Number) c.get("id")).longValue() == couponId) {
                return c;
            }
        }
        return null;
    }

    Reply payTypes(String userId) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        List<Object> list = new ArrayList<>();
        for (int[] p : PLANS) {
            Map<String, Object> best = null;
            for (Map<String, Object> c : held(userId)) {
                if (num(c.get("payType")) == p[0] && (best == null || num(c.get("discount")) > num(best.get("discount")))) {
                    best = c;
                }
            }
            list.add(map("payType", p[0], "amount", p[1], "originalAmount", p[2],
                    "coupon", best == null ? null : couponJson(best),
                    "giftDto", map("giftPrice", p[3], "claimCount", p[4], "couponCount", p[5])));
        }
        return ok(list);
    }

    Reply canReceiveCoupons(String userId) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : receivable(userId)) {
            list.add(couponJson(c));
        }
        return ok(list);
    }

    /** Receives every coupon the user may receive now; answers how many. */
    Reply receiveCoupons(String userId) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        List<Map<String, Object>> list = receivable(userId);
        for (Map<String, Object> c : list) {
            c.put("id", nextId++);
            c.put("userId", userId);
            c.put("used", false);
            coupons.add(c);
            log.accept("Coupon " + c.get("id") + " to user " + userId + ": " + c.get("name") + " "
                    + c.get("discount") + " for payType " + c.get("payType"));
        }
        return ok(list.size());
    }

    Reply pickCoupons(String userId, Collection<Integer> scopeTypes) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : held(userId)) {
            if (scopeTypes == null || scopeTypes.contains(num(c.get("scopeType")))) {
                list.add(couponJson(c));
            }
        }
        return ok(list);
    }

    Reply birthdayCoupon(String userId) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        LocalDate birthday = lastBirthday(userId);
        boolean received = false;
        for (Map<String, Object> c : coupons) {
            received |= birthday != null && userId.equals(c.get("userId"))
                    && ("birthday-" + birthday.getYear()).equals(c.get("key"));
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : receivable(userId)) {
            if (num(c.get("scopeType")) == 2) {
                list.add(couponJson(c));
            }
        }
        boolean timeout = birthday == null || ChronoUnit.DAYS.between(birthday, LocalDate.now()) > 7;
        return ok(map("received", received, "timeout", timeout, "couponList", list));
    }

    long addCoupon(String userId, int payType, int discount) {
        Map<String, Object> c = map("id", nextId++, "name", "礼券", "discount", discount, "discountType", 0,
                "payType", payType, "scopeType", 1, "expireDate", LocalDateTime.now().plusDays(30).format(TIME),
                "key", "test-" + nextId, "userId", userId, "used", false);
        coupons.add(c);
        return (Long) c.get("id");
    }

    // ---------------------------------------------------------------- membership

    private static final int[] GIFT_PLAN = {0, 10, 11, 0, 24, 28};

    /** Membership without payment: only with the user's coupon covering the whole price of the plan. */
    Reply giveHopeGift(String userId, int giftType, long couponId) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            return no("用户不存在");
        }
        int[] p = giftType > 0 && giftType < GIFT_PLAN.length ? plan(GIFT_PLAN[giftType]) : null;
        if (p == null) {
            return no("礼物类型不正确");
        }
        Map<String, Object> c = heldCoupon(userId, couponId);
        if (c == null || num(c.get("discount")) < p[1]) {
            return no("需要支付后才能加入");
        }
        c.put("used", true);
        LocalDate today = LocalDate.now();
        String end = str(u.get("vipEndTime"));
        LocalDate from = end.length() >= 10 && LocalDate.parse(end.substring(0, 10)).isAfter(today)
                ? LocalDate.parse(end.substring(0, 10)) : today;
        LocalDate until = p[0] == 10 ? from.plusYears(1) : today.plusYears(100);
        if (until.toString().compareTo(end) > 0) {
            u.put("vipEndTime", until.toString());
        }
        if (empty(str(u.get("vipStartTime")))) {
            u.put("vipStartTime", today.toString());
        }
        int level = p[0] == 10 ? 1 : p[0] == 11 ? 2 : 3;
        u.put("vipLevel", Math.max(num(u.get("vipLevel")), level));
        if (p[0] == 28) {
            u.put("partnerLevel", 5);
        }
        log.accept("Membership: user " + userId + " payType " + p[0] + " with coupon " + couponId
                + " until " + u.get("vipEndTime"));
        return ok(null);
    }

    /** The CpUser record: club membership as the server knows it. */
    Reply cpUser(String userId) {
        Map<String, Object> u = user(userId);
        if (u == null) {
            return no("用户不存在");
        }
        String end = str(u.get("vipEndTime"));
        boolean vip = !end.isEmpty() && end.compareTo(LocalDate.now().toString()) >= 0;
        return ok(map("userId", Integer.parseInt(userId), "nickName", u.get("nickName"),
                "headImgUrl", u.get("headImgUrl"), "sex", "F".equals(u.get("sex")) ? 0 : 1,
                "birthday", u.get("birthday"), "job", u.get("job"), "age", userJson(u).get("age"),
                "isVip", vip ? 1 : 0, "vipRank", u.get("vipLevel"), "vipStartTime", u.get("vipStartTime"),
                "vipEndTime", u.get("vipEndTime"), "jujuNum", 0, "isJoined", 0));
    }

    // ---------------------------------------------------------------- orders (never paid here)

    private int orderAmount(String userId, int payType, int asked, long couponId) {
        int[] p = plan(payType);
        if (p == null) {
            return asked > 0 ? asked : PRODUCT_PRICE;
        }
        if (payType == 28) {
            return asked >= p[1] ? asked : 0;
        }
        Map<String, Object> c = couponId > 0 ? heldCoupon(userId, couponId) : null;
        return Math.max(0, p[1] - (c == null ? 0 : num(c.get("discount"))));
    }

    private Reply newOrder(String kind, String userId, int payType, int amount, int platform, int count,
                           Map<String, String> extra) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        if (amount <= 0) {
            return no("订单金额不正确");
        }
        int id = orders.size() + 1;
        String num = "HO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", id);
        Map<String, Object> o = map("ordersId", id, "wxOrdersNum", num, "payType", payType, "amount", amount,
                "notifyResult", 0, "platFrom", platform,
                "ordersInfo", platform == 1 ? "out_trade_no=" + num + "&total_amount=" + amount / 100.0 + "&subject=hope" : "",
                "userId", userId, "kind", kind, "count", count, "createDate", now(), "cancelled", false,
                "params", new LinkedHashMap<>(extra));
        orders.add(o);
        log.accept("Order " + num + ": " + kind + " payType " + payType + " amount " + amount + " platform "
                + platform + " user " + userId + " (unpaid)");
        return ok(payLog(o));
    }

    private static Map<String, Object> payLog(Map<String, Object> o) {
        return map("wxOrdersNum", o.get("wxOrdersNum"), "payType", o.get("payType"), "amount", o.get("amount"),
                "notifyResult", o.get("notifyResult"), "ordersId", o.get("ordersId"),
                "ordersInfo", o.get("ordersInfo"), "platFrom", o.get("platFrom"));
    }

    /**
     * createCampOrder / createTutorOrder: userId, payType, platform and the H5 product keys. Pay type 23 (a partner
     * switching to diamond) takes the price from the club money the partner has paid, so it needs that much paid.
     */
    Reply campOrder(String kind, Map<String, String> q) {
        int payType = parseInt(q.get("payType"), 0);
        if (payType == 23 && user(q.get("userId")) != null && paidClubMoney(q.get("userId")) < plan(24)[1]) {
            return no("合伙人扶持金额不足");
        }
        int amount = orderAmount(q.get("userId"), payType == 23 ? 24 : payType, parseInt(q.get("amount"), 0),
                parseInt(q.get("couponId"), 0));
        return newOrder(kind, q.get("userId"), payType, amount, parseInt(q.get("platform"), 0), 1, q);
    }

    Reply productOrder(String userId, int count, int platform) {
        if (count <= 0) {
            return no("数量不正确");
        }
        return newOrder("product", userId, 0, count * PRODUCT_PRICE, platform, count, Map.of());
    }

    Reply payOrder(String kind, String userId, int amount, int payType, long couponId, int platform) {
        return newOrder(kind, userId, payType, orderAmount(userId, payType, amount, couponId), platform, 1, Map.of());
    }

    /**
     * WeChat's pay-order service: a prepay id for an unpaid WeChat order of that amount (cents). Paying happens in
     * WeChat, which is not here, so the order stays unpaid.
     */
    Reply wxUnifiedOrder(String num, int fee) {
        // WeChat checks the request's signature and merchant fields before making a prepay id.
        // This stub checks no signature, only that the order number, WeChat platform, unpaid state
        // and fee all match. Its answer also lacks the appid, mch_id, nonce_str and sign that
        // WeChat returns.
        for (Map<String, Object> o : orders) {
            if (o.get("wxOrdersNum").equals(num) && num(o.get("platFrom")) == 0 && num(o.get("notifyResult")) == 0
                    && num(o.get("amount")) == fee) {
                log.accept("WeChat prepay wx" + num + " for order " + num + " (unpaid)");
                return ok(map("return_code", "SUCCESS", "result_code", "SUCCESS", "prepay_id", "wx" + num,
                        "trade_type", "APP"));
            }
        }
        return ok(map("return_code", "SUCCESS", "result_code", "FAIL", "err_code_des", "ORDERNOTEXIST"));
    }

    Reply getPayLog(String num) {
        for (Map<String, Object> o : orders) {
            if (o.get("wxOrdersNum").equals(num)) {
                return ok(payLog(o));
            }
        }
        return no("订单不存在");
    }

    Reply productOrders(String userId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (str(userId).equals(o.get("userId")) && "product".equals(o.get("kind"))
                    && !Boolean.TRUE.equals(o.get("cancelled"))) {
                list.add(map("id", o.get("ordersId"), "ordersNum", o.get("wxOrdersNum"), "count", o.get("count"),
                        "amount", o.get("amount"), "notifyResult", o.get("notifyResult"),
                        "createDate", o.get("createDate")));
            }
        }
        return ok(list);
    }

    Reply cancelMallOrder(int id) {
        for (Map<String, Object> o : orders) {
            if (num(o.get("ordersId")) == id && "product".equals(o.get("kind")) && !Boolean.TRUE.equals(o.get("cancelled"))) {
                o.put("cancelled", true);
                log.accept("Order " + o.get("wxOrdersNum") + " cancelled");
                return ok(null);
            }
        }
        return no("订单不存在");
    }

    /** Club money the user has paid (paid orders only). */
    Reply clubPayedValue(String userId) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        return ok(map("clubPayedValue", paidClubMoney(userId), "canOneYearBalancePay", 0));
    }

    private long paidClubMoney(String userId) {
        long paid = 0;
        for (Map<String, Object> o : orders) {
            if (userId.equals(o.get("userId")) && num(o.get("notifyResult")) == 1 && plan(num(o.get("payType"))) != null) {
                paid += num(o.get("amount"));
            }
        }
        return paid;
    }

    /** The payment the user used last: "wx" or "ali". */
    Reply payment(String userId) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        String last = "wx";
        for (Map<String, Object> o : orders) {
            if (userId.equals(o.get("userId"))) {
                last = num(o.get("platFrom")) == 1 ? "ali" : "wx";
            }
        }
        return ok(last);
    }

    Reply reportPayTimes(String userId, String viewType, String orderNum) {
        if (user(userId) == null) {
            return no("用户不存在");
        }
        payReports.add(map("userId", userId, "viewType", viewType, "wxOrderNum", orderNum, "createDate", now()));
        log.accept("Pay report: user " + userId + " viewType " + viewType + " order " + orderNum);
        return ok(null);
    }

    static int parseInt(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- test hooks

    void setUserStatus(String mobile, int status) {
        Map<String, Object> u = byMobile(mobile);
        if (u == null) {
            throw new IllegalArgumentException("no user with mobile " + mobile);
        }
        u.put("status", status);
    }

    /** The stored record of the user with that mobile (for test-only set-ups in package backend), or null. */
    Map<String, Object> record(String mobile) {
        return byMobile(mobile);
    }

    String addUser(String mobile) {
        Map<String, Object> u = byMobile(mobile);
        return str((u == null ? newUser(mobile) : u).get("hoperID"));
    }

    Map<String, Object> userOf(String mobile) {
        return userJson(byMobile(mobile));
    }

    String userIdOf(String mobile) {
        Map<String, Object> u = byMobile(mobile);
        return u == null ? null : str(u.get("id"));
    }
}
