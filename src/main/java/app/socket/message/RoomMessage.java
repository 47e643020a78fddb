package app.socket.message;

/**
 * 会话消息
 */
public class RoomMessage {

    /**
     * Gson fills these fields by matching JSON keys to field names.
     */
    public String roomId;

    public String senderId;

    public String content;

    /**
     * Set by the sender: its user id and nick name.
     */
    public String userId;

    public String nickName;
}
