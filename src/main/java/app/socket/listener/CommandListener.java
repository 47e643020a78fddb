/*
 * Callbacks kept in SocketManager.eventListeners: an integer command or a parsed message.
 */
package app.socket.listener;

import app.socket.message.BaseMessage;

/**
 * 扩展事件回调
 */

public interface CommandListener {

  void onCommand(int messageType);

  void onEvent(BaseMessage payload);
}
