/*
 * Stand-in for the app's backend server (not in this tree): one in-process HTTP server on
 * 127.0.0.1 built on the JDK's com.sun.net.httpserver. start() binds a free port, fills a fresh
 * Store from /server/seed.json and returns the base URL (no trailing slash, as AppConfig's URLs);
 * stop() shuts it down. Endpoints are a route table (path -> Endpoint) filled by Endpoints; every
 * answer is the app's BaseResponse JSON {"code":..,"msg":..,"data":..}, code 200 = success.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Server {

    public static final int OK = 200;
    /** Any refused request (wrong password or code, unknown user ...): the app toasts msg. */
    public static final int FAIL = 500;
    /** Unknown or ended token: BaseSubscriber/RxSubscriber show "login expired". */
    public static final int TOKEN_INVALID = 401;
    /** Expired token: also sent as the "Code" header, which TokenRefreshInterceptor reads. */
    public static final int TOKEN_EXPIRED = 1401;

    /** One endpoint: returns the data of a success answer, or throws Fail. */
    public interface Endpoint {
        Object handle(Request request) throws Fail;
    }

    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A parsed request: query, form and top-level JSON body values all land in params. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonObject json;
        public HttpExchange exchange;
        /** Me area: the raw request body (multipart uploads). */
        public byte[] body;
        /** Me area: the org of a request sent to an org's host, {baseUrl}/org/<orgId>/...; else null. */
        public String orgId;

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** path -> endpoint; add endpoints through route(). */
    static final Map<String, Endpoint> ROUTES = new LinkedHashMap<>();

    private static HttpServer httpServer;
    private static ExecutorService executor;
    private static String baseUrl;
    static Store store;
    static KeyPair rsaKeys;

    public static void route(Endpoint endpoint, String... paths) {
        for (String path : paths) {
            ROUTES.put(path, endpoint);
        }
    }

    public static synchronized String start() {
        if (httpServer != null) {
            return baseUrl;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            store = Store.fromSeed(url);
            keys();
            if (ROUTES.isEmpty()) {
                Endpoints.register();
            }
            server.createContext("/", Server::serve);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
            httpServer = server;
            baseUrl = url;
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static synchronized void stop() {
        // live area: the live rooms' socket server, started on demand
        LiveSocketServer.stopServer();
        if (httpServer != null) {
            httpServer.stop(0);
            executor.shutdownNow();
            httpServer = null;
            executor = null;
            baseUrl = null;
        }
    }

    public static String baseUrl() {
        return baseUrl;
    }

    // ---- accessors for tests ----

    public static Store store() {
        return store;
    }

    /** The SMS code last sent to this phone (what the user would read from the message). */
    public static String smsCode(String telephone) {
        return store.smsCode(telephone);
    }

    /** Marks a token expired, so the next call with it gets code 1401. */
    public static boolean expireToken(String token) {
        return store.expire(token);
    }

    /** What the PC web page does: opens a web login and returns the code its QR shows. */
    public static String createWebLoginCode() {
        return store.newWebLogin();
    }

    public static String webLoginState(String code) {
        Store.WebLogin login = store.webLogin(code);
        return login == null ? null : login.state;
    }

    /** Base64 X.509 public key whose private half decrypts passwords sent with encrypt=1. */
    public static String publicKey() {
        return Base64.getEncoder().encodeToString(keys().getPublic().getEncoded());
    }

    /** Made once per JVM and kept across restarts, so a key handed to the app stays valid. */
    static synchronized KeyPair keys() {
        if (rsaKeys == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                rsaKeys = generator.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return rsaKeys;
    }

    // ---- HTTP ----

    static void serve(HttpExchange exchange) throws IOException {
        try {
            // as the real host does, a doubled slash (a domain's "/" before the path) counts once
            // (java.net.URI would read "//yzn/..." as a host name)
            String path = exchange.getRequestURI().toString().split("\\?")[0].replaceAll("/{2,}", "/");
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            // Me area: an org's host is {baseUrl}/org/<orgId>; its requests route by the rest of the path
            String orgId = null;
            int orgEnd = path.startsWith("/org/") ? path.indexOf('/', 5) : -1;
            if (orgEnd > 5) {
                orgId = path.substring(5, orgEnd);
                path = path.substring(orgEnd);
            }
            Endpoint endpoint = ROUTES.get(path);
            // shop area part 2: a path ending in a value (.../isApplyBill/{orderId}) routes by "<prefix>/*"
            if (endpoint == null && path.lastIndexOf('/') > 0) {
                endpoint = ROUTES.get(path.substring(0, path.lastIndexOf('/')) + "/*");
            }
            if (endpoint == null) {
                send(exchange, 404, "application/json; charset=utf-8",
                        answer(404, "no such endpoint: " + path, null).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = parse(exchange);
            request.orgId = orgId;
            String body;
            try {
                body = answer(OK, "success", endpoint.handle(request));
            } catch (Fail fail) {
                if (fail.code == TOKEN_EXPIRED) {
                    exchange.getResponseHeaders().add("Code", String.valueOf(TOKEN_EXPIRED));
                }
                body = answer(fail.code, fail.getMessage(), null);
            }
            send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    answer(FAIL, String.valueOf(e), null).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    static String answer(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return GSON.toJson(o);
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Static files (launch ad image, protocol pages) from the class path under /server/files/. */
    static void serveFile(HttpExchange exchange, String name) throws IOException {
        // Me area: files uploaded to the upload endpoints
        byte[] uploaded = name.startsWith("upload/") ? store.me.uploads.get(name.substring("upload/".length())) : null;
        if (uploaded != null) {
            send(exchange, 200, "application/octet-stream", uploaded);
            return;
        }
        InputStream in = name.contains("..") ? null : Server.class.getResourceAsStream("/server/files/" + name);
        if (in == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes;
        try {
            bytes = Store.readAll(in);
        } finally {
            in.close();
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.exchange = exchange;
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getRawPath();
        putForm(request.params, exchange.getRequestURI().getRawQuery());
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = Store.readAll(in);
        }
        request.body = bytes;
        String body = new String(bytes, StandardCharsets.UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("application/x-www-form-urlencoded")) {
            putForm(request.params, body);
        } else if (body.startsWith("{")) {
            request.json = new JsonParser().parse(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : request.json.entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) {
                    request.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        return request;
    }

    static void putForm(Map<String, String> params, String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Tiny check: starts, prints the base URL, serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }
}
