package app.socket.message;

/**
 * 连接信息
 */
public class ConnectionInfo {

    /**
     * Strings stay null and flags stay false until they are assigned.
     */
    public String subtitle;

    public String icon;

    public String sessionId;

    public String title;

    public boolean muted;

    public boolean online;

    /**
     * The chat content of a room message (the JSON that LivingSendMessageListener writes from
     * MessageContent): the text, whether a room admin sent it, whether it is a question (the ask
     * check box; a reply keeps the replied-to message's value), the replied-to user and text (empty
     * for a plain message) and the sender's head picture.
     */
    public String text;

    public boolean admin;

    public boolean checked;

    public String replyName;

    public String replyContent;

    public String avatar;
}
