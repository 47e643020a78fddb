/*
 * Reports a connection change to each status listener on the main thread. SocketClient posts true
 * with the reason from onClosing, which gives onClosing(reason); it posts false from onClose,
 * which gives onClosed and drops the reason.
 */
package app.socket;

import app.socket.listener.StatusListener;

import java.util.Iterator;

public final class StatusNotifyTask implements Runnable {
    public final SocketManager manager;
    public final boolean closed;
    public final String reason;

    public StatusNotifyTask(SocketManager socketManager, boolean isClose, String reason) {
        this.manager = socketManager;
        this.closed = isClose;
        this.reason = reason;
    }

    public final void run() {
        boolean closed = this.closed;
        Iterator i = manager.statusListeners.iterator();

        while (i.hasNext()) {
            StatusListener it = (StatusListener) i.next();
            if (closed)
                (it).onClosing(reason);
            else
                (it).onClosed();
        }
    }
}
