/*
 * Stands in for the app's server ("记加班" back end), which is not part of this project. A small
 * in-memory HTTP server on this machine's loopback (JDK com.sun.net.httpserver + gson) that answers
 * every request type the app sends, on any of its paths (encrypted.aspx, noToken.aspx, default.aspx,
 * YiJian.aspx, tongji.aspx, sdk.aspx, C_JiaBan/JiaBan), POST form or GET query alike.
 *
 * Request: form field "d" = AesCodec.encrypt(JSON with a "type" key), and/or plain form fields
 * (getDefaultData posts "type" and the rest as plain fields). Answer: {"rows":[{"d":"<AesCodec.encrypt
 * of the JSON answer>"}]}. Sign-in codes are "sent" by printing them.
 *
 * Embedded (tests): StandInServer s = StandInServer.start(0); s.url(); ...; s.stop().
 * Standalone: java server.StandInServer [port]   (default 8090)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {

    private static final int DEFAULT_PORT = 8090;

    /** One feedback (yijianadd) as it arrived. */
    public static final class Feedback {
        public final String phone;
        public final String email;
        public final String text;
        /** The Base64 images of the "|"-separated base64_list, in order. */
        public final List<String> images;

        Feedback(String phone, String email, String text, List<String> images) {
            this.phone = phone;
            this.email = email;
            this.text = text;
            this.images = Collections.unmodifiableList(images);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final Accounts accounts = new Accounts();
    private final OvertimeBook book = new OvertimeBook();
    private final List<Map<String, String>> requests = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private String toolDialogImage;
    private String toolDialogLink;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts on the loopback; port 0 picks a free one. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    private int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app should use, e.g. "http://127.0.0.1:8090/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Every request so far, oldest first: its plain fields and decrypted "d" fields, plus "_path" and "_method". */
    public synchronized List<Map<String, String>> requests() {
        return new ArrayList<>(requests);
    }

    /** The newest request of that type, or null. */
    public synchronized Map<String, String> lastRequest(String type) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (type.equals(requests.get(i).get("type"))) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** The last code "sent" to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return accounts.lastCode(phone);
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Sets the promotion the tools path (gettoolindextanchu) offers; none until set. */
    public synchronized void setToolDialog(String imageUrl, String linkUrl) {
        toolDialogImage = imageUrl;
        toolDialogLink = linkUrl;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[server] 记加班 server stand-in listening on " + server.url()
                + "  (app setting: -Doverwork.server.url=" + server.url() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> req = new LinkedHashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                parseForm(query, req);
            }
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), req);
            }
            String d = req.remove("d");
            if (d != null && !d.isEmpty()) {
                JsonObject json = JsonParser.parseString(AesCodec.decrypt(d)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    JsonElement v = e.getValue();
                    req.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
            req.put("_path", exchange.getRequestURI().getPath());
            req.put("_method", exchange.getRequestMethod());

            Map<String, Object> answer;
            synchronized (this) {
                requests.add(Collections.unmodifiableMap(req));
                answer = answer(req);
            }
            System.out.println("[server] " + req.get("_method") + " " + req.get("_path") + " type="
                    + field(req, "type") + " -> " + (answer == null ? "(nothing to show)" : answer.get("result")
                    + (answer.containsKey("code") ? " code=" + answer.get("code") : "") + " " + answer.get("msg")));

            Map<String, Object> body = new LinkedHashMap<>();
            List<Object> rows = new ArrayList<>();
            if (answer != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("d", AesCodec.encrypt(GSON.toJson(answer)));
                rows.add(row);
            }
            body.put("rows", rows);
            send(exchange, 200, GSON.toJson(body));
        } catch (RuntimeException e) {
            System.out.println("[server] bad request " + exchange.getRequestURI() + ": " + e);
            send(exchange, 400, "bad request: " + e.getMessage());
        }
    }

    /** The answer for one request, or null for "nothing" (rows stays empty). */
    private Map<String, Object> answer(Map<String, String> req) {
        String type = field(req, "type");
        String owner = owner(req);
        switch (type) {
            // sign-in
            case "UserRegisteredSMS_ZJC":
                return accounts.sendCode(req, false);
            case "UserLoginSpeechNO99":
                return accounts.sendCode(req, true);
            case "ToolUserRegistered":
                return accounts.phoneLogin(req);
            case "VerifyThirdPartyUsers":
                return accounts.verifyThird(req);
            case "ToolThirdParty":
                return accounts.thirdLogin(req);
            case "zjc_shanyan":
                return accounts.oneKeyLogin(req);
            case "QuitLogin":
                return accounts.quit(req);
            // device reports
            case "getcidstart":
                return deviceStart(req);
            case "exit_log":
                return deviceExit(req);
            // overtime
            case "shedingV2":
                return book.setSalary(owner, req);
            case "yue_get_yuexinV2":
                return book.salaryOf(owner, req);
            case "jiaban_sel":
                return book.month(owner, req);
            case "jiaban_addupdate":
                return book.saveOvertime(owner, req);
            case "date_isjiaban":
                return book.dayRecord(owner, req);
            case "jiaban_del":
                return book.deleteOvertime(owner, req);
            case "xiaoshi_list":
                return book.hourMonth(owner, req);
            case "xiaoshi_add":
                return book.saveHourWork(owner, req);
            case "xiaoshi_del":
                return book.deleteHourWork(owner, req);
            case "tiaoxiu_list":
                return book.dayOffMonth(owner, req);
            case "tiaoxiu_add":
                return book.saveDayOff(owner, req);
            case "tiaoxiu_del":
                return book.deleteDayOff(owner, req);
            // tools and feedback
            case "gettoolindextanchu":
                return toolDialog();
            case "yijianadd":
                return addFeedback(req);
            default:
                return OvertimeBook.result("fail", "未知的请求类型: " + type);
        }
    }

    /** Records belong to the signed-in user of the token; without a token, to the guest. */
    private String owner(Map<String, String> req) {
        String token = field(req, "token");
        Accounts.User user = accounts.userByToken(token);
        if (user != null) {
            return "user:" + user.userid;
        }
        return token.isEmpty() ? "guest" : "token:" + token;
    }

    /**
     * getcidstart (plain fields): cid, laiyuan, deviceToken, shebeiType, shebeiid, userid, ... The
     * report is kept only in requests().
     */
    private Map<String, Object> deviceStart(Map<String, String> req) {
        return OvertimeBook.result("suc", "启动已记录");
    }

    /** exit_log (plain fields): shebeiid. The report is kept only in requests(). */
    private Map<String, Object> deviceExit(Map<String, String> req) {
        return OvertimeBook.result("suc", "退出已记录");
    }

    /** gettoolindextanchu: appname. Nothing to show (empty rows) until a test sets a promotion. */
    private Map<String, Object> toolDialog() {
        if (toolDialogImage == null) {
            return null;
        }
        Map<String, Object> answer = OvertimeBook.result("suc", "获取成功");
        answer.put("tanchu_imgurl", toolDialogImage);
        answer.put("tanchu_linkurl", toolDialogLink);
        return answer;
    }

    /** yijianadd: mob, email, miaoshu, ostype in d; base64_list beside it, images separated by "|". */
    private Map<String, Object> addFeedback(Map<String, String> req) {
        String text = field(req, "miaoshu").trim();
        if (text.isEmpty()) {
            return OvertimeBook.result("fail", "请填写意见内容");
        }
        List<String> images = new ArrayList<>();
        for (String image : field(req, "base64_list").split("\\|")) {
            if (!image.trim().isEmpty()) {
                images.add(image.trim());
            }
        }
        feedback.add(new Feedback(field(req, "mob"), field(req, "email"), text, images));
        return OvertimeBook.result("suc", "提交成功，感谢您的反馈");
    }

    // ---------------------------------------------------------------- plumbing

    /** A request field, "" when absent. */
    static String field(Map<String, String> req, String key) {
        String value = req.get(key);
        return value == null ? "" : value;
    }

    private static void parseForm(String body, Map<String, String> into) {
        if (body.isEmpty()) {
            return;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
