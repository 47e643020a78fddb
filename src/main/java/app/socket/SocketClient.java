package app.socket;

import java.net.URI;
import java.nio.ByteBuffer;

import app.attrs.AppUtils;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Holds the manager together with the connection to serverUri.
 * Only the manager's current client reports to it: a client that the manager has replaced (a
 * second start while the first was still connecting) closes itself once open and is ignored.
 */
public class SocketClient extends WebSocketClient {

    public final SocketManager manager;

    public SocketClient(SocketManager manager, URI serverUri) {
        super(serverUri);
        this.manager = manager;
    }

    /**
     * The first connection and every reconnection start the heartbeat, unless one is running.
     */
    @Override
    public void onOpen(ServerHandshake handshake) {
        if (manager.client != this) {
            close();
            return;
        }
        LogUtils.d("onOpen status = " + handshake.getHttpStatus());
        if (manager.heartbeat == null || manager.heartbeat.isDisposed()) {
            manager.startHeartbeat();
        }
    }

    @Override
    public void onMessage(String message) {
        if (manager.client != this) {
            return;
        }
        manager.handleMessage(message);
    }

    /**
     * Binary frames carry the 16-byte header the heartbeat writes (packet length, header length,
     * version, operation, sequence). Operation 3 answers a heartbeat: its body is the room's online
     * count, which command listeners get through onCommand.
     */
    @Override
    public void onMessage(ByteBuffer bytes) {
        if (manager.client != this) {
            return;
        }
        byte[] data = new byte[bytes.remaining()];
        bytes.get(data);
        if (data.length < 16) {
            return;
        }
        int headerLength = AppUtils.readShort(data, 4);
        int operation = AppUtils.readInt(data, 8);
        if (operation == 3 && data.length >= headerLength + 4) {
            manager.mainHandler.post(new NotifyCloseTask(manager, AppUtils.readInt(data, headerLength)));
        }
    }

    /**
     * Called when the closing handshake starts: status listeners get onClosing with the reason.
     */
    @Override
    public void onClosing(int code, String reason, boolean remote) {
        if (manager.client != this) {
            return;
        }
        manager.mainHandler.post(new StatusNotifyTask(manager, true, reason));
    }

    /**
     * Status listeners get onClosed and the heartbeat ends. Unless the manager was stopped, one
     * reconnect is scheduled after pingLimit milliseconds (HeartbeatConsumer counts retryLimit down
     * and doubles pingLimit, so a failed attempt closes again and waits longer).
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.e("onClose code = " + code + " reason = " + reason + " remote = " + remote);
        if (manager.client != this) {
            return;
        }
        if (manager.heartbeat != null) {
            manager.heartbeat.dispose();
            manager.heartbeat = null;
        }
        manager.mainHandler.post(new StatusNotifyTask(manager, false, reason));
        if (!manager.stopped) {
            manager.reconnect = Observable.timer(manager.pingLimit, TimeUnit.MILLISECONDS)
                    .subscribe(new HeartbeatConsumer(this));
        }
    }

    @Override
    public void onError(Exception ex) {
        LogUtils.e("onError = " + ex);
    }
}
