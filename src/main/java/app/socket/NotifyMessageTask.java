/*
 * Delivers one received message to every listener registered on the SocketManager, in iteration
 * order, through onEvent.
 */
package app.socket;

import app.socket.listener.CommandListener;
import app.socket.message.BaseMessage;

import java.util.Iterator;

/**
 * 描述：通知消息任务
 */

public final class NotifyMessageTask implements Runnable {
    public final SocketManager client;
    public final BaseMessage event;

    @Override
    public final void run() {
        // The listener collection is read at run time, so only listeners registered when the task
        // runs receive the event; a listener that throws stops delivery to the rest.
        Iterator iterator = client.eventListeners.iterator();

        while (iterator.hasNext()) {
            CommandListener listener = (CommandListener) iterator.next();
            listener.onEvent(event);
        }
    }

    public NotifyMessageTask(SocketManager socketManager, BaseMessage event) {
        super();
        this.client = socketManager;
        this.event = event;
    }
}
