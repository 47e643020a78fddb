/*
 * Gets onClosing with the reason when closing starts, and onClosed after the close.
 */
package app.socket.listener;

/**
 * 连接事件回调
 */

public interface StatusListener {

  void onClosing(String reason);

  void onClosed();
}
