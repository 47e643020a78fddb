package app.socket.message;

/**
 * 用户消息
 */
public class MsgPayload {

    /**
     * The user a type-21 message is about.
     */
    public String userId;

    public String getUserId() {
        return userId;
    }
}
