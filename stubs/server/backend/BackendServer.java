// Stand-in for the app's backend (https://main.site.example/services/), which can't be had: a small HTTP server on
// 127.0.0.1 with the endpoints the app's Retrofit interfaces call (api/service/*), answering in the app's envelope
// {"status":1,"message":"…","datas":…} from the in-memory state in BackendState, plus GET /files/<name> for downloads
// and, under the same base URL, the two calls of WeChat's sign-in service (sns/…, plain JSON) that binding makes and
// WeChat's pay-order call (pay/unifiedorder, XML) that WeChat pay makes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** One request: query, form and multipart text fields in {@code p}, a JSON body in {@code json}. */
    static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        final List<String> vars = new ArrayList<>();
        JsonObject json;

        String s(String key) {
            if (p.containsKey(key)) {
                return p.get(key);
            }
            JsonElement e = json == null ? null : json.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
                return e.getAsBigDecimal().stripTrailingZeros().toPlainString();
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key) {
            return BackendState.parseInt(s(key), 0);
        }

        /** The first uploaded file's name and bytes, null when none was sent. */
        String fileName() {
            return fileNames.values().stream().findFirst().orElse(null);
        }

        byte[] file() {
            return files.values().stream().findFirst().orElse(null);
        }

        String var(int index) {
            return vars.get(index);
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            if (json != null && json.has(key) && json.get(key).isJsonArray()) {
                for (JsonElement e : json.getAsJsonArray(key)) {
                    out.add(e.getAsJsonPrimitive().isNumber()
                            ? e.getAsBigDecimal().stripTrailingZeros().toPlainString() : e.getAsString());
                }
            }
            return out;
        }
    }

    private record Route(String verb, String[] parts, Function<Req, BackendState.Reply> handler) {
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int DEFAULT_FILE_SIZE = 256 * 1024;

    private final HttpServer http;
    private final ExecutorService pool;
    final BackendState st;
    private final List<String> log = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean echo;

    private BackendServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.st = new BackendState(rootUrl(), this::log);
        routes();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, pool);
        http.start();
        return server;
    }

    /** http://127.0.0.1:&lt;port&gt;/services/ */
    public String baseUrl() {
        return rootUrl() + "services/";
    }

    /** http://127.0.0.1:&lt;port&gt;/files/&lt;name&gt; (any name serves some bytes; uploaded images are kept there). */
    public String fileUrl(String name) {
        return rootUrl() + "files/" + name;
    }

    private String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The lines logged so far, newest last: requests ("POST userService/login -> 1 成功"), SMS codes, mails, orders … */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        if (echo) {
            System.out.println(line);
        }
    }

    /** The text healthcheck/prod/1 answers ("" = healthy). */
    public void setFault(String fault) {
        synchronized (st) {
            st.fault = fault == null ? "" : fault;
        }
    }

    /** The notice v2/hope/pressureCheck answers (null = none). */
    public void setPressureNotice(String notice) {
        synchronized (st) {
            st.pressureNotice = notice;
        }
    }

    /** The record appVersionService/androidVersion answers; the default is version "1" (no update). */
    public void setAppVersion(String version, String apkUrl, int forceUpdate, String desc) {
        synchronized (st) {
            st.appVersion.put("version", version);
            st.appVersion.put("apkUrl", apkUrl);
            st.appVersion.put("forceUpdate", forceUpdate);
            st.appVersion.put("versionDesc", desc);
        }
    }

    /** The report types the server starts with. */
    public static final String[] ACCUSATION_TYPES = {"垃圾广告", "色情低俗", "人身攻击", "违法信息", "其他"};

    /** The report types accusationService/getAccusationTypes answers, numbered from 1 (none: no names). */
    public void setAccusationTypes(String... names) {
        synchronized (st) {
            st.setAccusationTypes(names);
        }
    }

    /** Sets the account status of the user with that mobile (-1 = banned). */
    public void setUserStatus(String mobile, int status) {
        synchronized (st) {
            st.setUserStatus(mobile, status);
        }
    }

    /** The id of the user with that mobile, or null. */
    public String userId(String mobile) {
        synchronized (st) {
            return st.userIdOf(mobile);
        }
    }

    /** Sends the user a system message (shown first in the notification list). */
    public void addMessage(String userId, String title, String text) {
        synchronized (st) {
            st.addMessage(userId, title, text);
        }
    }

    /** A system message whose row opens {@code className} (a screen or popup name) with {@code params}. */
    public void addMessage(String userId, String title, String text, String className, Map<String, Object> params) {
        synchronized (st) {
            Map<String, Object> m = st.addMessage(userId, title, text);
            m.put("androidClassName", className);
            m.put("androidParams", params);
            m.put("linkType", 1);
            m.put("linkTypeName", "查看详情");
        }
    }

    /** Gives the user a coupon of {@code discount} cents for plan {@code payType}; answers its id. */
    public long addCoupon(String userId, int payType, int discount) {
        synchronized (st) {
            return st.addCoupon(userId, payType, discount);
        }
    }

    /** Makes an account for that mobile, as a first sign-in would; answers its hoperID (the invitation code). */
    public String addUser(String mobile) {
        synchronized (st) {
            return st.addUser(mobile);
        }
    }

    /** The user with that mobile as the app receives it (User's fields), or null. */
    public Map<String, Object> user(String mobile) {
        synchronized (st) {
            return st.userOf(mobile);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.echo = true;
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routes

    private void route(String verbAndPath, Function<Req, BackendState.Reply> handler) {
        String[] vp = verbAndPath.split(" ");
        routes.add(new Route(vp[0], vp[1].split("/"), handler));
    }

    private void routes() {
        BackendState s = st;
        // UserServer
        route("POST checkCodeService/sendCheckCodeV2", r -> s.sendCheckCode(r.s("mobile"), r.i("codeType")));
        route("POST v2/user/loginBySecurityCode", r -> s.loginBySecurityCode(r.s("mobile"), r.s("securityCode"), r.s("wxOpenId")));
        route("POST userService/login", r -> s.login(r.s("mobile"), r.s("password")));
        route("POST v2/user/loginEasily", r -> s.loginEasily(r.s("phone")));
        route("POST userService/wxLogin", r -> s.wxLogin(r.s("code")));
        route("POST v2/user/getAccount", r -> s.getAccount(r.s("mobile")));
        route("POST v2/user/sendTempPwd", r -> s.sendTempPwd(r.s("mobile"), r.s("mail"), r.s("qq")));
        route("POST v2/user/initPassword", r -> s.initPassword(r.s("userId"), r.s("password")));
        route("POST userService/checkMobileWithWx", r -> s.checkMobileWithWx(r.s("mobile")));
        route("POST userService/setMobile", r -> s.setMobile(r.s("userId"), r.s("mobile"), r.s("securityCode")));
        route("POST userService/mobileIsExist", r -> s.mobileIsExist(r.s("mobile")));
        route("POST userService/changeMobile", r -> s.changeMobile(r.s("userId"), r.s("mobile"), r.s("securityCode")));
        route("POST userService/updateUserV2", r -> s.updateUser(r.p));
        route("POST userService/getWxBindStatusV2", r -> s.getWxBindStatus(r.s("wxOpenId")));
        route("POST userService/bindWx", r -> s.bindWx(r.s("userId"), r.s("wxOpenId"), r.s("wxFaceFilePath"), r.s("wxNickName"), false));
        route("POST userService/rebindWx", r -> s.bindWx(r.s("userId"), r.s("wxOpenId"), r.s("wxFaceFilePath"), r.s("wxNickName"), true));
        route("POST userService/unBindWx", r -> s.unBindWx(r.s("userId"), r.s("wxOpenId")));
        route("POST userService/unBindOtherAccount", r -> s.unBind(r.s("userId"), r.s("unBindType")));
        route("POST userService/getUserByIdAndMobile", r -> s.getUserByIdAndMobile(r.s("id"), r.s("mobile")));
        route("POST userService/getUserById", r -> s.getUserById(r.s("userId")));
        route("POST userService/getUserShareStatus", r -> s.getShareStatus(r.s("userId")));
        route("POST userService/updateUserShareStatus", r -> s.updateShareStatus(r.s("userId"), r.p));
        route("POST userFeedbackService/addUserFeedbackV2", r -> s.addFeedback(r.s("userId"), r.s("info"), r.fileName(), r.file()));
        route("POST userService/updateHeadImg", r -> s.updateHeadImg(r.s("userId"), r.fileName(), r.file()));
        route("POST userFeedbackService/getUserFeedbacks", r -> s.getFeedbacks(r.s("userId"), r.i("beginIndex"), r.i("perPageCount")));
        route("POST userFeedbackService/readReply", r -> s.readReply(r.s("userId")));
        route("GET userFeedbackService/getUnreadCount/{}", r -> s.feedbackUnreadCount(r.var(0)));
        route("POST userOperationService/getUserOperationCount", r -> s.operationCount(r.s("userId")));
        route("GET v2/user/getPartnerValue/{}", r -> s.partnerValue(r.var(0)));
        route("POST v2/test/personalCard", r -> s.personalCard(r.list("userIds")));
        route("POST v2/writeOff", r -> s.writeOff(r.s("userId")));
        route("POST v2/user/reportPayTimes", r -> s.reportPayTimes(r.s("userId"), r.s("viewType"), r.s("wxOrderNum")));
        route("GET v2/camp/getUserFeedback", r -> s.campFeedback());
        // OtherServer
        route("POST appVersionService/androidVersion", r -> BackendState.ok(new LinkedHashMap<>(s.appVersion)));
        route("GET v2/switchConfig/getSwitchConfig", r -> s.switchConfig());
        route("GET v2/hope/getCooperateInfo", r -> s.cooperateInfo());
        route("POST v2/getClubPayedValue/{}", r -> s.clubPayedValue(r.var(0)));
        route("POST accusationService/getAccusationTypes", r -> s.accusationTypes());
        route("POST accusationService/addAccusation", r -> s.addAccusation("content", r.s("userId"),
                r.s("accusationTypeId"), r.s("accusationInfo"), pick(r, "hopeId", "hopeReplyId")));
        route("POST accusationService/addAccusationV2", r -> s.addAccusation("tape", r.s("userId"),
                r.s("accusationTypeId"), r.s("accusationInfo"), pick(r, "hopeId", "tapeId", "defendantId")));
        route("POST accusationService/addAccusationV3", r -> s.addAccusation("other", r.s("userId"),
                r.s("accusationTypeId"), r.s("accusationInfo"), pick(r, "subHopeId")));
        route("POST healthcheck/prod/1", r -> BackendState.ok(s.fault));
        route("GET v2/hope/pressureCheck", r -> BackendState.ok(s.pressureNotice));
        // PayService
        route("GET v2/pay/getPayTypeListV4/{}", r -> s.payTypes(r.var(0)));
        route("GET v2/coupon/getCanReceiveCouponInfoV2/{}", r -> s.canReceiveCoupons(r.var(0)));
        route("POST v2/coupon/receiveCouponV2", r -> s.receiveCoupons(r.s("userId")));
        route("POST v2/coupon/pick/{}", r -> s.pickCoupons(r.var(0), null));
        route("POST v2/coupon/pickByScopeTypes", r -> s.pickCoupons(r.s("userId"),
                r.list("scopeTypes").stream().map(Integer::valueOf).toList()));
        route("GET v2/coupon/getCanReceiveBirthdayCoupon/{}", r -> s.birthdayCoupon(r.var(0)));
        route("GET v2/pay/getPayment/{}", r -> s.payment(r.var(0)));
        route("POST payService/getPayLog", r -> s.getPayLog(r.s("wxOrdersNum")));
        route("POST payService/createCampOrder", r -> s.campOrder("camp", r.p));
        route("POST payService/createTutorOrder", r -> s.campOrder("tutor", r.p));
        route("POST payService/placeProductOrder", r -> s.productOrder(r.s("userId"), r.i("count"), r.i("platform")));
        route("POST aliService/orderInfoV2", r -> s.payOrder("ali", r.s("userId"), r.i("amount"), r.i("payType"), r.i("couponId"), 1));
        route("POST payService/wxPayNum", r -> s.payOrder("wx", r.s("userId"), r.i("amount"), r.i("payType"), r.i("couponId"), 0));
        route("POST payService/getProductOrders", r -> s.productOrders(r.s("userId")));
        route("POST payService/cancelMallOrder", r -> s.cancelMallOrder(r.i("mallOrdersId")));
        // AccompanyService, HopeActivityService, HopeLinkService, UserFansServer
        route("GET accompany/getUserInfo/{}", r -> s.cpUser(r.var(0)));
        route("POST accompany/giveHopeGift", r -> s.giveHopeGift(r.s("userId"), r.i("giftType"), r.i("couponId")));
        route("GET hopeActivityService/getHopeSide/{}", r -> s.hopeSide(r.var(0)));
        route("POST v2/hoperLink/invitationCode", r -> s.invitationCode(r.s("userId"), r.s("code")));
        route("POST userFansService/getUserFansV2", r -> s.getUserFans(r.s("userId"), r.s("fansId")));
        route("POST userFansService/beFans", r -> s.beFans(r.s("userId"), r.s("fansId")));
        route("POST userFansService/delFans", r -> s.delFans(r.s("userId"), r.s("fansId")));
        // UserMessageServer, QaService, VideoService
        route("POST userMessageService/getUserMessages", r -> s.getMessages(r.s("userId"), r.i("pageNum"), r.i("perPageCount")));
        route("POST userMessageService/readMessages", r -> s.readMessages(r.s("userId")));
        route("POST userMessageService/getUnreadCount", r -> s.unreadCount(r.s("userId")));
        route("POST userMessageService/getNewestUserMessage", r -> s.newestMessage(r.s("userId")));
        route("POST v2/qa/list", r -> s.qaList());
        route("POST v2/qa/search", r -> s.qaSearch(r.s("key")));
        route("GET v2/video/getPromoteModule/{}", r -> s.promoteModule(r.var(0)));
        // WeChat's sign-in service (api.weixin.qq.com), asked by account binding; it answers plain JSON
        route("GET sns/oauth2/access_token", r -> s.wxAccessToken(r.s("code")));
        route("GET sns/userinfo", r -> s.wxUserInfo(r.s("access_token"), r.s("openid")));
        // WeChat's pay-order service (api.mch.weixin.qq.com), asked by WeChat pay; it takes and answers XML
        route("POST pay/unifiedorder", r -> s.wxUnifiedOrder(r.s("out_trade_no"), r.i("total_fee")));
    }

    private static Map<String, String> pick(Req r, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, r.s(k));
        }
        return m;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String verb = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/") && verb.equals("GET")) {
                serveFile(ex, URLDecoder.decode(path.substring("/files/".length()), StandardCharsets.UTF_8));
                return;
            }
            if (!path.startsWith("/services/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String rel = path.substring("/services/".length());
            Req req = new Req();
            Route route = match(verb, rel, req);
            if (route == null) {
                log(verb + " " + rel + " -> 404");
                send(ex, 404, "application/json", envelope(BackendState.no("接口不存在")));
                return;
            }
            parseQuery(ex.getRequestURI().getRawQuery(), req.p);
            parseBody(ex, req);
            BackendState.Reply reply;
            synchronized (st) {
                reply = route.handler.apply(req);
            }
            log(verb + " " + rel + " -> " + reply.status + " " + reply.message);
            if (rel.startsWith("pay/")) {
                send(ex, 200, "text/xml; charset=utf-8", xml(reply.datas));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8",
                    rel.startsWith("sns/") ? GSON.toJson(reply.datas).getBytes(StandardCharsets.UTF_8) : envelope(reply));
        } catch (RuntimeException e) {
            log("error: " + e);
            send(ex, 500, "application/json", envelope(BackendState.no("服务器异常")));
        } finally {
            ex.close();
        }
    }

    private Route match(String verb, String rel, Req req) {
        String[] parts = rel.split("/");
        for (Route r : routes) {
            if (!r.verb.equals(verb) || r.parts.length != parts.length) {
                continue;
            }
            List<String> vars = new ArrayList<>();
            boolean same = true;
            for (int i = 0; i < parts.length && same; i++) {
                if (r.parts[i].equals("{}")) {
                    vars.add(URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                } else {
                    same = r.parts[i].equals(parts[i]);
                }
            }
            if (same) {
                req.vars.addAll(vars);
                return r;
            }
        }
        return null;
    }

    private static byte[] envelope(BackendState.Reply reply) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", reply.status);
        m.put("message", reply.message);
        m.put("datas", reply.datas);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    /** WeChat's XML: {@code <xml><key>value</key>…</xml>}. */
    private static byte[] xml(Object fields) {
        // WeChat's pay service wraps its string values in CDATA sections. This stub writes each
        // value raw, without CDATA or escaping.
        StringBuilder out = new StringBuilder("<xml>");
        ((Map<?, ?>) fields).forEach((k, v) -> out.append('<').append(k).append('>').append(v).append("</").append(k).append('>'));
        return out.append("</xml>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.p);
        } else if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            req.json = e.isJsonObject() ? e.getAsJsonObject() : null;
        } else if (type.startsWith("text/xml")) {
            Matcher m = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(new String(body, StandardCharsets.UTF_8));
            while (m.find()) {
                req.p.put(m.group(1), m.group(2));
            }
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), req);
            }
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + blank.length);
            if (next < 0) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
            Matcher name = PART_NAME.matcher(head);
            Matcher file = PART_FILE.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    req.files.put(name.group(1), data);
                    req.fileNames.put(name.group(1), file.group(1));
                } else {
                    req.p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Stored bytes (uploaded images) or, for any other name, some bytes made from the name; honours Range: bytes=N-. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (st) {
            data = st.files.get(name);
        }
        if (data == null) {
            data = new byte[DEFAULT_FILE_SIZE];
            int seed = name.hashCode();
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (seed + i * 31);
            }
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        // Only the start of a range is read, so for a bounded request such as bytes=100-199 this
        // stub sends everything from byte 100 to the end. A standard HTTP server would send only
        // bytes 100 to 199.
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        if (m != null && m.find()) {
            int from = Integer.parseInt(m.group(1));
            if (from >= data.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                log("GET files/" + name + " (" + range + ") -> 416");
                send(ex, 416, "application/octet-stream", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            log("GET files/" + name + " (" + range + ") -> 206");
            send(ex, 206, "application/octet-stream", Arrays.copyOfRange(data, from, data.length));
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        log("GET files/" + name + " -> 200");
        send(ex, 200, "application/octet-stream", data);
    }
}
