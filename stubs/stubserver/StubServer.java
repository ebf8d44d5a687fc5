// A plain stand-in for the app's own server (ApiEndpoints.baseUrl): an in-memory HTTP server on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers {"code":200,"msg":"success","data":...} from the route a handler registered under
 * "METHOD path" (path relative to the base URL); a failed answer carries its code and msg.
 * The caller's login token comes in the "token" header.
 */
public final class StubServer {
    public interface Handler {
        Object handle(Call call);
    }

    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A handler's answer that is sent as it is: a file's type and bytes. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type == null ? "application/octet-stream" : type;
            this.bytes = bytes;
        }
    }

    public static final class Call {
        public final String method;
        public final String path;
        public final byte[] bytes;
        public final String body;
        public final String type;
        public final String token;
        /** Query parameters, form fields and the top-level fields of a JSON body. */
        public final Map<String, String> params = new HashMap<>();

        Call(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().substring(1);
            bytes = ex.getRequestBody().readAllBytes();
            body = new String(bytes, StandardCharsets.UTF_8);
            type = ex.getRequestHeaders().getFirst("Content-Type");
            token = ex.getRequestHeaders().getFirst("token");
            parseForm(ex.getRequestURI().getRawQuery());
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (!method.equals("PUT") && !String.valueOf(type).startsWith("image/")) {
                parseForm(body);
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) params.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new Fail(400, name + " is required");
            return v;
        }

        /** The user the token was issued to. */
        public JsonObject user() {
            Long id = token == null ? null : TOKENS.get(token);
            if (id == null) throw new Fail(401, "not logged in");
            return USERS.get(id);
        }
    }

    public static final Gson GSON = new Gson();
    public static final Map<String, Handler> ROUTES = new HashMap<>();
    public static final Map<Long, JsonObject> USERS = new LinkedHashMap<>();
    public static final Map<String, Long> TOKENS = new HashMap<>();
    private static String url;
    static PushServer pushes;

    /** Pushes {"type": type, "data": data} to the user's app (LiveDataBus "ws/" + type); returns to how many of its sockets. */
    public static int push(long userId, String type, Object data) {
        return pushes.push(userId, type, data);
    }

    public static void route(String method, String path, Handler handler) {
        ROUTES.put(method + " " + path, handler);
    }

    /** Starts the server once, points the app at it (system property api.base.url) and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (url == null) {
            AccountRoutes.register();
            IMRoutes.register();
            FamilyRoutes.register();
            FileRoutes.register();
            WalletRoutes.register();
            AiRoutes.register();
            IncomeRoutes.register();
            UserRoutes.register();
            ChatRoomRoutes.register();
            RoomRoutes.register();
            SettingsRoutes.register();
            SignInRoutes.register();
            HomeRoutes.register();
            CallRoutes.register();
            MatchRoutes.register();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::serve);
            PushServer.start(server);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty("api.base.url", url);
        return url;
    }

    private static synchronized void serve(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        Object data = null;
        int status = 200;
        try {
            Call call = new Call(ex);
            Handler handler = ROUTES.get(call.method + " " + call.path);
            // "METHOD first/*" serves every path under first/
            if (handler == null) handler = ROUTES.get(call.method + " " + call.path.replaceFirst("/.*", "/*"));
            if (handler == null) {
                status = 404;
                throw new Fail(404, "no route " + call.method + " " + call.path);
            }
            data = handler.handle(call);
            reply.add("data", data instanceof Raw ? null : GSON.toJsonTree(data));
            reply.addProperty("code", 200);
            reply.addProperty("msg", "success");
            reply.addProperty("timestamp", System.currentTimeMillis());
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", String.valueOf(e));
        }
        byte[] out = data instanceof Raw ? ((Raw) data).bytes : reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", data instanceof Raw ? ((Raw) data).type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
