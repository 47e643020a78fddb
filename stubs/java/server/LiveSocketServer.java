/*
 * Stand-in for the app's live-room message server (not in this tree): a WebSocket server on
 * 127.0.0.1 (Java-WebSocket's WebSocketServer), started on demand by the live endpoints and stopped
 * with server.Server. A room's socket address is ws://127.0.0.1:<port>/live/<roomId>; the live
 * detail hands it to the app as imServerAddress. Text frames to the app are the JSON messages
 * app.socket.SocketManager reads ({"type":1,...} a chat message, 20 discussion closed/opened,
 * 21 a user allowed to speak again, 41/42/50-52 live events). A 16-byte heartbeat frame from the app
 * (operation 2) is answered with operation 3 and the room's online count.
 */
package server;

import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class LiveSocketServer extends WebSocketServer {

    private static LiveSocketServer instance;

    private final CountDownLatch started = new CountDownLatch(1);

    private LiveSocketServer() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        setReuseAddr(true);
    }

    /** Starts the server when it is not running; returns ws://127.0.0.1:<port>. */
    public static synchronized String address() {
        if (instance == null) {
            LiveSocketServer server = new LiveSocketServer();
            server.start();
            try {
                if (!server.started.await(10, TimeUnit.SECONDS)) {
                    throw new IllegalStateException("live socket server did not start");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
            instance = server;
        }
        return "ws://127.0.0.1:" + instance.getPort();
    }

    /** The socket address of one room. */
    public static String roomAddress(String roomId) {
        return address() + "/live/" + roomId;
    }

    public static synchronized void stopServer() {
        if (instance != null) {
            try {
                instance.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            instance = null;
        }
    }

    /** Sends a message (JSON text) to every app connected to the room. */
    public static synchronized void send(String roomId, JsonObject message) {
        if (instance == null) {
            return;
        }
        String text = Server.GSON.toJson(message);
        for (WebSocket conn : instance.inRoom(roomId)) {
            conn.send(text);
        }
    }

    /** How many apps are connected to the room now. */
    public static synchronized int online(String roomId) {
        return instance == null ? 0 : instance.inRoom(roomId).size();
    }

    /** Drops every connection of the room, as a network loss would (the apps reconnect). */
    public static synchronized void dropConnections(String roomId) {
        if (instance == null) {
            return;
        }
        for (WebSocket conn : instance.inRoom(roomId)) {
            conn.closeConnection(1006, "dropped");
        }
    }

    // ---- what the room's admin does on the live platform (for tests) ----

    /** Closes (true) or reopens the discussion for everyone: socket type 20, msg the flag. */
    public static void closeDiscussion(String roomId, boolean closed) {
        LiveStore.Room room = Server.store().live.room(roomId);
        synchronized (Server.store().live) {
            room.forbiddenAll = closed;
        }
        JsonObject message = new JsonObject();
        message.addProperty("type", 20);
        message.addProperty("msg", closed);
        send(roomId, message);
    }

    /** Lets a forbidden user speak again: socket type 21, msg the JSON {"userId":...}. */
    public static void allowToSpeak(String roomId, String userId) {
        LiveStore.Room room = Server.store().live.room(roomId);
        synchronized (Server.store().live) {
            room.forbiddenUsers.remove(userId);
        }
        JsonObject who = new JsonObject();
        who.addProperty("userId", userId);
        JsonObject message = new JsonObject();
        message.addProperty("type", 21);
        message.addProperty("msg", Server.GSON.toJson(who));
        send(roomId, message);
    }

    /** Forbids one user to speak (the app learns it from getUserForbiddenState). */
    public static void forbid(String roomId, String userId) {
        synchronized (Server.store().live) {
            Server.store().live.room(roomId).forbiddenUsers.add(userId);
        }
    }

    /** Ends the live: status 4 and socket type 41. */
    public static void endLive(String roomId) {
        synchronized (Server.store().live) {
            Server.store().live.room(roomId).liveStatus = 4;
        }
        JsonObject message = new JsonObject();
        message.addProperty("type", 41);
        send(roomId, message);
    }

    List<WebSocket> inRoom(String roomId) {
        List<WebSocket> list = new ArrayList<>();
        for (WebSocket conn : getConnections()) {
            if (conn.isOpen() && roomId != null && roomId.equals(conn.getAttachment())) {
                list.add(conn);
            }
        }
        return list;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** The room is the last part of the path: /live/<roomId>. */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        conn.setAttachment(path.substring(path.lastIndexOf('/') + 1));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    /** A heartbeat (operation 2) gets operation 3 back, with the room's online count as body. */
    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        if (message.remaining() < 16) {
            return;
        }
        int operation = message.getInt(message.position() + 8);
        if (operation != 2) {
            return;
        }
        ByteBuffer answer = ByteBuffer.allocate(20);
        answer.putInt(20).putShort((short) 16).putShort((short) 1).putInt(3).putInt(1);
        answer.putInt(inRoom(conn.<String>getAttachment()).size());
        answer.flip();
        conn.send(answer);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
        }
    }
}
