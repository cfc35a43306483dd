// Stand-in for the app's backend (test source root): a small JDK HTTP server answering the app's envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests are POSTs of {"messageheader": {token, userid, vin, ...}, "data": {...}} to a relative
 * path; answers are {"messageheader": {"errcode": 0, "errmsg": ...}, "data": ...}. A handler returns
 * the data (null for a header-only answer) or throws ApiError for a non-zero errcode. Unknown path:
 * HTTP 404; a body that is not a JSON object: HTTP 400.
 */
public final class StubServer {
    /** One endpoint: returns the answer's data (a JsonElement, or any object Gson can write), or null. */
    public interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final boolean session;
        final Handler handler;

        Route(boolean session, Handler handler) {
            this.session = session;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    /** Files answered to GET by path: content type and bytes (added while serving, so concurrent). */
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();
    /** Endpoints that read the raw request (a multipart upload) instead of an envelope. */
    private final Map<String, HttpHandler> raws = new HashMap<>();
    List<JsonObject> records;
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(State state) {
        this.state = state;
        AccountHandlers.register(this);
        CarlifeHandlers.register(this);
        RenewHandlers.register(this);
        UserHandlers.register(this);
        MessagesHandlers.register(this);
        DriveHandlers.register(this);
        HomeHandlers.register(this);
        NaviHandlers.register(this);
        MirrorHandlers.register(this);
    }

    /** Starts on localhost; port 0 takes any free port. */
    public static StubServer start(int port) {
        StubServer server = new StubServer(State.load());
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.executor = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::exchange);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to this phone (any scene), or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCode(phone);
        }
    }

    public State state() {
        return state;
    }

    /** What the app recorded (visits and analytics, kept by MessagesHandlers), oldest first. */
    public List<JsonObject> records() {
        synchronized (state) {
            return new ArrayList<>(records);
        }
    }

    /** Adds an endpoint; with session = true the header's token and userid must name a live session, else errcode 1004. */
    public void post(String path, boolean session, Handler handler) {
        routes.put(path, new Route(session, handler));
    }

    /** The handler registered for path, or null (for an area that extends another's endpoint). */
    public Handler handler(String path) {
        Route route = routes.get(path);
        return route == null ? null : route.handler;
    }

    /** POST path is answered by the handler from the raw request (multipart rather than an envelope). */
    public void raw(String path, HttpHandler handler) {
        raws.put(path, handler);
    }

    /** Serves bytes to GET path (a download or a web page rather than an envelope call). */
    public void file(String path, String type, byte[] bytes) {
        files.put(path, new Object[] {type, bytes});
    }

    /** A path the stub serves (files/...) as a URL of this server; URLs and empty values unchanged. */
    String absolute(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return url() + path;
    }

    /** A handler's answer whose fields sit beside messageheader instead of under "data" (OrderResponse reads rdata and out_trade_no there). */
    public static final class TopLevel {
        final JsonObject fields;

        public TopLevel(JsonObject fields) {
            this.fields = fields;
        }
    }

    /** {"k1": v1, "k2": v2, ...}; null values are left out. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value != null) {
                object.add((String) keysAndValues[i], GSON.toJsonTree(value));
            }
        }
        return object;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Object[] file = files.get(path);
            if (file != null && "GET".equals(exchange.getRequestMethod())) {
                byte[] bytes = (byte[]) file[1];
                exchange.getResponseHeaders().set("Content-Type", (String) file[0]);
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                return;
            }
            HttpHandler raw = raws.get(path);
            if (raw != null && "POST".equals(exchange.getRequestMethod())) {
                raw.handle(exchange);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", "unknown path: " + path);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "POST only");
                return;
            }
            JsonObject body;
            JsonObject header;
            try {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                body = JsonParser.parseString(text).getAsJsonObject();
                JsonElement given = body.get("messageheader");
                header = given == null || given.isJsonNull() ? new JsonObject() : given.getAsJsonObject();
            } catch (RuntimeException e) {
                send(exchange, 400, "text/plain", "bad JSON: " + e.getMessage());
                return;
            }
            JsonObject answer;
            try {
                answer = answer(path, route, header, body.get("data"));
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", "stub server error: " + e);
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer));
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String path, Route route, JsonObject header, JsonElement data) {
        Call call = new Call(path, header, data, state);
        int code = 0;
        String message = "成功";
        Object out = null;
        synchronized (state) {
            try {
                if (route.session) {
                    call.session = state.session(header);
                }
                out = route.handler.handle(call);
            } catch (ApiError e) {
                code = e.code;
                message = e.getMessage();
            }
        }
        System.out.println("[stub] " + path + " -> " + code + (code == 0 ? "" : " " + message));
        JsonObject messageheader = obj("errcode", code, "errmsg", message,
                "timestamp", String.valueOf(System.currentTimeMillis()));
        if (out instanceof TopLevel) {
            JsonObject answer = obj("messageheader", messageheader);
            for (Map.Entry<String, JsonElement> field : ((TopLevel) out).fields.entrySet()) {
                answer.add(field.getKey(), field.getValue());
            }
            return answer;
        }
        return obj("messageheader", messageheader, "data", out);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** java stubserver.StubServer [port]: port defaults to 8089. */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub server listening at " + server.url());
    }
}
