/*
 * Passes a type-1 RoomMessage, parsed from the whole message JSON, to each notice listener's
 * onNotice on the main thread, in the order they were added.
 */
package app.socket;

import app.socket.listener.NoticeListener;
import app.socket.message.RoomMessage;

import java.util.Iterator;

public final class NoticeNotifyTask implements Runnable {
    public final SocketManager manager;
    public final RoomMessage message;

    public NoticeNotifyTask(SocketManager manager, RoomMessage message) {
        this.manager = manager;
        this.message = message;
    }

    public final void run() {
        Iterator i = manager.noticeListeners.iterator();

        while (i.hasNext()) {
            NoticeListener it = (NoticeListener) i.next();
            (it).onNotice(message);
        }
    }
}
