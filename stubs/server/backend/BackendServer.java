// Back-end stand-in for the app's three HTTP services (ntocc-basic-api, ntocc-tms-api, ntocc-tps-api):
// the HTTP server, routing, request parsing, the response envelope and the in-memory store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class BackendServer {

    public static final String BASIC = "/ntocc-basic-api";
    public static final String TMS = "/ntocc-tms-api";
    public static final String TPS = "/ntocc-tps-api";

    public static final int TOKEN_FAILED = 21332;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final Map<String, Handler> EXACT = new HashMap<>();
    private static final Map<String, Handler> PREFIX = new HashMap<>();
    private static final Store STORE = new Store();
    private static HttpServer server;
    private static String baseUrl;

    private BackendServer() {
    }

    private static void registerAreas() {
        AccountApi.register();
        BranchApi.register();
        FileApi.register();
        DictApi.register();
        WaybillApi.register();
        CertificationApi.register();
        ProfileApi.register();
        FreightIndexApi.register();
        FleetApi.register();
        VehicleSourceApi.register();
        GoodsTypeApi.register();
        RepairApi.register();
        EvaluationApi.register();
        GoodsHallApi.register();
        WaybillListApi.register();
        DispatchApi.register();
        OrderCommentApi.register();
        ComplaintApi.register();
        HomeApi.register();
    }

    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            STORE.loadSeed(readSeed());
            registerAreas();
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.createContext("/", BackendServer::dispatch);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            s.start();
            server = s;
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort();
            STORE.setBaseUrl(baseUrl);
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("back-end stand-in failed to start", e);
        }
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    public static Store store() {
        return STORE;
    }

    public static String lastSmsCode(String phone) {
        return STORE.lastSmsCode(phone);
    }

    public static Account addAccount(String phone, String password, String partyType, String name) {
        synchronized (STORE) {
            return STORE.createAccount(phone, password, partyType, name, STORE.defaultBranchCode());
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    // ---- routing ----

    public interface Handler {
        Object handle(Request request);
    }

    public static synchronized void route(String method, String path, Handler handler) {
        EXACT.put(method + " " + path, handler);
    }

    /** The handler routed at this method and exact path (a test puts it back after replacing it). */
    public static synchronized Handler handler(String method, String path) {
        return EXACT.get(method + " " + path);
    }

    public static synchronized void routePrefix(String method, String prefix, Handler handler) {
        PREFIX.put(method + " " + (prefix.endsWith("/") ? prefix : prefix + "/"), handler);
    }

    private static synchronized Handler find(Request request) {
        Handler exact = EXACT.get(request.method + " " + request.path);
        if (exact != null) {
            return exact;
        }
        String best = null;
        for (String key : PREFIX.keySet()) {
            String prefix = key.substring(key.indexOf(' ') + 1);
            if (key.startsWith(request.method + " ") && request.path.startsWith(prefix)
                    && request.path.length() > prefix.length()
                    && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        if (best == null) {
            return null;
        }
        request.tail = request.path.substring(best.length());
        return PREFIX.get(request.method + " " + best);
    }

    private static void dispatch(HttpExchange exchange) {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Handler handler = find(request);
            if (handler == null) {
                reply = Reply.json(404, envelope(404, "接口不存在：" + request.method + " " + request.path, null));
            } else {
                Object out;
                synchronized (STORE) {
                    out = handler.handle(request);
                }
                reply = out instanceof Reply ? (Reply) out : Reply.ok("操作成功", out);
            }
            if (Boolean.getBoolean("backend.log")) {
                System.out.println("[backend] " + request.method + " " + request.path + " -> " + reply.http);
            }
        } catch (ApiException e) {
            reply = Reply.error(e.status, e.getMessage());
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = Reply.json(500, envelope(500, "服务器内部错误", null));
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.http, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (IOException e) {
            // client went away
        } finally {
            exchange.close();
        }
    }

    static Map<String, Object> envelope(int status, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    public static ApiException fail(String msg) {
        return new ApiException(1, msg);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static JsonObject readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) {
                return parseSeed(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        Path file = Paths.get("stubs/server/backend/seed.json");
        if (!Files.exists(file)) {
            throw new IOException("seed.json not found on the classpath (/backend/seed.json) nor at " + file.toAbsolutePath());
        }
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return parseSeed(reader);
        }
    }

    private static JsonObject parseSeed(Reader reader) {
        return new JsonParser().parse(reader).getAsJsonObject();
    }

    // ---- replies and errors ----

    public static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;

        public ApiException(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public static final class Reply {
        final int http;
        final String contentType;
        final byte[] body;

        private Reply(int http, String contentType, byte[] body) {
            this.http = http;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply ok(String msg, Object data) {
            return json(200, envelope(0, msg, data));
        }

        public static Reply error(int status, String msg) {
            return json(200, envelope(status, msg, null));
        }

        public static Reply json(int http, Object body) {
            return new Reply(http, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply html(String html) {
            return new Reply(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply raw(int http, String contentType, byte[] body) {
            return new Reply(http, contentType, body);
        }
    }

    // ---- requests ----

    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Headers headers;
        public final byte[] body;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, Part> files = new LinkedHashMap<>();
        String tail = "";

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = exchange.getRequestURI().getPath();
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            headers = exchange.getRequestHeaders();
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            parseUrlEncoded(exchange.getRequestURI().getRawQuery());
            String type = headers.getFirst("Content-Type");
            String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("multipart/form-data")) {
                parseMultipart(boundary(type));
            } else if (lower.startsWith("application/json")) {
                parseJson();
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** Raw value ("" when absent). */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public String trimmed(String name) {
            return param(name).trim();
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }

        public Map<String, String> params() {
            return new LinkedHashMap<>(params);
        }

        public String require(String name, String msg) {
            String v = trimmed(name);
            if (v.isEmpty()) {
                throw fail(msg);
            }
            return v;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(trimmed(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public Part file(String name) {
            return files.get(name);
        }

        /** The part of the path after a prefix route, e.g. the id in /partyGroup/aboutUs/{id}. */
        public String tail() {
            return tail;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public String token() {
            String auth = headers.getFirst("Authorization");
            if (auth == null) {
                return null;
            }
            auth = auth.trim();
            if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                auth = auth.substring(7).trim();
            }
            return auth.isEmpty() ? null : auth;
        }

        /** The logged-in account; answers status 21332 when the token is missing or unknown. */
        public Account account() {
            String token = token();
            if (token == null) {
                throw new ApiException(TOKEN_FAILED, "请先登录");
            }
            Account account = STORE.accountForToken(token);
            if (account == null) {
                throw new ApiException(TOKEN_FAILED, "登录已失效，请重新登录");
            }
            return account;
        }

        private void parseUrlEncoded(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode(k), decode(v));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IllegalArgumentException | IOException e) {
                return s;
            }
        }

        private void parseJson() {
            String text = bodyText().trim();
            if (!text.startsWith("{")) {
                return;
            }
            JsonObject obj = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }

        private static String boundary(String contentType) {
            for (String piece : contentType.split(";")) {
                String t = piece.trim();
                if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    String b = t.substring(9).trim();
                    if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) {
                        b = b.substring(1, b.length() - 1);
                    }
                    return b;
                }
            }
            throw fail("缺少multipart边界");
        }

        private void parseMultipart(String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start = skipLineBreak(start);
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) {
                    break;
                }
                int next = indexOf(body, delimiter, headerEnd + 4);
                if (next < 0) {
                    break;
                }
                int end = next;
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                    end -= 2;
                }
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
                addPart(head, content);
                pos = next;
            }
        }

        private int skipLineBreak(int i) {
            if (i < body.length && body[i] == '\r') {
                i++;
            }
            if (i < body.length && body[i] == '\n') {
                i++;
            }
            return i;
        }

        private void addPart(String head, byte[] content) {
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    name = attribute(value, "name");
                    fileName = attribute(value, "filename");
                } else if (key.equals("content-type")) {
                    type = value;
                }
            }
            if (name == null) {
                return;
            }
            if (fileName != null) {
                files.put(name, new Part(name, fileName, type, content));
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }

        private static String attribute(String disposition, String attr) {
            for (String piece : disposition.split(";")) {
                String t = piece.trim();
                int eq = t.indexOf('=');
                if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(attr)) {
                    String v = t.substring(eq + 1).trim();
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    // ---- state ----

    public static final class Account {
        public String code;
        public String phone;
        public String password;
        public String partyType;
        public String name;
        public String branchCode;
        public String headImg = "";
        public String balance = "0.00";
        public String bankCardNum = "0";
        public String amapSid = "";
        public String amapTid = "";
        public String amapTrid = "";
        public boolean cancelled;
        public String idImg = "";
        public String idBackImg = "";
        public String idInhandImg = "";
        public String createdAt;
    }

    public static final class Upload {
        public final String fileName;
        public final String originalName;
        public final String contentType;
        public final byte[] bytes;
        public final String url;

        Upload(String fileName, String originalName, String contentType, byte[] bytes, String url) {
            this.fileName = fileName;
            this.originalName = originalName;
            this.contentType = contentType;
            this.bytes = bytes;
            this.url = url;
        }
    }

    public static final class Store {
        private static final long SMS_LIFETIME_MS = 10 * 60 * 1000L;
        private static final String TRACK_SERVICE_ID = "100001";

        private final SecureRandom random = new SecureRandom();
        private JsonObject seed = new JsonObject();
        private String baseUrl;
        private final Map<String, Account> accounts = new LinkedHashMap<>();
        private final Map<String, String> tokens = new HashMap<>();
        private final Map<String, String[]> activeSms = new HashMap<>();
        private final Map<String, String> lastSms = new HashMap<>();
        private final Map<String, Upload> uploads = new LinkedHashMap<>();
        private final Map<String, Integer> counters = new HashMap<>();
        private final Map<Class<?>, Object> areas = new HashMap<>();

        synchronized void loadSeed(JsonObject seed) {
            this.seed = seed;
        }

        synchronized void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public synchronized String baseUrl() {
            return baseUrl;
        }

        /** Seed data (read-only by convention): what another system creates. */
        public synchronized JsonObject seed() {
            return seed;
        }

        public synchronized String defaultBranchCode() {
            return seed.has("defaultBranchCode") ? seed.get("defaultBranchCode").getAsString() : "";
        }

        /** A copy of the seed branch with this code, or null. */
        public synchronized JsonObject branch(String code) {
            if (!seed.has("branches")) {
                return null;
            }
            for (JsonElement e : seed.getAsJsonArray("branches")) {
                JsonObject b = e.getAsJsonObject();
                if (b.has("code") && b.get("code").getAsString().equals(code)) {
                    return b.deepCopy();
                }
            }
            return null;
        }

        /** Per-area state kept in the store, created on first use. */
        public synchronized <T> T area(Class<T> key, Supplier<T> init) {
            Object existing = areas.get(key);
            if (existing == null) {
                existing = init.get();
                areas.put(key, existing);
            }
            return key.cast(existing);
        }

        public synchronized int nextNumber(String key) {
            int n = counters.getOrDefault(key, 0) + 1;
            counters.put(key, n);
            return n;
        }

        // accounts

        public synchronized Account account(String phone) {
            if (phone == null) {
                return null;
            }
            for (Account a : accounts.values()) {
                if (a.phone.equals(phone.trim())) {
                    return a;
                }
            }
            return null;
        }

        public synchronized Account accountByCode(String code) {
            return accounts.get(code);
        }

        public synchronized List<Account> accounts() {
            return new ArrayList<>(accounts.values());
        }

        public synchronized Account createAccount(String phone, String password, String partyType, String name, String branchCode) {
            if (account(phone) != null) {
                throw fail("该手机号已注册");
            }
            Account a = new Account();
            a.code = "P" + (100000 + nextNumber("party"));
            a.phone = phone.trim();
            a.password = password;
            a.partyType = partyType;
            a.name = name;
            a.branchCode = branchCode;
            // the track service's ids: one service for the stand-in, a terminal and a track per account
            a.amapSid = TRACK_SERVICE_ID;
            a.amapTid = Integer.toString(200000 + nextNumber("terminal"));
            a.amapTrid = Integer.toString(300000 + nextNumber("track"));
            a.createdAt = now();
            accounts.put(a.code, a);
            return a;
        }

        public synchronized String newToken(Account account) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, account.code);
            return token;
        }

        public synchronized Account accountForToken(String token) {
            String code = tokens.get(token);
            Account a = code == null ? null : accounts.get(code);
            return a == null || a.cancelled ? null : a;
        }

        public synchronized void dropTokens(Account account) {
            tokens.values().removeIf(code -> code.equals(account.code));
        }

        // sms codes

        public synchronized String sendSms(String phone) {
            String code = String.format("%06d", random.nextInt(1000000));
            activeSms.put(phone, new String[] {code, Long.toString(System.currentTimeMillis())});
            lastSms.put(phone, code);
            return code;
        }

        public synchronized String lastSmsCode(String phone) {
            return phone == null ? null : lastSms.get(phone.trim());
        }

        /** Checks the code sent to phone and uses it up; throws an error envelope otherwise. */
        public synchronized void useSms(String phone, String code) {
            String[] sent = activeSms.get(phone);
            if (sent == null) {
                throw fail("请先获取验证码");
            }
            if (System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_LIFETIME_MS) {
                activeSms.remove(phone);
                throw fail("验证码已过期，请重新获取");
            }
            if (!sent[0].equals(code == null ? "" : code.trim())) {
                throw fail("验证码错误");
            }
            activeSms.remove(phone);
        }

        // uploads

        public synchronized Upload addUpload(String ext, String originalName, String contentType, byte[] bytes) {
            String fileName = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + "." + ext;
            Upload u = new Upload(fileName, originalName, contentType, bytes, baseUrl + "/files/" + fileName);
            uploads.put(fileName, u);
            return u;
        }

        public synchronized Upload upload(String fileName) {
            return uploads.get(fileName);
        }

        /** The upload whose URL (as handed to the app) is this one, or null. */
        public synchronized Upload uploadByUrl(String url) {
            for (Upload u : uploads.values()) {
                if (u.url.equals(url)) {
                    return u;
                }
            }
            return null;
        }

        public synchronized List<Upload> uploads() {
            return new ArrayList<>(uploads.values());
        }
    }
}
