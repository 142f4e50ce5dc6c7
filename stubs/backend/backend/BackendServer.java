// Stand-in for the app's backend: a small HTTP server that answers the app's form posts from an in-memory store.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves {@code POST <host><path>} with form fields (urlencoded, or multipart for uploads) and answers
 * {@code {"state", "msg", "systemTime", "data"}}. Each path is one {@link Handler} over the {@link Store}; every path
 * but login needs the {@code token} field of a live session; then a path without a handler answers state 0 "未知接口".
 * Requests are handled one at a time on the server's own thread.
 */
public class BackendServer {

    /** State codes of the app's com.lorvetro.evop.framework.bis.State. */
    static final int FAILURE = 0;
    static final int SUCCESS = 1;
    static final int INVALID_SESSION = -1;
    static final int MISSING_PARAMETER = 2;

    static final String LOGIN = "vehiclAdmin/login";
    static final String UPLOAD = "common/imageUpload";
    static final String FILES = "upload/";

    /** The work of one path: gets the form fields and the logged-in staff record (null on login). */
    interface Handler {
        Reply handle(Map<String, String> form, JSONObject user);
    }

    /** The state, msg and data object of a reply. */
    static class Reply {
        final int state;
        final String msg;
        final Object data;

        Reply(int state, String msg, Object data) {
            this.state = state;
            this.msg = msg;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply(SUCCESS, "成功", data);
        }

        static Reply fail(int state, String msg) {
            return new Reply(state, msg, new JSONObject());
        }
    }

    private final Store store;
    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();

    private BackendServer(Store store, int port) throws IOException {
        this.store = store;
        handlers.put(LOGIN, this::login);
        new HomeTasks(this);
        new Cars(this);
        new MessagesAndLogs(this);
        new TaskLists(this);
        new TaskFlow(this);
        new WorkOrders(this);
        new AccidentOrders(this);
        new ManagerCalls(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts a server on 127.0.0.1 ({@code port} 0 = a free port) over the seed named by {@code backend.seed}. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(new Store(System.getProperty("backend.seed", "stubs/backend/seed.json")), port);
    }

    /** Serves {@code path} with {@code handler}: each area of the app registers its paths here. */
    void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    /** {@code data} holding one key. */
    static JSONObject data(String key, Object value) {
        JSONObject data = new JSONObject();
        data.put(key, value);
        return data;
    }

    // ---- handlers ----

    /** Checks the account and the MD5 password against the staff, opens a session and returns the user. */
    private Reply login(Map<String, String> form, JSONObject none) {
        JSONObject staff = store.find("staff", "phoneNumber", form.get("phoneNumber"));
        String password = form.get("password");
        if (staff == null || password == null || !password.equalsIgnoreCase(staff.getString("password"))) {
            return Reply.fail(FAILURE, "账号或密码错误");
        }
        JSONObject userInfo = new JSONObject();
        for (String key : new String[]{"id", "companyId", "empType", "userName", "phoneNumber"}) {
            userInfo.put(key, staff.get(key));
        }
        userInfo.put("token", store.openSession(staff));
        return Reply.ok(data("userInfo", userInfo));
    }

    /** Keeps each part named {@code file}; one file answers its URL, several answer {@code imageUrls}. */
    private Reply upload(List<Multipart> parts) {
        List<String> urls = new ArrayList<>();
        for (Multipart part : parts) {
            if ("file".equals(part.name) && part.filename != null) {
                urls.add(store.saveFile(part.contentType == null ? "image/jpeg" : part.contentType, part.bytes));
            }
        }
        if (urls.isEmpty()) {
            return Reply.fail(MISSING_PARAMETER, "缺少文件");
        }
        JSONObject data = new JSONObject();
        if (urls.size() == 1) {
            data.put("imageUrl", urls.get(0));
            data.put("compressImageUrl", urls.get(0));
            data.put("scale", 1.0);
        } else {
            data.put("imageUrls", urls);
        }
        return Reply.ok(data);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith(FILES) && "GET".equals(ex.getRequestMethod())) {
                Store.StoredFile file = store.file(path.substring(FILES.length()));
                if (file == null) {
                    send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.contentType, file.bytes);
                }
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            List<Multipart> parts = new ArrayList<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                for (Multipart part : Multipart.parse(body, type)) {
                    if (part.filename == null) {
                        form.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                    } else {
                        parts.add(part);
                    }
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }

            Handler handler = handlers.get(path);
            JSONObject user = store.sessionUser(form.get("token"));
            Reply reply;
            if (user == null && !path.equals(LOGIN)) {
                reply = Reply.fail(INVALID_SESSION, "登录已失效，请重新登录");
            } else if (handler == null && !path.equals(UPLOAD)) {
                reply = Reply.fail(FAILURE, "未知接口");
            } else {
                reply = handler == null ? upload(parts) : handler.handle(form, user);
            }
            JSONObject json = new JSONObject();
            json.put("state", reply.state);
            json.put("msg", reply.msg);
            json.put("systemTime", System.currentTimeMillis());
            json.put("data", reply.data);
            send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(json).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String text, Map<String, String> form) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty()) {
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
