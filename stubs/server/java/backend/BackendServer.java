/*
 * Stand-in for the app's backend (stubs/server, README): the real server can't be had, so this
 * small server does the same work on this machine: accounts with SMS codes (printed to the log in
 * place of an SMS gateway) and tokens, the content lists, uploads, web pages and files. Paid cards
 * are purchases: the server knows no valid card, unless a test's own call registers one.
 *
 * Run alone: java -cp <test classes and gson> backend.BackendServer <data folder> [port]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BackendServer {
    private final SecureRandom random = new SecureRandom();
    private final Store store;
    private final HttpServer http;
    private final Map<String, String> smsCodes = new HashMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: BackendServer <data folder> [port]");
            System.exit(2);
        }
        BackendServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("backend listening on " + server.baseUrl());
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public static BackendServer start(File dataDir, int port) throws IOException {
        return new BackendServer(dataDir, port);
    }

    private BackendServer(File dataDir, int port) throws IOException {
        store = new Store(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A test's own purchase: makes cardPwd a valid card, bound to mobile for queryCard. */
    public synchronized void registerCard(String cardPwd, String mobile) throws IOException {
        JsonObject card = new JsonObject();
        card.addProperty("card_pwd", cardPwd);
        card.addProperty("mobile", mobile);
        card.addProperty("used", false);
        store.list("cards").add(card);
        store.save();
    }

    /** A test's own file on the file server (a shop's product pack), served under /files/name. */
    public void putFile(String name, byte[] data) throws IOException {
        Files.write(new File(store.filesDir, name).toPath(), data);
    }

    /** What the SMS gateway would have sent to mobile (also printed to the log). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equals(exchange.getRequestMethod())) parseBody(exchange, params);
            if (path.startsWith("/files/")) {
                File file = new File(store.filesDir, path.substring("/files/".length()));
                if (!file.getCanonicalPath().startsWith(store.filesDir.getCanonicalPath()) || !file.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                }
            } else if (path.startsWith("/v1/page/page_key/")) {
                page(exchange, path.substring("/v1/page/page_key/".length()));
            } else if (path.equals("/v1/feedback")) {
                page(exchange, "feedback");
            } else if (path.equals("/index.php/distribution")) {
                page(exchange, "distribution");
            } else if (path.startsWith("/v1/")) {
                JsonObject reply;
                synchronized (this) {
                    reply = api(path.substring("/v1/".length()), params, exchange.getRequestHeaders().getFirst("Authorization"));
                    store.save();
                }
                send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void page(HttpExchange exchange, String key) throws IOException {
        JsonElement html = store.object("pages").get(key);
        if (html == null) {
            send(exchange, 404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/html; charset=utf-8", html.getAsString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject api(String name, Map<String, String> p, String token) {
        JsonObject user = userByToken(token);
        if (user == null && token != null && !token.isEmpty() && !java.util.Set.of("getConfig", "getVersion", "getNavList", "sendSMS",
                "validMobile", "validInviteCode", "login", "loginByPassword", "forgetPassword").contains(name)) return reply(403, "登录已过期", null);
        switch (name) {
            case "updateUser": case "AccountCancel": case "getMsgList": case "createZhibo": case "uploadPk":
            case "uploadQrcode": case "getMyQrcodeList": case "activeCard": case "deleteQrcode":
            case "queryCard": case "getKuaishouAccessToken": case "getKuaishouStatus": case "stopPush":
                if (user == null) return reply(403, "登录已过期", null);
        }
        switch (name) {
            case "getConfig":
                return reply(0, "ok", absolute(store.object("config"), "shopUrl"));
            case "getVersion": {
                JsonObject version = store.object("version");
                JsonObject r = reply(0, "ok", absolute(version, "url"));
                r.addProperty("hasNew", compareVersions(version.get("version").getAsString(), p.getOrDefault("version", "0")) > 0 ? 1 : 0);
                return r;
            }
            case "getNavList":
                return reply(0, "ok", filter(store.list("nav"), "group", p.get("group")));
            case "getSlideList": {
                JsonArray slides = filter(store.list("slides"), "position", p.get("position"));
                return paged(slides, p);
            }
            case "getNoticeList": {
                JsonObject data = new JsonObject();
                data.add("data", store.list("notices"));
                data.add("iconUrl", store.root.get("notice_icon"));
                return reply(0, "ok", data);
            }
            case "getAdList":
                return reply(0, "ok", absolute(filter(store.list("ads"), "location", p.get("location")), "url"));
            case "sendSMS": {
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) return reply(1, "手机号码不正确", null);
                String code = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
                smsCodes.put(mobile, code);
                System.out.println("SMS to " + mobile + ": " + code);
                return reply(0, "验证码已发送", null);
            }
            case "validMobile": {
                JsonObject r = reply(0, "ok", null);
                r.addProperty("result", store.root.get("invite_required").getAsBoolean() && userBy("mobile", p.get("mobile")) == null);
                return r;
            }
            case "validInviteCode":
                return contains(store.list("invite_codes"), p.get("inviteCode")) ? reply(0, "ok", null) : reply(1, "邀请码无效", null);
            case "login": {
                String mobile = p.get("mobile");
                if (!checkCode(mobile, p.get("captcha"))) return reply(1, "验证码错误", null);
                JsonObject found = userBy("mobile", mobile);
                if (found == null) {
                    if (store.root.get("invite_required").getAsBoolean() && !contains(store.list("invite_codes"), p.get("inviteCode"))) {
                        return reply(1, "邀请码无效", null);
                    }
                    found = new JsonObject();
                    found.addProperty("user_id", String.valueOf(store.nextId("users")));
                    found.addProperty("id", found.get("user_id").getAsInt());
                    found.addProperty("mobile", mobile);
                    found.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
                    store.list("users").add(found);
                }
                return loggedIn(found);
            }
            case "loginByPassword": {
                JsonObject found = userBy("mobile", p.get("mobile"));
                if (found == null || !found.has("password") || !found.get("password").getAsString().equals(p.get("password"))) {
                    return reply(1, "手机号或密码错误", null);
                }
                return loggedIn(found);
            }
            case "updateUser": {
                for (String field : new String[]{"nickname", "douyin_id", "mobile", "intro", "gender", "industry", "password", "avatar"}) {
                    if (p.containsKey(field)) user.addProperty(field, p.get(field));
                }
                if (p.containsKey("area")) {
                    String[] area = p.get("area").split("-", 2);
                    user.addProperty("province", area[0]);
                    user.addProperty("city", area.length > 1 ? area[1] : "");
                }
                return reply(0, "修改成功", publicUser(user));
            }
            case "forgetPassword": {
                JsonObject found = userBy("mobile", p.get("mobile"));
                if (found == null) return reply(1, "手机号未注册", null);
                if (!checkCode(p.get("mobile"), p.get("captcha"))) return reply(1, "验证码错误", null);
                found.addProperty("password", p.get("password"));
                return reply(0, "密码已重置", null);
            }
            case "AccountCancel": {
                if (!checkCode(user.get("mobile").getAsString(), p.get("captcha"))) return reply(1, "验证码错误", null);
                store.list("users").remove(user);
                return reply(0, "账号已注销", null);
            }
            case "getMsgList":
                return reply(0, "ok", absolute(filter(store.list("messages"), "is_media", p.get("is_media")), "jump_url"));
            case "getPkList":
                return paged(absolute(store.list("pk"), "url").getAsJsonArray(), p);
            case "getZhiboCategory":
                return reply(0, "ok", store.list("live_categories"));
            case "getZhiboList":
                return paged(absolute(filter(store.list("lives"), "category", p.get("category")), "url").getAsJsonArray(), p);
            case "createZhibo": {
                if (!useCard(p.get("card_pwd"))) return reply(1, "卡密无效", null);
                JsonObject live = copy(p, "title", "douyin_id", "nickname", "category", "begin_time", "end_time", "url", "img", "head_img");
                live.addProperty("id", store.nextId("lives"));
                live.addProperty("user_id", user.get("user_id").getAsString());
                live.addProperty("status", 1);
                live.addProperty("zhibo_status", "未开始");
                store.list("lives").add(live);
                return reply(0, "提交成功", null);
            }
            case "uploadPk": {
                JsonObject pk = copy(p, "title", "url", "douyin_name", "fans_num", "other_douyin_name", "other_fans_num", "avatar", "other_avatar");
                pk.addProperty("id", store.nextId("pk"));
                pk.addProperty("user_id", user.get("user_id").getAsString());
                store.list("pk").add(pk);
                return reply(0, "提交成功", null);
            }
            case "getQrcodeCount": {
                JsonObject data = new JsonObject();
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
                int todayCount = 0, follows = 0;
                for (JsonElement e : store.list("qrcodes")) {
                    JsonObject q = e.getAsJsonObject();
                    if (q.has("create_time") && q.get("create_time").getAsString().startsWith(today)) todayCount++;
                    if (q.has("follow_count")) follows += q.get("follow_count").getAsInt();
                }
                data.add("followLimit", store.root.get("follow_limit"));
                data.addProperty("totalCount", store.list("qrcodes").size());
                data.addProperty("todayCount", todayCount);
                data.addProperty("followCount", follows);
                return reply(0, "ok", data);
            }
            case "getQrcodeList": {
                JsonArray list = store.list("qrcodes");
                for (String key : new String[]{"gender", "province", "city", "industry"}) list = filter(list, key, p.get(key));
                return paged(list, p);
            }
            case "QrcodeFollow": {
                JsonObject q = byId(store.list("qrcodes"), p.get("id"));
                if (q == null) return reply(1, "二维码不存在", null);
                q.addProperty("follow_count", (q.has("follow_count") ? q.get("follow_count").getAsInt() : 0) + 1);
                return reply(0, "ok", null);
            }
            case "uploadQrcode": {
                // Without a card the QR code is stored unpinned, to be pinned later in the wallet.
                boolean pinned = !"".equals(p.get("card_pwd"));
                if (pinned && !useCard(p.get("card_pwd"))) return reply(1, "卡密无效", null);
                JsonObject q = copy(p, "douyin_id", "douyin_uid", "nickname", "industry", "province", "city", "gender");
                q.addProperty("id", store.nextId("qrcodes"));
                q.addProperty("user_id", user.get("user_id").getAsString());
                q.addProperty("url", p.get("qrcode"));
                q.addProperty("follow_count", 0);
                q.addProperty("is_top", pinned ? 1 : 0);
                q.addProperty("is_top_expires_in", pinned ? pinnedUntil() : 0);
                q.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
                store.list("qrcodes").add(q);
                return reply(0, "提交成功", null);
            }
            case "getMyQrcodeList":
                return paged(filter(store.list("qrcodes"), "user_id", user.get("user_id").getAsString()), p);
            case "activeCard": {
                JsonObject q = byId(filter(store.list("qrcodes"), "user_id", user.get("user_id").getAsString()), p.get("qrcode_id"));
                if (q == null) return reply(1, "二维码不存在", null);
                if (!useCard(p.get("card_pwd"))) return reply(1, "卡密无效", null);
                q.addProperty("is_top", 1);
                q.addProperty("is_top_expires_in", pinnedUntil());
                return reply(0, "激活成功", null);
            }
            case "deleteQrcode": {
                JsonObject q = byId(filter(store.list("qrcodes"), "user_id", user.get("user_id").getAsString()), p.get("id"));
                if (q == null) return reply(1, "二维码不存在", null);
                store.list("qrcodes").remove(q);
                return reply(0, "删除成功", null);
            }
            case "queryCard": {
                JsonObject r = reply(0, "ok", null);
                boolean bound = false;
                for (JsonElement e : store.list("cards")) {
                    bound |= e.getAsJsonObject().get("mobile").getAsString().equals(p.get("mobile"));
                }
                r.addProperty("result", bound);
                return r;
            }
            case "getPasterCategories":
                return reply(0, "ok", store.list("paster_categories"));
            case "getPasterList":
                return reply(0, "ok", absolute(filter(store.list("pasters"), "category_id", p.get("category_id")), "image", "url"));
            case "getMusicList":
                return reply(0, "ok", store.list("music"));
            case "getBackgroundList":
                return reply(0, "ok", store.list("backgrounds"));
            case "getSerialNoRes":
                return reply(0, "ok", store.list("serial_numbers"));
            case "getFontList":
                return reply(0, "ok", store.list("fonts"));
            case "getKuaishouAccessToken": case "getKuaishouPushUrl": case "getKuaishouStatus": case "stopPush":
                return reply(1, "未授权快手账号", null);
            default:
                return reply(404, "接口不存在", null);
        }
    }

    private JsonObject loggedIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return reply(0, "登录成功", publicUser(user));
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("id");
        return copy;
    }

    private boolean checkCode(String mobile, String code) {
        return mobile != null && code != null && code.equals(smsCodes.get(mobile)) && smsCodes.remove(mobile) != null;
    }

    /** A card is a purchase: only one that a test registered, unused, passes. */
    private boolean useCard(String cardPwd) {
        for (JsonElement e : store.list("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("card_pwd").getAsString().equals(cardPwd) && !card.get("used").getAsBoolean()) {
                card.addProperty("used", true);
                return true;
            }
        }
        return false;
    }

    /** When a pin made now ends, in epoch seconds as the card lists read it: a pin lasts a day. */
    private static long pinnedUntil() {
        return System.currentTimeMillis() / 1000 + 24 * 3600;
    }

    private JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : userBy("token", token);
    }

    private JsonObject userBy(String key, String value) {
        for (JsonElement e : store.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(key) && u.get(key).getAsString().equals(value)) return u;
        }
        return null;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray list, String value) {
        return value != null && list.contains(new JsonPrimitive(value));
    }

    /** The entries whose key equals value; all of them when no value is given. */
    private static JsonArray filter(JsonArray list, String key, String value) {
        if (value == null || value.isEmpty()) return list;
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    /** Page p.page (from 1) of p.limit entries, with count = all entries. */
    private static JsonObject paged(JsonArray list, Map<String, String> p) {
        int limit = Integer.parseInt(p.getOrDefault("limit", "20"));
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < list.size() && i < page * limit; i++) out.add(list.get(i));
        JsonObject r = reply(0, "ok", out);
        r.addProperty("count", list.size());
        return r;
    }

    /**
     * A copy of data (an object or a list of objects) whose keys, where they hold a path on this
     * server, hold it as an absolute URL on its base address: for the URLs that the app uses as
     * they are. Where the caller puts BASE_URL in front itself, the path is answered as it is.
     */
    private JsonElement absolute(JsonElement data, String... keys) {
        JsonElement copy = data.deepCopy();
        for (JsonElement e : copy.isJsonArray() ? copy.getAsJsonArray() : java.util.List.of(copy)) {
            JsonObject o = e.getAsJsonObject();
            for (String key : keys) {
                JsonElement value = o.get(key);
                if (value != null && value.isJsonPrimitive() && value.getAsString().startsWith("/")) {
                    o.addProperty(key, baseUrl() + value.getAsString());
                }
            }
        }
        return copy;
    }

    private static JsonObject copy(Map<String, String> p, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, p.get(k));
        return o;
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("error_code", code);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void parseQuery(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseBody(HttpExchange exchange, Map<String, String> params) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""), params);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    /** Text parts become params; file parts are stored under files/ and the param is their URL path. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> params) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null && fileName != null) {
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
                String stored = "upload-" + UUID.randomUUID().toString().substring(0, 8) + ext;
                Files.write(new File(store.filesDir, stored).toPath(), content);
                params.put(name, "/files/" + stored);
            } else if (name != null && !params.containsKey(name)) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
