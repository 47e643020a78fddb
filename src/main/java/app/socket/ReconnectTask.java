/*
 * Restores the WebSocket connection when the device has network. An existing client that is not
 * connected is retried according to its state, and a heartbeat restart is scheduled one second
 * later. With no client at all, the manager is started from scratch. Without network the task
 * returns at once.
 */
package app.socket;

import com.blankj.utilcode.util.LogUtils;

import org.java_websocket.enums.ReadyState;

/**
 * 描述：重连任务
 */

public final class ReconnectTask implements Runnable {
    public final SocketManager client;

    @Override
    public final void run() {
        SocketManager manager = this.client;
        if (!manager.isNetConnected()) {
            return;
        }

        LogUtils.e("-------------------reConnectWebSocket----------------");
        if (manager.client != null && !manager.isConnected()) {
            try {
                // A client that never connected takes connect; a closing or closed one takes
                // reconnect. A client already OPEN is not touched, though the heartbeat is still
                // rescheduled.
                if (manager.client.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                    manager.client.connect();
                } else if (!manager.client.getReadyState().equals(ReadyState.OPEN)) {
                    manager.client.reconnect();
                }
                // Posted on the main handler with a 1000 ms delay so startHeartbeat runs after the
                // connect attempt has begun; it is skipped when the connect or reconnect call
                // throws.
                manager.mainHandler.postDelayed(() -> manager.startHeartbeat(), 1000L);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("reConnect error = " + e.toString());
            }
        } else if (manager.client == null) {
            manager.start();
        }
    }

    public ReconnectTask(SocketManager manager) {
        super();
        this.client = manager;
    }
}
