/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on 127.0.0.1 at a
 * free port, serving every path that help/FastUrl (under /apps/) and http/RequestService name, with
 * {code, msg, data} replies (code 200 is success) shaped as the app's beans read them. Seeded from
 * server-seed.json; keeps what the app sends (users, SMS codes, patients, orders, comments, refunds,
 * addresses, uploads, messages) and answers from that state. Retrofit POSTs arrive encrypted
 * (http/EncryptRequestInterceptor): it decrypts them as the app's server would, with the DES key that
 * app and server share, or with its own RSA key pair, made at start, whose public half the app is
 * pointed at by the setting myzx.public_key. Nothing marks an order paid but markPaid, which only
 * tests call.
 */
package com.mobile.myzx.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public final class StandInServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    // one opaque colour for each kind of picture: doctors' avatars, banners, video covers, content covers, uploads not received
    private static final byte[] DOCTOR_PNG = png(0xFFAB91), BANNER_PNG = png(0x80CBC4), VIDEO_PNG = png(0x9FA8DA),
            CONTENT_PNG = png(0xC5E1A5), UPLOAD_PNG = png(0xFFE082), OTHER_PNG = png(0xE0E0E0);
    /** The DES key of apps/mpv1 posts, which the app (EncryptRequestInterceptor.WX_DESKEY) and its server share. */
    private static final String WX_DESKEY = "YOUR_WX_DES_KEY";
    private static final Object LOCK = new Object();
    private static KeyPair rsa;
    private static HttpServer http;
    private static String base;
    private static JsonObject seed;
    private static JsonObject version;
    private static final Map<String, JsonObject> users = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, JsonObject> uploads = new HashMap<>();
    private static final List<JsonObject> patients = new ArrayList<>(), addresses = new ArrayList<>(),
            prescriptions = new ArrayList<>(), orders = new ArrayList<>(), messages = new ArrayList<>(),
            comments = new ArrayList<>(), feedback = new ArrayList<>();
    private static int seq;
    private static final List<String> failing = new ArrayList<>();

    private StandInServer() {
    }

    /** Starts the server (fresh state from the seed) and returns its base url "http://127.0.0.1:PORT/". */
    public static synchronized String start() throws IOException, GeneralSecurityException {
        if (http != null) return base;
        rsa = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        try (InputStream in = StandInServer.class.getResourceAsStream("/server-seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        synchronized (LOCK) {
            reset();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        http = server;
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    /** The public half of this stand-in's RSA key pair (Base64 of its X.509 form), for the setting myzx.public_key. */
    public static String publicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    /** The SMS code last issued to this phone, or null: what the user would read on the phone. */
    public static String smsCode(String phone) {
        synchronized (LOCK) {
            return smsCodes.get(phone);
        }
    }

    /**
     * The payment arrived: a consultation order that asked to pay goes from created to paid, a prescription from
     * unpaid to shipping. False for an order that never asked to pay: no payment can arrive for it.
     */
    public static boolean markPaid(String orderId) {
        synchronized (LOCK) {
            JsonObject o = find(orders, "id", orderId);
            if (o != null && s(o, "state").equals("created")) {
                if (!o.has("pay")) return false;
                o.addProperty("state", "paid");
                o.addProperty("paid_at", now());
                o.getAsJsonObject("pay").addProperty("paid", true);
                message(s(o, "uid"), "支付成功", "您的问诊订单已支付，请等待医生接诊。", "2", o);
                notifyOrder(o);
                return true;
            }
            JsonObject p = find(prescriptions, "id", orderId);
            if (p == null || !s(p, "pay_status").equals("1")) return false;
            p.addProperty("pay_status", "2");
            p.addProperty("status", "3");
            p.addProperty("pay_time", time(now()));
            return true;
        }
    }

    /** A doctor takes a paid order (the first doctor of the asked title when none was chosen): in progress. */
    public static boolean acceptOrder(String orderId) {
        synchronized (LOCK) {
            JsonObject o = find(orders, "id", orderId);
            if (o == null || !s(o, "state").equals("paid")) return false;
            if (s(o, "doctor_id").isEmpty()) {
                JsonObject d = first(list("doctors"), x -> s(x, "dtid").equals(s(o, "title_id")));
                o.addProperty("doctor_id", s(d == null ? list("doctors").get(0) : d, "doctor_id"));
            }
            o.addProperty("state", "inprogress");
            o.addProperty("accepts_time", now());
            message(s(o, "uid"), "医生已接诊", "医生已接诊，请及时查看问诊消息。", "3", o);
            notifyOrder(o);
            return true;
        }
    }

    /** The doctor writes the summary of an ended consultation. */
    public static boolean summarize(String orderId, String disease, String opinion, String desc) {
        synchronized (LOCK) {
            JsonObject o = find(orders, "id", orderId);
            if (o == null || !s(o, "state").equals("ended")) return false;
            o.add("summary", obj("disease", disease, "opinion", opinion, "desc", desc, "time", now()));
            message(s(o, "uid"), "问诊总结", "医生已填写问诊总结。", "4", o);
            notifyOrder(o);
            return true;
        }
    }

    /** The ended phone consultation's call recording is kept: its order's audiourl; returns that url, or null. */
    public static String recordCall(String orderId) {
        synchronized (LOCK) {
            JsonObject o = find(orders, "id", orderId);
            if (o == null || !s(o, "kind").equals("phone") || !s(o, "state").equals("ended")) return null;
            // The url names a file under media/, as do the video and voice urls built below, but
            // handle serves nothing there. Such a path reaches route, matches no case and is
            // answered 404, so no recording can be fetched.
            o.addProperty("audiourl", base + "media/call" + orderId + ".mp3");
            return s(o, "audiourl");
        }
    }

    /** The triage desk refers a paid order no doctor took yet back to the patient (to change it, or be refunded). */
    public static boolean referBack(String orderId) {
        synchronized (LOCK) {
            JsonObject o = find(orders, "id", orderId);
            if (o == null || !s(o, "state").equals("paid")) return false;
            o.addProperty("referred", true);
            notifyOrder(o);
            return true;
        }
    }

    /** The refund an order waits for (refund applied, or a paid order cancelled) is paid back. */
    public static boolean finishRefund(String orderId) {
        synchronized (LOCK) {
            JsonObject o = find(orders, "id", orderId);
            if (o == null || !o.has("refund") || o.getAsJsonObject("refund").has("done")) return false;
            o.addProperty("state", "refunded");
            o.getAsJsonObject("refund").addProperty("done", now());
            message(s(o, "uid"), "退款成功", "您的问诊费用已原路退回。", "7", o);
            return true;
        }
    }

    /** What feedback/submit kept (uid, content, type, imgs as urls, time), as JSON. */
    public static String feedbackJson() {
        synchronized (LOCK) {
            return GSON.toJson(feedback);
        }
    }

    /** Sets the latest version record that getUpdateVerson answers from. */
    public static void setLatestVersion(int versionCode, String versionName, String forceUpdate, String desc) {
        synchronized (LOCK) {
            version = obj("version_code", versionCode, "new_version", versionName, "force_update", forceUpdate,
                    "desc", desc, "download_url", base + "download/app-" + versionName + ".apk");
        }
    }

    /** Hands a TextMessage to the IM stand-in as the IM cloud would; a private conversation when target and sender are one. */
    public static void deliverImText(String targetId, String fromUserId, String content, String extraJson) {
        TextMessage text = TextMessage.obtain(content);
        text.setExtra(extraJson);
        Message message = Message.obtain(targetId, targetId.equals(fromUserId)
                ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, text);
        message.setSenderUserId(fromUserId);
        RongIMClient.deliverFromCloud(message);
    }

    /** The next request to this path (as FastUrl or RequestService names it, e.g. "apps/user/login") fails with HTTP 500. */
    public static void failNext(String path) {
        synchronized (LOCK) {
            failing.add(path);
        }
    }

    /** Tells the app over IM that an order changed, when an IM stand-in runs here (Robolectric). */
    private static void notifyOrder(JsonObject o) {
        String type = s(o, "kind").equals("phone") ? "1" : "2";
        try {
            deliverImText("m_000001", "m_000001", "订单状态已更新",
                    GSON.toJson(obj("order_id", s(o, "id"), "status", String.valueOf(detailStatus(o)), "type", type)));
        } catch (RuntimeException | LinkageError noAndroidMainLooper) {
            // a plain JVM test: no IM to tell
        }
    }

    private static void reset() {
        version = seed.getAsJsonObject("version").deepCopy();
        users.clear();
        tokens.clear();
        smsCodes.clear();
        uploads.clear();
        for (List<JsonObject> l : Arrays.asList(patients, addresses, prescriptions, orders, messages, comments, feedback)) l.clear();
        for (JsonObject u : list("users")) users.put(s(u, "uid"), u.deepCopy());
        copy("patients", patients);
        copy("addresses", addresses);
        copy("prescriptions", prescriptions);
        copy("comments", comments);
        for (JsonObject u : users.values()) message(s(u, "uid"), "欢迎使用", "欢迎使用在线问诊，祝您健康！", "1", null);
        seq = 20000;
    }

    /** An opaque 8x8 PNG of one colour. */
    private static byte[] png(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req(ex);
            if (path.startsWith("/img/")) {
                type = "image/png";
                String name = path.substring(5);
                out = name.startsWith("doctor") ? DOCTOR_PNG : name.startsWith("banner") ? BANNER_PNG
                        : name.matches("v\\d.*") ? VIDEO_PNG : name.matches("c\\d.*") ? CONTENT_PNG : OTHER_PNG;
            } else if (path.startsWith("/uploads/")) {
                JsonObject u;
                synchronized (LOCK) {
                    u = uploads.get(path.substring(9).replaceAll("\\..*", ""));
                }
                type = u == null ? "image/png" : "image/jpeg";
                out = u == null ? UPLOAD_PNG : Base64.getDecoder().decode(s(u, "bytes"));
            } else if (path.startsWith("/clause/")) {
                JsonObject c = first(list("clauses"), x -> path.equals("/clause/" + s(x, "type") + ".html"));
                type = "text/html; charset=utf-8";
                out = c == null ? null : ("<html><head><meta charset=\"utf-8\"><title>" + s(c, "title") + "</title></head><body><h3>"
                        + s(c, "title") + "</h3><p>" + s(c, "body") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject reply = null;
                try {
                    decrypt(r); // outside the lock: it touches no state
                } catch (GeneralSecurityException | RuntimeException e) {
                    reply = fail(400, "请求数据无法解密");
                }
                if (reply == null) {
                    synchronized (LOCK) {
                        if (failing.remove(path.substring(1))) throw new IllegalStateException("failing as asked");
                        reply = route(path.startsWith("/") ? path.substring(1) : path, r);
                    }
                }
                out = reply == null ? null : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) {
                status = 404;
                out = GSON.toJson(reply(404, "not found: " + path, null)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(reply(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject route(String path, Req r) {
        JsonObject u = user(r);
        switch (path) {
            // ---- fastlib (BuildConfig.BASE_URL = .../apps/) ----
            case "apps/user/sendMsg": {
                String phone = r.get("mobile");
                if (!phone.matches("1\\d{10}")) return fail(400, "请输入正确的手机号");
                // Four random digits, 0000 to 9999, are kept only in smsCodes for smsCode to read;
                // no SMS is sent. A new request for the same phone replaces the code issued
                // before.
                String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
                smsCodes.put(phone, code);
                return ok(obj());
            }
            case "apps/user/login": {
                String phone = r.get("account");
                if (!checkCode(phone, r.get("code"))) return fail(400, "验证码错误");
                JsonObject user = first(new ArrayList<>(users.values()), x -> s(x, "phone").equals(phone));
                if (user == null) {
                    String uid = String.valueOf(++seq);
                    user = obj("uid", uid, "phone", phone, "nickname", "用户" + phone.substring(7), "avatar", "", "status", "1");
                    users.put(uid, user);
                    message(uid, "欢迎使用", "欢迎使用在线问诊，祝您健康！", "1", null);
                }
                return ok(obj("token", token("tk", s(user, "uid")), "user", user));
            }
            case "apps/user/logout":
                if (u == null) return fail(403, "请先登录");
                tokens.values().removeIf(s(u, "uid")::equals);
                return ok(obj());
            case "apps/user/cancellation":
                if (u == null) return fail(403, "请先登录");
                users.remove(s(u, "uid"));
                tokens.values().removeIf(s(u, "uid")::equals);
                return ok(obj());
            case "apps/user/savePhone": {
                if (u == null) return fail(403, "请先登录");
                String phone = r.get("phone");
                if (!checkCode(phone, r.get("code"))) return fail(400, "验证码错误");
                if (r.get("type").equals("1")) return s(u, "phone").equals(phone) ? ok(obj()) : fail(400, "手机号与当前绑定的不一致");
                if (first(new ArrayList<>(users.values()), x -> s(x, "phone").equals(phone)) != null) return fail(400, "该手机号已被绑定");
                u.addProperty("phone", phone);
                return reply(200, "手机号修改成功", obj());
            }
            case "apps/user/rongToken":
                // The Rong cloud accepts only tokens that its own server API issues. This
                // "imtoken-" form is accepted only by the RongIMClient stub's connect, which reads
                // the user id back out of it.
                return u == null ? fail(403, "请先登录") : ok(obj("token", "imtoken-" + s(u, "uid")));
            case "apps/public/getUpdateVerson": {
                boolean newer = version.get("version_code").getAsInt() > toInt(r.get("versionCode"));
                return ok(obj("verCode", newer ? 200520 : 200000, "items", version));
            }
            case "apps/bbs/get_clause":
                return clause(r.get("type"));
            case "apps/public/uploadImg": {
                byte[] img = r.files.get("image");
                if (img == null || img.length == 0) return fail(400, "请选择图片");
                String id = String.valueOf(++seq);
                String url = base + "uploads/" + id + ".jpg";
                uploads.put(id, obj("id", id, "url", url, "name", r.fileNames.get("image"), "bytes", Base64.getEncoder().encodeToString(img)));
                return ok(obj("id", id, "url", url));
            }
            case "apps/feedback/submit":
                if (u == null) return fail(403, "请先登录");
                if (r.get("content").trim().isEmpty()) return fail(400, "请填写反馈内容");
                feedback.add(obj("uid", s(u, "uid"), "content", r.get("content"), "type", r.get("type"), "imgs", imageUrls(r.get("img")), "time", now()));
                return ok(obj());
            case "apps/patient/lists": {
                if (u == null) return fail(403, "请先登录");
                List<JsonObject> mine = mine(patients, u);
                JsonArray out = new JsonArray();
                for (JsonObject p : page(mine, toInt(r.get("p")), toInt(r.get("limit")))) {
                    JsonObject x = p.deepCopy();
                    x.addProperty("sex", s(p, "sex").equals("1") ? "男" : "女");
                    x.addProperty("birthdate", age(s(p, "birthdate")));
                    out.add(x);
                }
                return ok(obj("lists", out, "count", mine.size()));
            }
            case "apps/patient/create": {
                if (u == null) return fail(403, "请先登录");
                if (r.get("uname").trim().isEmpty()) return fail(400, "请填写姓名");
                JsonObject p = r.get("id").isEmpty() ? null : find(mine(patients, u), "id", r.get("id"));
                if (p == null) patients.add(p = obj("id", String.valueOf(++seq), "uid", s(u, "uid")));
                for (String k : new String[]{"relation", "relation_type", "uname", "sex", "birthdate", "phonenumber", "idcard",
                        "height", "weight", "smokes", "drinking", "diet", "defecation", "drug"}) {
                    if (r.p.containsKey(k)) p.addProperty(k, r.get(k));
                }
                return ok(obj("id", s(p, "id")));
            }
            case "apps/patient/delUser": {
                if (u == null) return fail(403, "请先登录");
                List<String> ids = Arrays.asList(r.get("ids").split(","));
                return patients.removeIf(p -> s(p, "uid").equals(s(u, "uid")) && ids.contains(s(p, "id"))) ? ok(obj()) : fail(404, "档案不存在");
            }
            case "apps/message/getSystemSum":
                return u == null ? fail(403, "请先登录") : ok(obj("num", (int) mine(messages, u).stream().filter(m -> s(m, "read").equals("0")).count()));
            case "apps/message/messageList": {
                if (u == null) return fail(403, "请先登录");
                List<JsonObject> mine = mine(messages, u);
                mine.sort(Comparator.comparing((JsonObject m) -> toInt(s(m, "id"))).reversed());
                return ok(obj("items", page(mine, toInt(r.get("page")), toInt(r.get("size")))));
            }
            case "apps/message/readSystemMsg": {
                JsonObject m = u == null ? null : find(mine(messages, u), "id", r.get("id"));
                if (m == null) return fail(404, "消息不存在");
                m.addProperty("read", r.get("status").isEmpty() ? "1" : r.get("status"));
                return ok(obj());
            }
            case "apps/message/allRead":
                if (u == null) return fail(403, "请先登录");
                for (JsonObject m : mine(messages, u)) m.addProperty("read", "1");
                return ok(obj());
            case "apps/doctor/sorts":
                return ok(obj("items", seed.get("sorts")));
            case "apps/doctor/filters":
                return ok(obj("type", seed.get("servicetypes"), "price", seed.get("prices"), "title", seed.get("titles")));
            case "apps/doctor/citys": {
                JsonArray items = new JsonArray();
                for (JsonObject p : list("regions")) {
                    JsonArray sub = new JsonArray();
                    for (JsonElement c : p.getAsJsonArray("cities")) sub.add(obj("id", c.getAsJsonObject().get("id"), "name", s(c.getAsJsonObject(), "name")));
                    items.add(obj("id", p.get("id"), "name", s(p, "name"), "subclass", sub));
                }
                return ok(obj("items", items));
            }
            case "apps/doctor/departs":
                return ok(obj("items", seed.get("departs")));
            case "apps/doctor/searchdoctor":
                return searchDoctors(r);
            case "apps/doctor/doctorhome": {
                // vodid: the doctor's id as a video names it (VideoDetailsActivity sends the video's did)
                JsonObject d = doctor(r.get("doctorid").isEmpty() ? r.get("vodid") : r.get("doctorid"));
                if (d == null) return fail(404, "医生不存在");
                List<JsonObject> cs = doctorComments(s(d, "doctor_id"));
                return ok(obj("doctor", doctorOut(d), "comment", cs.subList(0, Math.min(3, cs.size()))));
            }
            case "apps/doctor/commentList": {
                JsonObject d = doctor(r.get("doctor_id"));
                if (d == null) return fail(404, "医生不存在");
                List<JsonObject> cs = doctorComments(s(d, "doctor_id"));
                return ok(obj("score", obj("evaluation", avg(cs, "doctor_service_star", "user_cure_star"),
                        "cure_star", avg(cs, "user_cure_star"), "opinion_star", avg(cs, "doctor_service_star")),
                        "list", page(cs, toInt(r.get("page")), toInt(r.get("size")))));
            }
            case "apps/schedule/list":
                return scheduleList(r);
            case "apps/schedule/show": {
                JsonObject day = scheduleDay(r.get("did"), toInt(r.get("week")));
                JsonArray slots = day == null || !day.has(r.get("noon")) ? new JsonArray() : day.getAsJsonArray(r.get("noon"));
                JsonArray out = new JsonArray();
                for (JsonElement t : slots) out.add(obj("time", t.getAsString(), "status", "1"));
                return ok(obj("list", out));
            }
            case "apps/visit/quickTextInfo":
            case "apps/phone/baseinfo":
                return baseInfo(u, r, path.equals("apps/phone/baseinfo"));
            case "apps/visit/quickText_yunInfo": {
                JsonObject d = doctor(r.get("id"));
                return d == null ? fail(404, "医生不存在") : ok(doctorOut(d));
            }
            case "apps/visit/createorder":
            case "apps/phone/createorder":
                return createOrder(u, r, path.equals("apps/phone/createorder"));
            case "apps/order/pay":
                return pay(u, r);
            case "apps/order/meAdvice": {
                if (u == null) return fail(403, "请先登录");
                List<JsonObject> mine = mine(orders, u);
                mine.removeIf(o -> s(o, "state").equals("created") || s(o, "state").equals("unpaid_cancelled"));
                mine.sort(Comparator.comparing((JsonObject o) -> o.get("created").getAsLong()).reversed());
                JsonArray items = new JsonArray();
                for (JsonObject o : page(mine, toInt(r.get("page")), toInt(r.get("size")))) {
                    JsonObject x = listItem(o);
                    JsonObject pi = x.getAsJsonObject("patient_info");
                    pi.addProperty("sex", s(pi, "sex").equals("1") ? "男" : "女");
                    String st = s(o, "state");
                    x.addProperty("order_status", st.equals("paid") ? "0" : st.equals("inprogress") ? "1" : "2");
                    items.add(x);
                }
                return ok(obj("items", items));
            }
            case "apps/visit/visitdetail":
            case "apps/phone/inquiryinfo": {
                JsonObject o = order(u, r.get(path.endsWith("visitdetail") ? "id" : "oid"));
                return o == null ? fail(404, "订单不存在") : ok(detail(o));
            }
            case "apps/order/cancelOrder": {
                JsonObject o = order(u, r.get("id"));
                if (o == null) return fail(404, "订单不存在");
                String st = s(o, "state");
                if (st.equals("created")) {
                    o.addProperty("state", "unpaid_cancelled");
                } else if (st.equals("paid")) {
                    o.addProperty("state", "cancelled");
                    refund(o, "取消问诊");
                } else {
                    return fail(400, "当前订单状态不能取消");
                }
                message(s(o, "uid"), "订单已取消", "您的问诊订单已取消。", st.equals("paid") ? "7" : "5", o);
                return ok(obj());
            }
            case "apps/visit/orderupdate":
            case "apps/phone/updateorder": {
                boolean phone = path.startsWith("apps/phone");
                JsonObject o = order(u, r.get(phone ? "ocid" : "id"));
                if (o == null) return fail(404, "订单不存在");
                if (!s(o, "state").equals("created") && !s(o, "state").equals("paid")) return fail(400, "医生已接诊，订单不能修改");
                JsonObject p = find(mine(patients, u), "id", r.get(phone ? "patientid" : "patient_id"));
                if (p == null) return fail(400, "请选择就诊人");
                o.addProperty("patient_id", s(p, "id"));
                o.addProperty("desc", r.get(phone ? "content" : "desc"));
                o.add("imgs", imageIds(r.get(phone ? "images" : "imgs")));
                if (phone) o.addProperty("answer_phone", r.get("answerphone"));
                o.remove("referred");
                return ok("修改成功");
            }
            case "apps/visit/complete":
            case "apps/phone/endinquiry": {
                JsonObject o = order(u, r.get(path.endsWith("complete") ? "id" : "ocid"));
                if (o == null) return fail(404, "订单不存在");
                if (!s(o, "state").equals("inprogress")) return fail(400, "问诊未在进行中");
                o.addProperty("state", "ended");
                o.addProperty("ended_at", now());
                return ok(obj());
            }
            case "apps/visit/applyrefund":
            case "apps/phone/cancelcall": {
                JsonObject o = order(u, r.get(path.endsWith("applyrefund") ? "id" : "ocid"));
                if (o == null) return fail(404, "订单不存在");
                if (!s(o, "state").equals("paid")) return fail(400, "当前订单不能申请退款");
                o.addProperty("state", "refunding");
                refund(o, "申请退款");
                message(s(o, "uid"), "退款申请已提交", "您的退款申请已提交，请等待审核。", "7", o);
                return ok(obj());
            }
            case "apps/phone/refundprocess":
                return refundProcess(u, r);
            case "apps/visit/summarycreate":
            case "apps/phone/createcomment": {
                boolean phone = path.startsWith("apps/phone");
                JsonObject o = order(u, r.get(phone ? "ocid" : "id"));
                if (o == null) return fail(404, "订单不存在");
                if (!s(o, "state").equals("ended")) return fail(400, "问诊结束后才能评价");
                if (o.has("comment")) return fail(400, "已评价过该问诊");
                String cure = r.get(phone ? "curestar" : "user_cure_star"), service = r.get(phone ? "servicestar" : "doctor_service_star");
                if (toInt(cure) < 1 || toInt(cure) > 5 || toInt(service) < 1 || toInt(service) > 5) return fail(400, "请为医生服务评分");
                JsonObject c = obj("scid", String.valueOf(++seq), "doctor_id", s(o, "doctor_id"), "order_id", s(o, "id"),
                        "nickname", masked(u), "user_cure_star", cure, "user_opinion_star", service, "doctor_service_star", service,
                        "comment_time", time(now()));
                o.add("comment", c);
                comments.add(c);
                return ok(obj());
            }
            case "apps/visit/summaryshow":
            case "apps/phone/commentshow": {
                JsonObject o = order(u, r.get(path.endsWith("summaryshow") ? "id" : "ocid"));
                if (o == null) return fail(404, "订单不存在");
                if (!o.has("comment")) return fail(404, "该问诊还没有评价");
                JsonObject c = o.getAsJsonObject("comment");
                return ok(obj("user_cure_star", s(c, "user_cure_star"), "doctor_service_star", s(c, "doctor_service_star"),
                        "default_desc", Arrays.asList(satisfaction(s(c, "user_cure_star")), satisfaction(s(c, "doctor_service_star")))));
            }
            case "apps/visit/summarydetail":
            case "apps/phone/summaryinfo": {
                JsonObject o = order(u, r.get("id"));
                if (o == null) return fail(404, "订单不存在");
                if (!o.has("summary")) return fail(404, "医生还未填写问诊总结");
                JsonObject sm = o.getAsJsonObject("summary");
                JsonObject d = doctor(s(o, "doctor_id"));
                String t = time(sm.get("time").getAsLong()), dept = d == null ? "" : s(d, "dept_name");
                return ok(obj("summary_time", t, "ks1name", dept, "summary_disease", s(sm, "disease"), "summary_cure_opinion", s(sm, "opinion"),
                        "summary_opinion_desc", s(sm, "desc"), "time", t, "keshi", dept, "disease", s(sm, "disease"),
                        "opinion", s(sm, "opinion"), "desc", s(sm, "desc")));
            }
            // ---- Retrofit (BuildConfig.NEW_BASE_URL) ----
            case "Portal/Sphinx/getPageSearchList": {
                List<JsonObject> found = contents(r.get("keyword"), x -> r.get("type").isEmpty() || s(x, "type").equals(r.get("type")));
                JsonArray out = new JsonArray();
                for (JsonObject c : page(found, toInt(r.get("p")), toInt(r.get("rows")))) out.add(contentOut(c));
                return ok(out);
            }
            case "Portal/Sphinx/volist": {
                List<JsonObject> found = new ArrayList<>();
                String did = r.get("keyword").startsWith("did:") ? r.get("keyword").substring(4) : "";
                for (JsonObject v : list("videos")) {
                    if (did.isEmpty() ? s(v, "title").contains(r.get("keyword")) : s(v, "did").equals(did)) found.add(v);
                }
                JsonArray items = new JsonArray();
                for (JsonObject v : page(found, toInt(r.get("p")), toInt(r.get("rows")))) {
                    items.add(obj("id", s(v, "vid"), "title", s(v, "title"), "big", "v" + s(v, "vid") + ".png", "video_long", s(v, "video_long"),
                            "createdate", time(v.get("time").getAsLong()).substring(0, 10), "click", s(v, "click")));
                }
                return ok(obj("items", items));
            }
            case "Home/articles/info":
            case "Portal/voice/detail":
            case "Portal/ask/detail":
                return contentDetail(path, r);
            case "apps/mpv1/video/channel": {
                if (r.isGet()) return ok(videoCards(page(list("videos"), toInt(r.get("page")), 10)));
                List<JsonObject> vs = list("videos");
                vs.removeIf(v -> (!r.get("channel_id").isEmpty() && !s(v, "channel_id").equals(r.get("channel_id")))
                        || (!r.get("tag_id").isEmpty() && !s(v, "tag_id").equals(r.get("tag_id"))));
                return ok(videoCards(page(vs, toInt(r.get("page")), toInt(r.get("pageNum")))));
            }
            case "apps/mpv1/video/details":
                return videoDetails(r);
            case "apps/dv2/bbs/get_clause":
                return clause(r.get("type"));
            case "apps/mpv1/user/login": {
                JsonObject user = users.get(r.get("uid"));
                return user == null || !s(user, "phone").equals(r.get("phone")) ? fail(403, "请先登录") : ok(obj("token", token("wx", r.get("uid"))));
            }
            case "apps/uv1/Consultation/meConsultation": {
                if (u == null) return fail(403, "请先登录");
                List<JsonObject> mine = mine(orders, u);
                mine.sort(Comparator.comparing((JsonObject o) -> o.get("created").getAsLong()).reversed());
                JsonArray items = new JsonArray();
                for (JsonObject o : page(mine, toInt(r.get("page")), 10)) {
                    JsonObject x = listItem(o);
                    x.addProperty("order_status", listStatus(o));
                    items.add(x);
                }
                return ok(obj("items", items));
            }
            case "apps/mpv1/public/bannerList":
                return ok(obj("items", new JsonArray()));
            case "apps/mpv1/public/cities":
                return cities(r.get("level"), r.get("pid"));
            case "apps/mpv1/public/home": {
                JsonArray banners = new JsonArray();
                for (JsonObject b : list("banners")) {
                    JsonObject x = b.deepCopy();
                    x.addProperty("thumb", base + "img/banner" + s(b, "cid") + ".png");
                    banners.add(x);
                }
                return ok(obj("banner_list", banners, "channel_list", seed.get("channels")));
            }
            case "apps/mpv1/user/getShippingAddressList":
                return u == null ? fail(403, "请先登录") : ok(mine(addresses, u));
            case "apps/mpv1/user/getShippingAddress": {
                if (u == null) return fail(403, "请先登录");
                JsonObject a = find(mine(addresses, u), "id", r.get("id"));
                return a == null ? fail(404, "地址不存在") : ok(a);
            }
            case "apps/mpv1/user/addShippingAddress":
            case "apps/mpv1/user/saveShippingAddress":
                return saveAddress(u, r, path.endsWith("addShippingAddress"));
            case "apps/mpv1/user/delShippingAddress": {
                if (u == null) return fail(403, "请先登录");
                return addresses.removeIf(a -> s(a, "uid").equals(s(u, "uid")) && s(a, "id").equals(r.get("id"))) ? ok(obj()) : fail(404, "地址不存在");
            }
            case "apps/mpv1/prescript/getList": {
                if (u == null) return fail(403, "请先登录");
                List<JsonObject> mine = mine(prescriptions, u);
                String st = r.get("status");
                mine.removeIf(p -> !st.isEmpty() && !st.equals("0") && !s(p, "pay_status").equals(st) && !(st.equals("3") && s(p, "pay_status").equals("4")));
                JsonArray items = new JsonArray();
                for (JsonObject p : page(mine, toInt(r.get("page")), 10)) items.add(prescriptionItem(p));
                return ok(obj("total", mine.size(), "pageCount", 1 + (mine.size() - 1) / 10, "pageSize", items.size(),
                        "pageNum", Math.max(1, toInt(r.get("page"))), "items", items));
            }
            case "apps/mpv1/prescript/detail": {
                if (u == null) return fail(403, "请先登录");
                JsonObject p = find(mine(prescriptions, u), "id", r.get("id"));
                return p == null ? fail(404, "处方不存在") : ok(prescriptionDetail(p));
            }
            case "apps/mpv1/prescript/updateAddress":
                return updatePrescriptionAddress(u, r);
            default:
                return null;
        }
    }

    // ---- users, tokens, codes ----

    private static JsonObject user(Req r) {
        String t = r.h.getFirst("usertoken");
        if (t == null || t.isEmpty()) t = r.get("token");
        if (!t.isEmpty()) {
            String uid = tokens.get(t);
            return uid == null ? null : users.get(uid);
        }
        return r.get("user_id").isEmpty() ? null : users.get(r.get("user_id"));
    }

    private static String token(String kind, String uid) {
        String t = kind + "-" + uid + "-" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        tokens.put(t, uid);
        return t;
    }

    private static boolean checkCode(String phone, String code) {
        String issued = smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    private static String masked(JsonObject u) {
        String n = s(u, "nickname");
        return n.isEmpty() ? "匿名用户" : n.charAt(0) + "**";
    }

    // ---- doctors and schedules ----

    private static JsonObject doctor(String id) {
        return id.isEmpty() ? null : find(list("doctors"), "doctor_id", id);
    }

    private static JsonObject title(String id) {
        return first(list("titles"), t -> s(t, "id").equals(id));
    }

    private static JsonObject doctorOut(JsonObject d) {
        JsonObject x = d.deepCopy();
        String id = s(d, "doctor_id");
        JsonObject t = title(s(d, "dtid"));
        List<JsonObject> cs = doctorComments(id);
        x.addProperty("doctor_title", t == null ? "" : s(t, "name"));
        x.addProperty("cpdid", id);
        x.addProperty("origdid", id);
        x.addProperty("small", base + "img/doctor" + id + ".png");
        x.addProperty("avatar", base + "img/doctor" + id + ".png");
        x.addProperty("zhpf", String.format(Locale.ROOT, "%.1f", avg(cs, "doctor_service_star", "user_cure_star")));
        x.addProperty("fwpf", String.format(Locale.ROOT, "%.1f", avg(cs, "doctor_service_star")));
        x.addProperty("cc", String.valueOf(toInt(s(d, "cc")) + orders.stream().filter(o -> s(o, "doctor_id").equals(id)
                && s(o, "state").equals("ended")).count()));
        return x;
    }

    private static List<JsonObject> doctorComments(String id) {
        List<JsonObject> cs = new ArrayList<>();
        for (JsonObject c : comments) if (s(c, "doctor_id").equals(id)) cs.add(0, c);
        return cs;
    }

    private static JsonObject searchDoctors(Req r) {
        String kid1 = r.get("kid1").isEmpty() ? r.get("kid") : r.get("kid1"), kid2 = r.get("kid2"), province = r.get("province"), city = r.get("city"), kw = r.get("keyword");
        boolean phone = r.get("servicetype").contains("电话");
        JsonObject price = first(list("prices"), x -> s(x, "id").equals(r.get("price")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : list("doctors")) {
            double fee = toDouble(s(d, phone ? "callprice" : "textprice"));
            if ((!kid1.isEmpty() && !kid1.equals("0") && !kid1.equals("-1") && !kid1.equals(s(d, "kid1")))
                    || (!kid2.isEmpty() && !kid2.equals(s(d, "kid2")))
                    || (!province.isEmpty() && !province.equals("-1") && !province.equals(s(d, "province_code")))
                    || (!city.isEmpty() && !city.equals(s(d, "city_code")))
                    || (!r.get("servicetype").isEmpty() && !s(d, phone ? "open_spec_call_status" : "open_spec_gc_status").equals("1"))
                    || (price != null && (fee < price.get("min").getAsDouble() || fee >= price.get("max").getAsDouble()))
                    || (!r.get("dtid").isEmpty() && !r.get("dtid").equals(s(d, "dtid")))
                    || (!kw.isEmpty() && !(s(d, "doctor_name") + s(d, "disease") + s(d, "hospital_name") + s(d, "dept_name") + s(d, "tags")).contains(kw))) {
                continue;
            }
            found.add(doctorOut(d));
        }
        switch (r.get("sort")) {
            case "1":
                found.sort(Comparator.comparing((JsonObject d) -> toDouble(s(d, "zhpf"))).reversed());
                break;
            case "2":
                found.sort(Comparator.comparing((JsonObject d) -> toInt(s(d, "cc"))).reversed());
                break;
            case "3":
                found.sort(Comparator.comparing((JsonObject d) -> toDouble(s(d, "textprice"))));
                break;
            default:
                break;
        }
        return ok(obj("page", String.valueOf(Math.max(1, toInt(r.get("page")))), "rows", found.size(),
                "items", page(found, toInt(r.get("page")), toInt(r.get("limit")))));
    }

    private static JsonObject scheduleDay(String did, int week) {
        JsonElement days = seed.getAsJsonObject("schedules").get(did);
        if (days == null) return null;
        for (JsonElement e : days.getAsJsonArray()) if (e.getAsJsonObject().get("week").getAsInt() == week) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject scheduleList(Req r) {
        if (doctor(r.get("did")) == null) return fail(404, "医生不存在");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(r.get("day")));
        } catch (Exception ignored) {
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            int week = c.get(Calendar.DAY_OF_WEEK);
            JsonObject d = scheduleDay(r.get("did"), week);
            items.add(obj("day", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()), "week", week,
                    "AM", open(d, "AM"), "PM", open(d, "PM"), "NM", open(d, "NM")));
        }
        return ok(obj("items", items));
    }

    private static int open(JsonObject day, String noon) {
        return day != null && day.getAsJsonArray(noon).size() > 0 ? 1 : 0;
    }

    // ---- consultation orders ----

    private static JsonObject baseInfo(JsonObject u, Req r, boolean phone) {
        if (u == null) return fail(403, "请先登录");
        boolean quick = phone ? r.get("type").equals("2") : r.get("type").equals("1");
        JsonObject self = first(mine(patients, u), p -> s(p, "relation_type").equals("1"));
        JsonObject patient = self != null ? self : first(mine(patients, u), p -> true);
        Object prices;
        if (quick) {
            JsonArray l = new JsonArray();
            for (JsonObject t : list("titles")) l.add(obj("id", s(t, "id"), "name", s(t, "name"), "value", s(t, phone ? "callprice" : "textprice")));
            prices = l;
        } else {
            JsonObject d = doctor(r.get(phone ? "cpdid" : "doctor_id"));
            if (d == null) return fail(404, "医生不存在");
            prices = s(d, phone ? "callprice" : "textprice");
        }
        return ok(obj("patient", patient == null ? obj() : obj("id", s(patient, "id"), "uname", s(patient, "uname")), "prices", prices));
    }

    private static JsonObject createOrder(JsonObject u, Req r, boolean phone) {
        if (u == null) return fail(403, "请先登录");
        boolean quick = r.get("type").equals("2");
        JsonObject d = quick ? null : doctor(r.get(phone ? "cpdid" : "doctor_id"));
        JsonObject t = quick ? title(r.get(phone ? "dtid" : "doctor_title")) : null;
        if (!quick && d == null) return fail(404, "医生不存在");
        if (quick && t == null) return fail(400, "请选择医生职称");
        JsonObject p = find(mine(patients, u), "id", r.get(phone ? "patientid" : "patient_id"));
        if (p == null) return fail(400, "请选择就诊人");
        String desc = r.get(phone ? "content" : "desc");
        if (desc.trim().isEmpty()) return fail(400, "请描述病情");
        if (phone && !r.get("answerphone").matches("1\\d{10}")) return fail(400, "请输入正确的接听电话");
        String fee = quick ? s(t, phone ? "callprice" : "textprice") : s(d, phone ? "callprice" : "textprice");
        String id = String.valueOf(++seq);
        long created = now();
        JsonObject o = obj("id", id, "uid", s(u, "uid"), "kind", phone ? "phone" : "text", "quick", quick,
                "type", phone ? (quick ? "2" : "1") : (quick ? "3" : "4"), "state", "created",
                "doctor_id", d == null ? "" : s(d, "doctor_id"), "title_id", t == null ? s(d, "dtid") : s(t, "id"),
                "patient_id", s(p, "id"), "desc", desc, "imgs", imageIds(r.get(phone ? "images" : "imgs")),
                "dial_time", phone ? r.get("dialtime") : "", "answer_phone", phone ? r.get("answerphone") : "",
                "price", fee, "created", created, "order_sn", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(created * 1000)) + id);
        orders.add(o);
        message(s(u, "uid"), "订单已创建", "您的问诊订单已创建，请尽快完成支付。", "0", o);
        return ok(phone ? obj("orderid", id, "timestamp", String.valueOf(created), "money", fee)
                : obj("id", id, "time", String.valueOf(created), "price", fee, "group_id", "view" + id));
    }

    private static JsonObject order(JsonObject u, String id) {
        return u == null || id.isEmpty() ? null : find(mine(orders, u), "id", id);
    }

    private static JsonObject pay(JsonObject u, Req r) {
        if (u == null) return fail(403, "请先登录");
        boolean medicine = r.get("type").equals("3");
        JsonObject o = medicine ? find(mine(prescriptions, u), "id", r.get("id")) : order(u, r.get("id"));
        if (o == null) return fail(404, "订单不存在");
        if (medicine ? !s(o, "pay_status").equals("1") : !s(o, "state").equals("created")) return fail(400, "订单不是待支付状态");
        if (!medicine && now() - o.get("created").getAsLong() > 30 * 60) return fail(400, "订单已超时，请重新下单");
        String fee = s(o, medicine ? "total_fee" : "price"), sn = "PAY" + (++seq);
        String nonce = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        JsonObject payment = obj("pay_sn", sn, "pay_type", r.get("pay_type"), "amount", fee, "paid", false, "time", now());
        o.add("pay", payment);
        String bizContent = GSON.toJson(obj("out_trade_no", sn, "total_amount", fee, "subject", "问诊订单" + r.get("id")));
        // These fields only have the shape of WeChat Pay and Alipay app parameters. The WeChat
        // sign is the Java hashCode of pay number, nonce and fee in hex, the Alipay sign is the
        // fixed word standin, and the partner and app ids are made up, so neither payment SDK
        // would accept them as those services require signed ones.
        return ok(obj("pay", obj("partnerid", "standin-partner", "prepayid", "wx" + sn, "noncestr", nonce,
                "timestamp", String.valueOf(now()), "sign", Integer.toHexString((sn + nonce + fee).hashCode()),
                "alipay", "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + bizContent
                        + "&out_trade_no=" + sn + "&sign_type=RSA2&sign=standin")));
    }

    private static void refund(JsonObject o, String reason) {
        JsonObject pay = o.getAsJsonObject("pay");
        o.add("refund", obj("reason", reason, "applied", now(), "pay_type", pay == null ? "" : s(pay, "pay_type")));
    }

    /** Status as the consultation list numbers it: phone types (1, 2) and text types (3, 4) differ. */
    private static int listStatus(JsonObject o) {
        boolean phone = s(o, "kind").equals("phone");
        switch (s(o, "state")) {
            case "created": return 2;
            case "unpaid_cancelled": return 3;
            case "paid": return o.has("referred") ? phone ? 16 : 14 : 4;
            case "inprogress": return 5;
            case "ended": return phone ? 7 : 6;
            case "cancelled": return phone ? 8 : 10;
            case "refunded": return phone ? 13 : 11;
            case "refunding": return phone ? 15 : 13;
            default: return 0;
        }
    }

    /** Status as the consultation screen reads it: 0 waiting, 1 in progress, 2 ended, 6 cancelled. */
    private static int detailStatus(JsonObject o) {
        switch (s(o, "state")) {
            case "created":
            case "paid": return 0;
            case "inprogress": return 1;
            case "ended": return 2;
            default: return 6;
        }
    }

    private static JsonObject listItem(JsonObject o) {
        JsonObject d = doctor(s(o, "doctor_id")), p = find(patients, "id", s(o, "patient_id"));
        JsonObject dv = d == null ? null : doctorOut(d);
        return obj("ocid", s(o, "id"), "type", s(o, "type"), "order_money", s(o, "price"),
                "created_time", time(o.get("created").getAsLong()), "created_timestmp", String.valueOf(o.get("created").getAsLong()),
                "dial_time", s(o, "dial_time"), "desc", s(o, "desc"),
                "doctor_info", obj("doctor_id", dv == null ? "" : s(dv, "doctor_id"), "doctor_name", dv == null ? "" : s(dv, "doctor_name"),
                        "avatar", dv == null ? "" : s(dv, "avatar"), "ks2name", dv == null ? "" : s(dv, "dept_name")),
                "patient_info", obj("username", p == null ? "" : s(p, "uname"), "sex", p == null ? "" : s(p, "sex"),
                        "age", p == null ? "" : age(s(p, "birthdate"))));
    }

    private static JsonObject detail(JsonObject o) {
        JsonObject d = doctor(s(o, "doctor_id")), p = find(patients, "id", s(o, "patient_id"));
        JsonObject dv = d == null ? null : doctorOut(d);
        JsonArray tags = new JsonArray();
        if (d != null) for (String t : s(d, "tags").split(",")) tags.add(t);
        JsonObject images = new JsonObject();
        JsonArray urls = new JsonArray();
        for (JsonElement id : o.getAsJsonArray("imgs")) {
            JsonObject up = uploads.get(id.getAsString());
            if (up == null) continue;
            images.addProperty(s(up, "url"), s(up, "id"));
            urls.add(s(up, "url"));
        }
        List<JsonObject> recommended = new ArrayList<>();
        for (JsonObject x : list("doctors")) {
            if (!s(x, "doctor_id").equals(s(o, "doctor_id")) && recommended.size() < 3) recommended.add(doctorOut(x));
        }
        String accepts = o.has("accepts_time") ? s(o, "accepts_time") : "";
        boolean phone = s(o, "kind").equals("phone");
        JsonObject c = o.has("comment") ? o.getAsJsonObject("comment") : null;
        return obj("order_status", detailStatus(o), "graphic_status", 0, "user_comment_status", c == null ? 0 : 1,
                "summary_status", o.has("summary") ? "1" : "0", "create_time", String.valueOf(o.get("created").getAsLong()),
                "create_time_format", time(o.get("created").getAsLong()), "accepts_time", accepts, "cons_time", phone ? "20" : "1440",
                "order", obj("id", s(o, "id"), "ocid", s(o, "id"), "status", o.has("referred") ? 2 : 1, "accepts_time", accepts, "answer_phone", s(o, "answer_phone"),
                        "dial_time", s(o, "dial_time"), "audiourl", s(o, "audiourl"), "list", new JsonArray()),
                "doctor", obj("doctor_id", dv == null ? "0" : s(dv, "doctor_id"), "name", dv == null ? "" : s(dv, "doctor_name"),
                        "avatar", dv == null ? "" : s(dv, "avatar"), "doctor_title", dv == null ? "" : s(dv, "doctor_title"),
                        "ks2name", dv == null ? "" : s(dv, "dept_name"), "tag", tags),
                "user", obj("patient_id", s(o, "patient_id"), "username", p == null ? "" : s(p, "uname"), "sex", p == null ? "" : s(p, "sex"),
                        "age", p == null ? "" : age(s(p, "birthdate")), "desc", s(o, "desc"), "imags", urls,
                        "images", images.size() == 0 ? new JsonArray() : images),
                "user_comment", c == null ? new JsonArray() : obj("user_cure_star", s(c, "user_cure_star"), "doctor_service_star", s(c, "doctor_service_star")),
                "doctor_list", recommended);
    }

    private static JsonObject refundProcess(JsonObject u, Req r) {
        JsonObject o = order(u, r.get("ocid"));
        if (o == null) return fail(404, "订单不存在");
        if (!o.has("refund")) return fail(404, "该订单没有退款");
        JsonObject rf = o.getAsJsonObject("refund");
        JsonArray steps = new JsonArray();
        steps.add(obj("title", "提交申请", "val", s(rf, "reason"), "time", time(rf.get("applied").getAsLong())));
        steps.add(obj("title", "平台审核", "val", "审核通过，退款处理中", "time", time(rf.get("applied").getAsLong())));
        if (rf.has("done")) steps.add(obj("title", "退款成功", "val", "已原路退回", "time", time(rf.get("done").getAsLong())));
        return ok(obj("type", s(o, "kind").equals("phone") ? "电话问诊" : "图文问诊", "order_sn", s(o, "order_sn"), "price", s(o, "price"),
                "pay_name", s(rf, "pay_type").equals("1") ? "支付宝" : "微信", "audit_status", rf.has("done") ? "退款成功" : "退款中",
                "refund_process", steps));
    }

    // ---- content ----

    private static List<JsonObject> contents(String keyword, Predicate<JsonObject> filter) {
        String did = keyword.startsWith("did:") ? keyword.substring(4) : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : list("contents")) {
            if (filter.test(c) && (did.isEmpty() ? (s(c, "title") + s(c, "content")).contains(keyword) : s(c, "did").equals(did))) found.add(c);
        }
        return found;
    }

    private static JsonObject contentOut(JsonObject c) {
        JsonObject d = doctorOut(doctor(s(c, "did"))), x = c.deepCopy();
        String kid1 = s(first(list("departs"), k -> s(k, "kid").equals(s(d, "kid1"))), "name");
        x.addProperty("doctorname", s(d, "doctor_name"));
        x.addProperty("tidname", s(d, "doctor_title"));
        x.addProperty("ksname", s(d, "dept_name"));
        x.addProperty("keshiname1", kid1);
        x.addProperty("keshiname2", s(d, "dept_name"));
        x.addProperty("kid1name", kid1);
        x.addProperty("kid2name", s(d, "dept_name"));
        x.addProperty("hidname", s(d, "hospital_name"));
        x.addProperty("small", "doctor" + s(d, "doctor_id") + ".png");
        x.addProperty("big", "c" + s(c, "id") + ".png");
        x.addProperty("origin", base + "img/c" + s(c, "id") + ".png");
        return x;
    }

    private static JsonObject contentDetail(String path, Req r) {
        String type = path.startsWith("Home") ? "3" : path.contains("voice") ? "4" : "2";
        String id = !r.get("aid").isEmpty() ? r.get("aid") : !r.get("id").isEmpty() ? r.get("id") : r.get("vid");
        JsonObject c = first(list("contents"), x -> s(x, "type").equals(type) && s(x, "id").equals(id));
        if (c == null) return fail(404, "内容不存在");
        c.addProperty("click", String.valueOf(toInt(s(c, "click")) + 1));
        JsonObject x = contentOut(c), d = doctorOut(doctor(s(c, "did")));
        JsonObject doctorInfo = obj("small", s(d, "small"), "name", s(d, "doctor_name"), "tidname", s(d, "doctor_title"),
                "hidname", s(d, "hospital_name"), "kid1name", s(x, "kid1name"), "kid2name", s(x, "kid2name"), "headurl", "doctor" + s(d, "doctor_id") + ".png");
        JsonObject info = obj("id", id, "title", s(c, "title"), "checktime", s(c, "time"), "input_time", s(c, "time"),
                "content", s(c, "content"), "description", s(c, "description"), "medical_history", s(c, "medical_history"),
                "click", s(c, "click"), "duration", s(c, "duration"), "url", base + "media/voice" + id + ".mp3",
                "doctor_info", doctorInfo, "docinfo", obj("doctor", doctorInfo));
        JsonArray recomd = new JsonArray();
        for (JsonObject o : list("contents")) {
            if (s(o, "type").equals(type) && !s(o, "id").equals(id)) {
                JsonObject ro = contentOut(o);
                ro.addProperty("small", s(d, "small"));
                recomd.add(ro);
            }
        }
        return ok(obj("info", info, "recomd", recomd));
    }

    private static JsonArray videoCards(List<JsonObject> vs) {
        JsonArray out = new JsonArray();
        for (JsonObject v : vs) out.add(videoOut(v));
        return out;
    }

    private static JsonObject videoOut(JsonObject v) {
        JsonObject d = doctorOut(doctor(s(v, "did")));
        String kid1 = s(first(list("departs"), k -> s(k, "kid").equals(s(d, "kid1"))), "name");
        JsonObject x = v.deepCopy();
        x.addProperty("pic", base + "img/v" + s(v, "vid") + ".png");
        x.addProperty("url", base + "media/v" + s(v, "vid") + ".mp4");
        x.addProperty("share_url", base + "share/video/" + s(v, "vid"));
        x.addProperty("create_time", time(v.get("time").getAsLong()).substring(0, 10));
        x.add("doctor", obj("name", s(d, "doctor_name"), "avatar", s(d, "avatar"), "job_title", s(d, "doctor_title"),
                "kid1name", kid1, "kid2name", s(d, "dept_name"), "hname", s(d, "hospital_name")));
        return x;
    }

    /** The same path answers both the single video (vid) and the collection (cid). */
    private static JsonObject videoDetails(Req r) {
        List<JsonObject> vs = list("videos");
        JsonObject v = r.get("vid").isEmpty() ? find(vs, "cid", r.get("cid")) : find(vs, "vid", r.get("vid"));
        if (v == null) return fail(404, "视频不存在");
        v.addProperty("click", String.valueOf(toInt(s(v, "click")) + 1));
        JsonArray recommend = new JsonArray(), byDoctor = new JsonArray(), channel = new JsonArray();
        for (JsonObject o : vs) {
            if (s(o, "vid").equals(s(v, "vid"))) continue;
            JsonObject x = videoOut(o);
            if (s(o, "did").equals(s(v, "did"))) byDoctor.add(x);
            else recommend.add(x);
            if (s(o, "cid").equals(s(v, "cid"))) channel.add(x);
        }
        JsonObject main = videoOut(v);
        JsonArray inChannel = new JsonArray();
        inChannel.add(main);
        inChannel.addAll(channel);
        return ok(obj("video", main, "recommend_list", recommend, "doctor_video_list", byDoctor, "channel_list", inChannel));
    }

    private static JsonObject clause(String type) {
        JsonObject c = first(list("clauses"), x -> s(x, "type").equals(type));
        if (c == null) return fail(404, "条款不存在");
        JsonArray l = new JsonArray();
        l.add(obj("type", type, "title", s(c, "title"), "clause_url", base + "clause/" + type + ".html"));
        return ok(l);
    }

    private static JsonObject cities(String level, String pid) {
        JsonArray l = new JsonArray(), hot = new JsonArray();
        for (JsonObject p : list("regions")) {
            JsonObject prov = cityOut(p, null);
            if (level.equals("province")) l.add(prov);
            for (JsonElement ce : p.getAsJsonArray("cities")) {
                JsonObject c = ce.getAsJsonObject();
                if (level.equals("province") && c.has("hot")) hot.add(cityOut(c, prov));
                if (level.equals("city") && s(p, "id").equals(pid)) l.add(cityOut(c, prov));
                for (JsonElement de : c.getAsJsonArray("districts")) {
                    if (level.equals("district") && s(c, "id").equals(pid)) l.add(cityOut(de.getAsJsonObject(), prov));
                }
            }
        }
        return ok(obj("list", l, "hot", hot));
    }

    private static JsonObject cityOut(JsonObject c, JsonObject province) {
        JsonObject x = obj("id", s(c, "id"), "name", s(c, "name"), "pinyin", s(c, "pinyin"), "word", s(c, "word"));
        if (province != null) x.add("province", province);
        return x;
    }

    // ---- addresses and prescriptions ----

    private static JsonObject saveAddress(JsonObject u, Req r, boolean add) {
        if (u == null) return fail(403, "请先登录");
        if (r.get("name").isEmpty() || !r.get("mobile").matches("1\\d{10}") || r.get("address").isEmpty()) return fail(400, "请填写完整的收货信息");
        JsonObject a = add ? null : find(mine(addresses, u), "id", r.get("id"));
        if (!add && a == null) return fail(404, "地址不存在");
        if (a == null) addresses.add(a = obj("id", String.valueOf(++seq), "uid", s(u, "uid")));
        for (String k : new String[]{"province", "city", "area", "address", "name", "mobile"}) a.addProperty(k, r.get(k));
        boolean isDefault = r.get("is_default").equals("1") || mine(addresses, u).size() == 1;
        if (isDefault) for (JsonObject x : mine(addresses, u)) x.addProperty("is_default", "0");
        a.addProperty("is_default", isDefault ? "1" : "0");
        return ok(obj("id", s(a, "id")));
    }

    private static JsonObject updatePrescriptionAddress(JsonObject u, Req r) {
        if (u == null) return fail(403, "请先登录");
        JsonObject p = find(mine(prescriptions, u), "id", r.get("id"));
        JsonObject a = find(mine(addresses, u), "id", r.get("addr_id"));
        if (p == null) return fail(404, "处方不存在");
        if (a == null) a = obj("name", r.get("uname"), "mobile", r.get("mobile"), "province", r.get("province"),
                "city", r.get("city"), "area", r.get("area"), "address", r.get("address"), "id", "");
        if (!s(p, "pay_status").equals("1")) return fail(400, "处方已发货，不能修改地址");
        p.addProperty("address_id", s(a, "id"));
        p.addProperty("status", "2");
        p.add("address", a.deepCopy());
        return ok(obj());
    }

    private static JsonObject prescriptionItem(JsonObject p) {
        JsonObject x = p.deepCopy();
        StringBuilder drugs = new StringBuilder();
        for (JsonElement d : p.getAsJsonArray("drugs")) drugs.append(drugs.length() == 0 ? "" : "、").append(s(d.getAsJsonObject(), "drug_name"));
        x.addProperty("drugs_str", drugs.toString());
        x.addProperty("drug_str", drugs.toString());
        x.add("photos", new JsonArray());
        return x;
    }

    private static JsonObject prescriptionDetail(JsonObject p) {
        JsonObject x = prescriptionItem(p);
        JsonObject a = p.has("address") ? p.getAsJsonObject("address") : find(addresses, "id", s(p, "address_id"));
        x.addProperty("is_set_address", a == null ? 0 : 1);
        x.addProperty("address_count", (int) addresses.stream().filter(y -> s(y, "uid").equals(s(p, "uid"))).count());
        x.addProperty("drugs_count", p.getAsJsonArray("drugs").size());
        x.addProperty("order_fee", s(p, "total_fee"));
        x.addProperty("process_fee", "0.00");
        x.add("order", obj("id", s(p, "id"), "order_no", "M" + s(p, "prescript_no"), "type", "1", "object_id", s(p, "id"),
                "pay_status", s(p, "pay_status"), "total_fee", s(p, "total_fee"), "pay_amount", s(p, "total_fee"),
                "created_at", s(p, "created_at"), "pay_time", s(p, "pay_time"),
                "express_name", a == null ? "" : s(a, "name"), "express_mobile", a == null ? "" : s(a, "mobile"),
                "express_province", a == null ? "" : s(a, "province"), "express_city", a == null ? "" : s(a, "city"),
                "express_area", a == null ? "" : s(a, "area"), "express_address", a == null ? "" : s(a, "address")));
        x.add("logistics", p.has("logistics_no") ? obj("order_no", s(p, "prescript_no"), "prescript_id", s(p, "id"),
                "logistics_no", s(p, "logistics_no"), "logistics_name", s(p, "logistics_name"), "logistics_status", "3") : null);
        return x;
    }

    /**
     * Replaces an encrypted form ("datas", the JSON of the fields, Base64 of DES) by its fields: for apps/mpv1 by
     * DES/ECB with the shared key; else by DES/CBC (the key as IV) with the key that "identifier" carries as
     * "deskey_time", RSA-encrypted with this stand-in's public key. A plain form stays as it is.
     */
    private static void decrypt(Req r) throws GeneralSecurityException {
        if (!r.p.containsKey("datas")) return;
        Cipher des;
        if (r.p.containsKey("identifier")) {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            String identifier = new String(cipher.doFinal(Base64.getDecoder().decode(r.get("identifier"))), StandardCharsets.UTF_8);
            byte[] key = identifier.substring(0, identifier.indexOf('_')).getBytes(StandardCharsets.UTF_8);
            des = Cipher.getInstance("DES/CBC/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, desKey(key), new IvParameterSpec(key, 0, 8));
        } else {
            des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, desKey(WX_DESKEY.getBytes(StandardCharsets.UTF_8)));
        }
        byte[] json = des.doFinal(Base64.getDecoder().decode(r.get("datas")));
        r.p.remove("datas");
        r.p.remove("identifier");
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
            r.p.put(e.getKey(), e.getValue().getAsString());
        }
    }

    private static javax.crypto.SecretKey desKey(byte[] key) throws GeneralSecurityException {
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
    }

    // ---- messages, images, small helpers ----

    private static void message(String uid, String title, String content, String type, JsonObject order) {
        messages.add(obj("id", String.valueOf(++seq), "uid", uid, "title", title, "content", content, "add_time", time(now()),
                "read", "0", "type", type, "ocid", order == null ? "" : s(order, "id"),
                "consult_type", order == null ? "0" : s(order, "kind").equals("phone") ? "1" : "2"));
    }

    private static JsonArray imageIds(String joined) {
        JsonArray ids = new JsonArray();
        for (String id : joined.split("[;,]")) if (uploads.containsKey(id.trim())) ids.add(id.trim());
        return ids;
    }

    private static JsonArray imageUrls(String joined) {
        JsonArray urls = new JsonArray();
        for (JsonElement id : imageIds(joined)) urls.add(s(uploads.get(id.getAsString()), "url"));
        return urls;
    }

    private static String satisfaction(String star) {
        return new String[]{"非常不满意", "不满意", "一般", "满意", "非常满意"}[Math.max(1, Math.min(5, toInt(star))) - 1];
    }

    private static double avg(List<JsonObject> cs, String... keys) {
        double sum = 0;
        int n = 0;
        for (JsonObject c : cs) for (String k : keys) {
            sum += toDouble(s(c, k));
            n++;
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    private static String age(String birth) {
        try {
            Calendar b = Calendar.getInstance(), now = Calendar.getInstance();
            b.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(birth));
            int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) age--;
            return String.valueOf(Math.max(0, age));
        } catch (Exception e) {
            return "";
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(seconds * 1000));
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = 10;
        int from = (Math.max(1, page) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<JsonObject> mine(List<JsonObject> all, JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all) if (s(x, "uid").equals(s(u, "uid"))) l.add(x);
        return l;
    }

    private static List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private static void copy(String key, List<JsonObject> into) {
        for (JsonObject x : list(key)) into.add(x.deepCopy());
    }

    private static JsonObject find(List<JsonObject> l, String key, String value) {
        return value == null || value.isEmpty() ? null : first(l, x -> s(x, key).equals(value));
    }

    private static JsonObject first(List<JsonObject> l, Predicate<JsonObject> p) {
        for (JsonObject x : l) if (p.test(x)) return x;
        return null;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int toInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return (int) toDouble(v);
        }
    }

    private static double toDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static JsonObject ok(Object data) {
        return reply(200, "success", data);
    }

    private static JsonObject fail(int code, String msg) {
        return reply(code, msg, null);
    }

    private static JsonObject reply(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    private static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        JsonArray a = new JsonArray();
        for (Object x : (List<?>) v) a.add(tree(x));
        return a;
    }

    /** Query and form fields (url-encoded or multipart), uploaded files and headers of one request. */
    private static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Headers h;
        private final String method;

        Req(HttpExchange ex) throws IOException {
            h = ex.getRequestHeaders();
            method = ex.getRequestMethod();
            fields(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(h.getFirst("Content-Type"));
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && boundary.find()) {
                multipart(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields(new String(body, StandardCharsets.UTF_8));
            }
        }

        boolean isGet() {
            return method.equals("GET");
        }

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        private void fields(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, byte[] delim) {
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) return;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    if (file.find()) {
                        files.put(name.group(1), content);
                        fileNames.put(name.group(1), file.group(1));
                    } else {
                        p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
