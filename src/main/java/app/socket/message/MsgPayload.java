package app.socket.message;

/**
 * 用户消息
 */
public class MsgPayload {
}
