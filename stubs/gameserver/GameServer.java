// Stand-in for the game's server (the server is not rebuilt): a plain program on this machine that answers the
// app's UserApi calls over HTTP on 127.0.0.1:8080 (paths as the app sends them, matched without regard to case),
// serves the two web pages the app links to on :8888, and starts the chat endpoint (ChatServer, :5222). It keeps
// everything in memory (State) and speaks JSON only. Areas: AccountApi, InfoApi, GameApi, RecordApi, MoneyApi,
// LuckyApi, one class each; every one registers its paths in routes.
package gameserver;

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
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

public class GameServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8080, WEB_PORT = 8888, CHAT_PORT = 5222;
    /** The API's own address, for the URLs it hands out (pay pages, pictures). */
    public static final String BASE = "http://" + HOST + ":" + PORT, WEB = "http://" + HOST + ":" + WEB_PORT;

    /** One API call: reads the request, returns the answer (a Map/bean written as JSON, or a String page). */
    public interface Api {
        Object call(Req r) throws Exception;
    }

    static final Map<String, Api> routes = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static volatile State state;
    private static ChatServer chat;
    private static boolean started;

    /**
     * Starts the servers; idempotent. The HTTP servers, the chat stopper and the owning class are kept in the JVM's
     * system properties (JDK types), so a start from another class loader (a new Robolectric sandbox) takes over the
     * running servers with its own state instead of failing on the bound ports, and a start from the old one takes
     * them back.
     */
    public static synchronized void start() {
        Properties p = System.getProperties();
        if (started && p.get("gameserver.owner") == GameServer.class) return;
        if (!started) {
            state = new State();
            AccountApi.register(routes);
            InfoApi.register(routes);
            GameApi.register(routes);
            RecordApi.register(routes);
            MoneyApi.register(routes);
            LuckyApi.register(routes);
        }
        serve("gameserver.api", PORT, GameServer::handle);
        serve("gameserver.web", WEB_PORT, GameServer::handleWeb);
        try {
            AutoCloseable previous = (AutoCloseable) p.remove("gameserver.chat");
            if (previous != null) previous.close();
            // a closed server lets go of its port only once its accepting thread has woken: wait for that a moment
            for (int tries = previous != null ? 40 : 1; ; tries--) {
                try {
                    chat = new ChatServer(CHAT_PORT);
                    break;
                } catch (BindException e) {
                    if (tries <= 1) throw e;
                    Thread.sleep(50);
                }
            }
            p.put("gameserver.chat", (AutoCloseable) chat::stop);
        } catch (BindException e) {
            chat = null; // another process holds the chat port: it keeps serving chat
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        p.put("gameserver.owner", GameServer.class);
        started = true;
        state.syncChat();
    }

    private static void serve(String key, int port, com.sun.net.httpserver.HttpHandler handler) {
        Properties p = System.getProperties();
        HttpServer server = (HttpServer) p.get(key);
        try {
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress(HOST, port), 0);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "game-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                p.put(key, server);
            } else {
                server.removeContext("/");
            }
            server.createContext("/", handler);
        } catch (BindException e) {
            // the port is held by a server started outside this JVM (e.g. main): use that one
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts everything with fresh data, for tests. */
    public static synchronized void reset() {
        start();
        state = new State();
        state.syncChat();
    }

    /** The data the server answers from (tests read and adjust it; lock it while doing so). */
    public static State state() {
        start();
        return state;
    }

    /** The chat endpoint, or null when another process serves chat. */
    public static ChatServer chat() {
        return chat;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("game server on " + BASE + ", pages on " + WEB + ", chat on " + HOST + ":" + CHAT_PORT);
        Thread.currentThread().join();
    }

    // ---- requests ----

    /** A request: its parameters (query, form and top-level JSON fields), raw body and bearer token. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public String body = "", token;

        public String s(String name) {
            String v = params.get(name.toLowerCase());
            return v == null ? "" : v.trim();
        }

        public int i(String name) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public double d(String name) {
            try {
                return Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        /** The calling account: by guid, else memberid, else the account that logged in with the bearer token. */
        public State.Account account() {
            State st = state;
            State.Account a = st.byGuid(s("guid"));
            if (a == null) a = st.account(i("memberid"));
            if (a == null && token != null) a = st.account(st.tokens.getOrDefault(token, 0));
            return a;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parse(q, r.params);
        r.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && r.body.startsWith("{")) {
            JsonObject o = JsonParser.parseString(r.body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey().toLowerCase(), e.getValue().getAsString());
        } else if (type.contains("form")) {
            parse(r.body, r.params);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7);
        Api api = routes.get(ex.getRequestURI().getPath().toLowerCase());
        Object answer;
        int code = 200;
        if (api == null) {
            code = 404;
            answer = "not found";
        } else {
            try {
                State st = state;
                synchronized (st) {
                    st.tick();
                    answer = api.call(r);
                }
            } catch (Exception e) {
                code = 500;
                answer = String.valueOf(e);
            }
        }
        if (answer instanceof byte[]) send(ex, code, "image/png", (byte[]) answer);
        else if (answer instanceof String) send(ex, code, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
        else send(ex, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The web pages on :8888. */
    private static void handleWeb(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().toLowerCase();
        String page = path.equals("/wap/xy.html") ? page("用户注册协议", "欢迎注册。注册即表示您同意遵守本平台的各项规则："
                + "账号仅限本人使用，不得转让或出借；请妥善保管账号与密码；平台禁止任何作弊行为，一经发现将冻结账号。")
                : path.equals("/wap/agree.aspx") ? page("代理合作协议", "代理可通过推广链接或直接开户发展下级会员，"
                + "佣金按下级会员的有效投注额按月结算。代理不得以任何形式诱导会员违规，违者取消代理资格。")
                : path.equals("/wap/reg.html") ? page("好友邀请", "您的好友邀请您注册，下载应用后填写邀请码即可领取新人红包。")
                : path.equals("/wap/download.html") ? page("下载应用", "请使用手机浏览器打开本页面下载最新版本。") : null;
        if (page == null) send(ex, 404, "text/html; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }

    private static void parse(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8").toLowerCase(), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception ignored) {
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- answers ----

    /** A success envelope (flag 1) with the given key/value pairs. */
    public static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map(kv);
        m.put("flag", 1);
        m.putIfAbsent("msg", "");
        return m;
    }

    /** A refusal (flag 0) with the message the app shows. */
    public static Map<String, Object> fail(String msg) {
        return map("flag", 0, "msg", msg);
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
