package app.socket;

/**
 * 描述：关闭连接任务
 */

public final class CloseConnectionTask implements Runnable {
    public final SocketManager client;

    @Override
    public final void run() {
        SocketManager manager = this.client;
        // manager.client is set to null only when this condition holds; otherwise the reference is
        // kept.
        if (manager.client != null && manager.client.isOpen()) {
            // close() sends 1000, the WebSocket normal-closure status code, once the client's
            // write thread runs.
            manager.client.close();
            manager.client = null;
        }
    }

    public CloseConnectionTask(SocketManager manager) {
        super();
        this.client = manager;
    }
}
