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
}
