// A plain stand-in for the app's own server, its push side: a websocket server (the served Java-WebSocket) on 127.0.0.1.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/** Each socket belongs to the user whose token its handshake carries (header "token"). The API server's /ws redirects here. */
final class PushServer extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);

    private PushServer() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    }

    static void start(HttpServer api) {
        PushServer server = new PushServer();
        server.start();
        try {
            server.started.await();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        api.createContext("/ws", ex -> {
            ex.getResponseHeaders().set("Location", "http://127.0.0.1:" + server.getPort() + "/ws");
            ex.sendResponseHeaders(307, -1);
            ex.close();
        });
        StubServer.pushes = server;
    }

    /** Sends {"type": type, "data": data} to each open socket of the user; returns how many got it. */
    int push(long userId, String type, Object data) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.add("data", StubServer.GSON.toJsonTree(data));
        int sent = 0;
        for (WebSocket socket : getConnections()) {
            if (Long.valueOf(userId).equals(socket.getAttachment())) {
                socket.send(message.toString());
                sent++;
            }
        }
        return sent;
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        synchronized (StubServer.class) {
            socket.setAttachment(StubServer.TOKENS.get(handshake.getFieldValue("token")));
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** The IM's acknowledgement of a message it got: {"ack": uuid}. */
    @Override
    public void onMessage(WebSocket socket, String message) {
        synchronized (StubServer.class) {
            IMRoutes.delivered(socket.getAttachment(), JsonParser.parseString(message).getAsJsonObject().get("ack").getAsString());
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {}

    @Override
    public void onError(WebSocket socket, Exception e) {}
}
