/*
 * Gives a type-21 message and the MsgPayload parsed from its msg field to each message listener's
 * onUserMessage. It is posted to the main handler, so listeners run there in the order they were
 * added.
 */
package app.socket;

import app.socket.listener.MessageListener;
import app.socket.message.BaseMessage;
import app.socket.message.MsgPayload;

public final class MessageNotifyTask implements Runnable {
    public final SocketManager manager;
    public final BaseMessage message;
    public final MsgPayload info;

    public MessageNotifyTask(SocketManager manager, BaseMessage message, MsgPayload info) {
        this.manager = manager;
        this.message = message;
        this.info = info;
    }

    public final void run() {

        for (MessageListener it : manager.messageListeners) {
            (it).onUserMessage(message, info);
        }
    }
}
