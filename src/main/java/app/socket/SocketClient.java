package app.socket;

import java.net.URI;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Holds the manager together with the connection to serverUri.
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
        LogUtils.d("onOpen status = " + handshake.getHttpStatus());
        if (manager.heartbeat == null || manager.heartbeat.isDisposed()) {
            manager.startHeartbeat();
        }
    }

    @Override
    public void onMessage(String message) {
        manager.handleMessage(message);
    }

    /**
     * Called when the closing handshake starts: status listeners get onClosing with the reason.
     */
    @Override
    public void onClosing(int code, String reason, boolean remote) {
        manager.mainHandler.post(new StatusNotifyTask(manager, true, reason));
    }

    /**
     * Status listeners get onClosed and command listeners the close code. Unless the manager was
     * stopped, one reconnect is scheduled after pingLimit milliseconds (HeartbeatConsumer counts
     * retryLimit down and doubles pingLimit, so a failed attempt closes again and waits longer).
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.e("onClose code = " + code + " reason = " + reason + " remote = " + remote);
        if (manager.heartbeat != null) {
            manager.heartbeat.dispose();
            manager.heartbeat = null;
        }
        manager.mainHandler.post(new StatusNotifyTask(manager, false, reason));
        manager.mainHandler.post(new NotifyCloseTask(manager, code));
        if (!manager.stopped && manager.client == this) {
            manager.reconnect = Observable.timer(manager.pingLimit, TimeUnit.MILLISECONDS)
                    .subscribe(new HeartbeatConsumer(this));
        }
    }

    @Override
    public void onError(Exception ex) {
        LogUtils.e("onError = " + ex);
    }
}
