/*
 * Gets each type-1 room message from NoticeNotifyTask, on the main thread.
 */
package app.socket.listener;

import app.socket.message.RoomMessage;

/**
 * 会话回调
 */

public interface NoticeListener {

  void onNotice(RoomMessage payload);
}
