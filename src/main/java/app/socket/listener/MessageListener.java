/*
 * Gets type-21 user messages through onUserMessage and type-20 flags through onStatusChanged, on
 * the main thread.
 */
package app.socket.listener;

import app.socket.message.BaseMessage;
import app.socket.message.MsgPayload;

/**
 * 消息回调
 */

public interface MessageListener {

  void onUserMessage(BaseMessage message, MsgPayload payload);

  void onStatusChanged(BaseMessage baseMessage, boolean flag);
}
