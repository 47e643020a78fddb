package app.socket;

import app.socket.listener.CommandListener;

import java.util.Iterator;

/**
 * 描述：通知关闭任务
 */

public final class NotifyCloseTask implements Runnable {
    public final SocketManager client;
    public final int code;

    @Override
    public final void run() {
        int code = this.code;
        // Passes the number (the online count a heartbeat answer carries, see SocketClient) to
        // every listener's onCommand, in order. A listener that throws stops delivery to the rest.
        Iterator iterator = client.eventListeners.iterator();

        while (iterator.hasNext()) {
            CommandListener listener = (CommandListener) iterator.next();
            listener.onCommand(code);
        }
    }

    public NotifyCloseTask(SocketManager socketManager, int code) {
        super();
        this.client = socketManager;
        this.code = code;
    }
}
