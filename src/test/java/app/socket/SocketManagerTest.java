package app.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.host.Screens;
import app.socket.listener.CommandListener;
import app.socket.listener.MessageListener;
import app.socket.listener.StatusListener;
import app.socket.message.BaseMessage;
import app.socket.message.MsgPayload;
import server.LiveSocketServer;

/** The room socket's rules: message types, heartbeat (online count), reconnect after a drop. */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {

    final List<String> seen = new ArrayList<>();

    static void settle(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    SocketManager listened(String url) {
        SocketManager m = new SocketManager(url, "room-live", "10002", "device");
        m.noticeListeners.add(p -> seen.add("notice " + p.nickName));
        m.eventListeners.add(new CommandListener() {
            public void onCommand(int count) { seen.add("count " + count); }
            public void onEvent(BaseMessage b) { seen.add("event"); }
        });
        m.messageListeners.add(new MessageListener() {
            public void onUserMessage(BaseMessage b, MsgPayload p) { seen.add("user " + p.getUserId()); }
            public void onStatusChanged(BaseMessage b, boolean f) { seen.add("flag " + f); }
        });
        m.statusListeners.add(new StatusListener() {
            public void onClosing(String r) { }
            public void onClosed() { seen.add("closed"); }
        });
        return m;
    }

    @Test
    public void eachTypeGoesToItsListener() {
        SocketManager m = listened("ws://127.0.0.1:1/none");
        m.handleMessage("{\"type\":1,\"nickName\":\"Ann\",\"content\":\"{}\"}");
        m.handleMessage("{\"type\":20,\"msg\":true}");
        m.handleMessage("{\"type\":21,\"msg\":\"{\\\"userId\\\":\\\"7\\\"}\"}");
        m.handleMessage("{\"type\":51}");
        m.handleMessage("{\"type\":99}");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("notice Ann", "flag true", "user 7", "event"), seen);
        // nothing is sent without an open connection
        assertFalse(m.send(new byte[16]));
    }

    @Test
    public void heartbeatCountsAndDroppedConnectionReconnects() {
        Screens.awaitHttp();
        SocketManager m = listened(LiveSocketServer.roomAddress("room-live"));
        m.start();
        settle(() -> m.isConnected() && seen.stream().anyMatch(s -> s.startsWith("count")));
        assertTrue(seen.toString(), seen.contains("count 1"));

        LiveSocketServer.dropConnections("room-live");
        settle(() -> seen.contains("closed") && m.isConnected());
        assertTrue(seen.contains("closed"));
        assertTrue(m.isConnected());

        m.stop();
        settle(() -> LiveSocketServer.online("room-live") == 0);
        assertFalse(m.isConnected());
    }
}
