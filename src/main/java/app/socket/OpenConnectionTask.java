/*
 * Opens the WebSocket when the manager reports no live connection. It builds a URI from
 * manager.url and stores a fresh SocketClient on the manager. For wss addresses it first fits a
 * TLS socket, then starts the connection. A malformed URL leaves the manager untouched, and a
 * failed connect is only logged.
 */
package app.socket;

import java.net.Socket;
import java.net.URI;

import javax.net.ssl.SSLSocketFactory;

import app.attrs.AppUtils;

import com.blankj.utilcode.util.LogUtils;


/**
 * 描述：打开连接任务
 */

public final class OpenConnectionTask implements Runnable {
    public final SocketManager client;

    @Override
    public final void run() {
        SocketManager manager = this.client;
        if (!manager.isConnected()) {
            URI uri;
            try {
                uri = new URI(manager.url);
            } catch (Exception e) {
                e.printStackTrace();
                uri = null;
            }

            if (uri != null) {
                // The new client is stored before connecting, so a later ReconnectTask finds it.
                // If connect fails here, that task sees it still in NOT_YET_CONNECTED and tries
                // connect again.
                manager.client = new SocketClient(manager, uri);

                try {
                    // Java-WebSocket uses a socket set on the client instead of opening a plain
                    // one, so for wss a socket from the TLS factory must be set before connect.
                    if (manager.url.startsWith("wss")) {
                        SSLSocketFactory factory = AppUtils.getTlsSocketFactory();
                        org.java_websocket.client.WebSocketClient socketClient = manager.client;
                        Socket socket = factory.createSocket();
                        socketClient.setSocket(socket);
                        manager.client.connect();
                    } else {
                        manager.client.connect();
                    }
                } catch (Exception e) {
                    // Any failure, including the TLS setup, is printed and logged and not
                    // rethrown, so the executor thread carries on.
                    e.printStackTrace();
                    LogUtils.e("openWebSocket error = " + e.toString());
                }
            }
        }
    }

    public OpenConnectionTask(SocketManager manager) {
        super();
        this.client = manager;
    }
}
