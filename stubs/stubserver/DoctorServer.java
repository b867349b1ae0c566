// Stand-in for the doctor app's backend, which cannot be had here: a small in-process HTTP server on 127.0.0.1
// that serves the two endpoint families the app calls, with accounts, verification codes, tokens, stored
// files, audits, and department and level lists read from stubs/stubserver/doctor-data.json.
//
// Every answer is JSON {code, msg, data, right} (succ in place of right under api/op); code 0 is success.
//   api/doctor/login                        form username, password -> data User {userId, changePassword,
//                                           accessToken, unionId, userType, departmentId, account, auditStatus,
//                                           hisId, name}; code 19404 (no audit submitted) and 19405 (audit waits)
//                                           carry the User too; 10010001 wrong account or password
//   api/doctor/refreshToken                 form token, account -> data {token}
//   api/doctor/health/api/file/upload       multipart (file part, any name) or raw body -> data {url, urls,
//                                           fileKey, fileName}; the Kotlin overloads that expect a String
//                                           (raw body, or multipart without a login_access_token part) get
//                                           the url as data
//   api/doctor/health/api/doctor/getdoctorlevel -> data {doctorLevelList: [{levelId, level}]}
//   api/doctor/health/api/dept/depts        -> data [{id, no, name}] (the Java screens send id, the Kotlin ones no)
//   api/doctor/hcsdoctor/register           form account, password, phone
//   api/doctor/hcsdoctor/sendvalidatecode   form phone, type ("0" register: -2 if registered; "1" change
//                                           password: the account must exist)
//   api/doctor/hcsdoctor/validatecode       form phone, enterCode, type ("1" the change-password code; "0" the
//                                           latest register or login code); it stays valid
//   api/doctor/hcsdoctor/submitaudit        form login_access_token + the 17 audit fields
//   api/doctor/changepassword               form newPassword, phone, enterCode (a type "1" code, used up)
//   api/doctor/hcsdoctor/wxocr              form url -> data IdCard {address, name, idcardNo, sex}: a stand-in
//                                           that reads the words written into the PNG (see wxocr), none of an image
//   api/op/dcapp/account/getMessageCode     GET phoneNumber (sign and timeStamp are not checked:
//                                           the signing key is the vendor's) -> issues a code of type "login"
//   api/op/dcapp/account/login              form messageCode, phoneNumber -> data {account,
//                                           login_access_token}
//   api/op/dcapp/file/upload                the same upload handler (also any other path ending in /upload)
//   api/op/dcapp/file/recognizeImgWords     form imgUrl, login_access_token -> data {textDetections:
//                                           [{detectedText, itemPolygon{x, y, width, height}}]}: a stand-in
//                                           that reads the lines of a stored text file, none of an image
//   files/<key>                             GET: a stored file
// A request that carries a login_access_token answers 990 when the token is stale (older than TOKEN_TTL_MS
// or expired by expireTokens()), and 401 when the server does not know it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class DoctorServer {
    public static final long TOKEN_TTL_MS = 2 * 60 * 60 * 1000L;
    public static final long CODE_TTL_MS = 5 * 60 * 1000L;
    public static final String HIS_ID = "11113";

    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static HttpServer server;
    private static String url;

    private static final class Account {
        int userId;
        String account, password, phone, unionId;
        Map<String, String> audit;
        boolean approved;
    }

    private static final class Token {
        final String account;
        final long issued = System.currentTimeMillis();
        boolean expired;
        String replacedBy;

        Token(String account) {
            this.account = account;
        }

        boolean stale() {
            return expired || System.currentTimeMillis() - issued > TOKEN_TTL_MS;
        }
    }

    private static final class Code {
        final String code;
        final long issued = System.currentTimeMillis();

        Code(String code) {
            this.code = code;
        }
    }

    private static final class StoredFile {
        final String name, contentType;
        final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private static final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private static final Map<String, Code> codes = new ConcurrentHashMap<>();
    private static final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private static int nextUserId = 1;

    private DoctorServer() {
    }

    /** Starts the server once per JVM on a free port, points the app at it (app.server) and returns its url. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", DoctorServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "doctor-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty("app.server", url);
        return url;
    }

    /** Forgets all accounts, tokens, codes, files and audits. */
    public static void reset() {
        accounts.clear();
        tokens.clear();
        codes.clear();
        files.clear();
    }

    /** The last code issued to the phone for the type ("0", "1" or "login"), or null. */
    public static String code(String phone, String type) {
        Code c = codes.get(phone + "/" + type);
        return c == null ? null : c.code;
    }

    /** Approves the account's submitted audit; false if there is none. */
    public static boolean approve(String account) {
        Account a = accounts.get(account);
        if (a == null || a.audit == null) return false;
        a.approved = true;
        return true;
    }

    /** The audit fields the account submitted, or null. */
    public static Map<String, String> audit(String account) {
        Account a = accounts.get(account);
        return a == null ? null : a.audit;
    }

    /** Makes every token issued so far stale, as if its time had run out. */
    public static void expireTokens() {
        for (Token t : tokens.values()) t.expired = true;
    }

    // ---- dispatch ----

    /** An error answer: its code, message and, for a login that waits on the audit, the user. */
    private static final class Reply extends Exception {
        final int code;
        final Object data;

        Reply(int code, String msg) {
            this(code, msg, null);
        }

        Reply(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                StoredFile f = files.get(path.substring("/files/".length()));
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.contentType, f.bytes);
                }
                return;
            }
            Request req = new Request(ex);
            Object data;
            try {
                data = route(path, req);
            } catch (Reply r) {
                json(ex, path, r.code, r.getMessage(), r.data);
                return;
            }
            json(ex, path, 0, "success", data);
        } catch (RuntimeException e) {
            json(ex, "", 500, String.valueOf(e), null);
        }
    }

    private static Object route(String path, Request req) throws Reply {
        String token = req.param("login_access_token");
        if (token != null && !token.isEmpty() && !path.endsWith("/refreshToken")) checkToken(token);
        if (path.endsWith("/upload")) return upload(req);
        switch (path) {
            case "/api/doctor/login": return login(req);
            case "/api/doctor/refreshToken": return refreshToken(req);
            case "/api/doctor/health/api/doctor/getdoctorlevel":
                return map("doctorLevelList", loadData().get("levels"));
            case "/api/doctor/health/api/dept/depts": return loadData().get("depts");
            case "/api/doctor/hcsdoctor/register": return register(req);
            case "/api/doctor/hcsdoctor/sendvalidatecode": return sendCode(req.need("phone"), req.need("type"));
            case "/api/doctor/hcsdoctor/validatecode":
                // Type "1" checks the change-password code. Type "0" checks the latest register code or, as the
                // Java code screen validates the code that getMessageCode sent with type "0", a login code.
                String phone = req.need("phone");
                checkCode(phone, "1".equals(req.need("type")) ? "1" : latestType(phone), req.need("enterCode"), false);
                return null;
            case "/api/doctor/hcsdoctor/submitaudit": return submitAudit(req, token);
            case "/api/doctor/changepassword": return changePassword(req);
            case "/api/doctor/hcsdoctor/wxocr": return wxocr(req);
            case "/api/op/dcapp/account/getMessageCode": return sendCode(req.need("phoneNumber"), "login");
            case "/api/op/dcapp/account/login": return codeLogin(req);
            case "/api/op/dcapp/file/recognizeImgWords": return recognize(req, token);
            default: throw new Reply(404, "no such endpoint: " + path);
        }
    }

    // ---- accounts and tokens ----

    private static Object login(Request req) throws Reply {
        Account a = accounts.get(req.need("username"));
        if (a == null || !a.password.equals(req.need("password"))) throw new Reply(10010001, "用户名或密码错误");
        Map<String, Object> user = user(a, issueToken(a.account));
        if (a.audit == null) throw new Reply(19404, "请先提交医生认证", user);
        if (!a.approved) throw new Reply(19405, "认证审核中", user);
        return user;
    }

    private static Map<String, Object> user(Account a, String token) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", a.userId);
        u.put("changePassword", false);
        u.put("accessToken", token);
        u.put("unionId", a.unionId);
        u.put("userType", "Doctor");
        u.put("departmentId", a.audit == null ? "" : a.audit.get("deptId"));
        u.put("account", a.account);
        u.put("auditStatus", a.audit == null ? 0 : a.approved ? 2 : 1);
        u.put("hisId", Integer.parseInt(HIS_ID));
        u.put("name", a.audit == null ? null : a.audit.get("name"));
        return u;
    }

    private static String issueToken(String account) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new Token(account));
        return t;
    }

    /** The account of a valid token; 990 for a stale one, 401 for one the server does not know. */
    private static String checkToken(String token) throws Reply {
        Token t = token == null ? null : tokens.get(token);
        if (t == null) throw new Reply(401, "请先登录");
        if (t.stale()) throw new Reply(990, "登录已过期");
        return t.account;
    }

    private static Object refreshToken(Request req) throws Reply {
        String old = req.need("token");
        Token t = tokens.get(old);
        if (t == null || !t.account.equals(req.need("account"))) throw new Reply(401, "请重新登录");
        synchronized (t) {
            // Requests that went out together with the old token all get the same new one.
            if (t.replacedBy == null) {
                t.replacedBy = issueToken(t.account);
                t.expired = true;
            }
            return map("token", t.replacedBy);
        }
    }

    private static Object register(Request req) throws Reply {
        String account = req.need("account");
        if (accounts.containsKey(account)) throw new Reply(10010002, "该账号已注册");
        Account a = new Account();
        synchronized (DoctorServer.class) {
            a.userId = nextUserId++;
        }
        a.account = account;
        a.password = req.need("password");
        a.phone = req.need("phone");
        a.unionId = UUID.randomUUID().toString();
        accounts.put(account, a);
        return null;
    }

    private static Account byPhone(String phone) {
        for (Account a : accounts.values()) if (phone.equals(a.phone)) return a;
        return null;
    }

    private static Object changePassword(Request req) throws Reply {
        String phone = req.need("phone");
        Account a = byPhone(phone);
        if (a == null) throw new Reply(10010003, "该手机号未注册");
        checkCode(phone, "1", req.need("enterCode"), true);
        a.password = req.need("newPassword");
        return null;
    }

    private static Object codeLogin(Request req) throws Reply {
        String phone = req.need("phoneNumber");
        checkCode(phone, "login", req.need("messageCode"), true);
        Account a = byPhone(phone);
        return map("account", a == null ? phone : a.account, "login_access_token", issueToken(a == null ? phone : a.account));
    }

    // ---- verification codes ----

    private static Object sendCode(String phone, String type) throws Reply {
        if (!phone.matches("1\\d{10}")) throw new Reply(10010005, "手机号格式不正确");
        if ("0".equals(type) && byPhone(phone) != null) throw new Reply(-2, "该手机号已注册，请直接登录");
        if ("1".equals(type) && byPhone(phone) == null) throw new Reply(10010003, "该手机号未注册");
        codes.put(phone + "/" + type, new Code(String.format("%06d", RANDOM.nextInt(1000000))));
        return null;
    }

    /** "login" when the phone's login code is as new as its register code or newer, else "0". */
    private static String latestType(String phone) {
        Code c = codes.get(phone + "/login"), l = codes.get(phone + "/0");
        return c != null && (l == null || c.issued >= l.issued) ? "login" : "0";
    }

    private static void checkCode(String phone, String type, String entered, boolean useUp) throws Reply {
        String key = phone + "/" + type;
        Code c = codes.get(key);
        if (c == null || System.currentTimeMillis() - c.issued > CODE_TTL_MS) throw new Reply(10010004, "验证码已失效，请重新获取");
        if (!c.code.equals(entered)) throw new Reply(10010004, "验证码错误");
        if (useUp) codes.remove(key);
    }

    // ---- audits ----

    private static final List<String> AUDIT_FIELDS = Arrays.asList("imageUpload", "jobTitileImage", "certificateImage",
            "vocationalCertificateImageBack", "vocationalImage", "vocationalImageBack", "idCardImage", "idCardImageBack",
            "name", "hisName", "deptName", "deptId", "level", "introduction", "idNo", "sex", "goodAtField");

    private static Object submitAudit(Request req, String token) throws Reply {
        Account a = accounts.get(checkToken(token));
        if (a == null) throw new Reply(401, "请先登录");
        Map<String, String> audit = new LinkedHashMap<>();
        for (String f : AUDIT_FIELDS) audit.put(f, req.need(f));
        a.audit = audit;
        a.approved = false;
        return null;
    }

    // ---- files ----

    private static Object upload(Request req) throws Reply {
        Part file = null;
        boolean stringResult;
        if (req.parts != null) {
            for (Part p : req.parts) if (p.filename != null) file = p;
            stringResult = req.path.startsWith("/api/doctor/") && req.param("login_access_token") == null;
        } else if (req.body.length > 0 && !req.isForm()) {
            file = new Part("file", "upload", req.contentType, req.body);
            stringResult = req.path.startsWith("/api/doctor/");
        } else {
            stringResult = false;
        }
        if (file == null || file.bytes.length == 0) throw new Reply(10010006, "没有上传文件");
        String key = UUID.randomUUID().toString().replace("-", "");
        String type = file.contentType == null ? "application/octet-stream" : file.contentType;
        files.put(key, new StoredFile(file.filename, type, file.bytes));
        String fileUrl = url + "/files/" + key;
        if (stringResult) return fileUrl;
        return map("url", fileUrl, "urls", new String[]{fileUrl}, "fileKey", key, "fileName", file.filename);
    }

    private static StoredFile stored(String fileUrl) throws Reply {
        StoredFile f = null;
        if (fileUrl != null && fileUrl.startsWith(url + "/files/")) f = files.get(fileUrl.substring((url + "/files/").length()));
        if (f == null) throw new Reply(10010007, "图片不存在");
        return f;
    }

    /**
     * Reads the ID card's words from the text written into its PNG (tEXt chunks, UTF-8), one "label value" a line:
     * 姓名, 性别 (男/女, answered as M/F), 公民身份号码, 住址. A picture without them gives empty fields.
     */
    private static Object wxocr(Request req) throws Reply {
        String text = pngText(stored(req.need("url")).bytes);
        Map<String, String> words = new LinkedHashMap<>();
        if (text != null) {
            for (String line : new String(text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).split("\n")) {
                String[] word = line.trim().split("\\s+", 2);
                if (word.length == 2) words.put(word[0], word[1]);
            }
        }
        String sex = words.get("性别");
        return map("address", words.getOrDefault("住址", ""), "name", words.getOrDefault("姓名", ""),
                "idcardNo", words.getOrDefault("公民身份号码", ""), "sex", sex == null ? "" : "女".equals(sex) ? "F" : "M");
    }

    private static Object recognize(Request req, String token) throws Reply {
        checkToken(token);
        StoredFile f = stored(req.need("imgUrl"));
        List<Object> found = new ArrayList<>();
        String text = f.contentType.startsWith("text/") ? new String(f.bytes, StandardCharsets.UTF_8) : pngText(f.bytes);
        if (text != null) {
            String[] lines = text.split("\r?\n");
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].trim().isEmpty()) continue;
                found.add(map("detectedText", lines[i].trim(), "itemPolygon",
                        map("x", 0, "y", i * 40, "width", lines[i].length() * 20, "height", 40, "fontSize", 30)));
            }
        }
        return map("textDetections", found);
    }

    /** The text written into a PNG (its tEXt chunks), which the stand-in takes as the words on the picture. */
    private static String pngText(byte[] b) {
        if (b.length < 8 || b[1] != 'P' || b[2] != 'N' || b[3] != 'G') return null;
        StringBuilder text = new StringBuilder();
        for (int i = 8; i + 8 <= b.length; ) {
            int len = ((b[i] & 0xff) << 24) | ((b[i + 1] & 0xff) << 16) | ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
            if (len < 0 || i + 12 + len > b.length) break;
            if ("tEXt".equals(new String(b, i + 4, 4, StandardCharsets.ISO_8859_1))) {
                String chunk = new String(b, i + 8, len, StandardCharsets.ISO_8859_1);
                text.append(chunk.substring(chunk.indexOf('\0') + 1)).append('\n');
            }
            i += 12 + len;
        }
        return text.toString();
    }

    // ---- data file ----

    private static JsonObject loadData() throws Reply {
        File file = new File(System.getProperty("app.server.data", "stubs/stubserver/doctor-data.json"));
        try {
            return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new Reply(500, "data file missing: " + file.getAbsolutePath());
        }
    }

    // ---- HTTP helpers ----

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The envelope, with the success flag that each family's beans carry: right (api/doctor), succ (api/op). */
    private static void json(HttpExchange ex, String path, int code, String msg, Object data) throws IOException {
        Map<String, Object> body = map("code", code, "msg", msg, "data", data);
        body.put(path.startsWith("/api/op/") ? "succ" : "right", code == 0);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Part {
        final String name, filename, contentType;
        final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Query, form, JSON and multipart parameters of one request; the first value of a name wins. */
    private static final class Request {
        final String path, contentType;
        final byte[] body;
        final Map<String, String> params = new LinkedHashMap<>();
        List<Part> parts;

        Request(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            body = readAll(ex.getRequestBody());
            parseForm(ex.getRequestURI().getRawQuery());
            if (contentType.contains("json") && body.length > 0) {
                JsonObject o = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                for (Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
                    params.putIfAbsent(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (isForm()) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (contentType.startsWith("multipart/")) {
                parts = parseMultipart();
                for (Part p : parts) {
                    if (p.filename == null) params.putIfAbsent(p.name, new String(p.bytes, StandardCharsets.UTF_8));
                }
            }
        }

        boolean isForm() {
            return contentType.startsWith("application/x-www-form-urlencoded") || contentType.contains("json");
        }

        String param(String name) {
            return params.get(name);
        }

        String need(String name) throws Reply {
            String v = params.get(name);
            if (v == null) throw new Reply(10010005, "缺少参数 " + name);
            return v;
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private List<Part> parseMultipart() {
            List<Part> result = new ArrayList<>();
            String boundary = null;
            for (String s : contentType.split(";")) {
                s = s.trim();
                if (s.startsWith("boundary=")) boundary = s.substring(9).replace("\"", "");
            }
            if (boundary == null) return result;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headerEnd < 0 || next < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                String name = null, filename = null, type = null;
                for (String h : headers.split("\r\n")) {
                    String lower = h.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = attribute(h, "name");
                        filename = attribute(h, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        type = h.substring(h.indexOf(':') + 1).trim();
                    }
                }
                result.add(new Part(name, filename, type, content));
                pos = next;
            }
            return result;
        }

        private static String attribute(String header, String key) {
            for (String s : header.split(";")) {
                s = s.trim();
                if (s.startsWith(key + "=")) return s.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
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
