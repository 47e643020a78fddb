/*
 * Gives a type-20 socket message and its boolean msg field to each message listener's
 * onStatusChanged. SocketManager.handleMessage posts it to the main handler, so listeners run on
 * the main thread in the order they were added.
 */
package app.socket;

import app.socket.listener.MessageListener;
import app.socket.message.BaseMessage;

public final class FlagNotifyTask implements Runnable {
    public final SocketManager manager;
    public final BaseMessage message;
    public final boolean flag;

    public FlagNotifyTask(SocketManager manager, BaseMessage message, boolean flag) {
        this.manager = manager;
        this.message = message;
        this.flag = flag;
    }

    public final void run() {
        boolean flag = this.flag;

        for (MessageListener it : manager.messageListeners) {
            (it).onStatusChanged(message, flag);
        }
    }
}
