package cn.brimetec.chat.kit.contact.model;

/**
 * The "new friends" header: how many friend requests are unread (null counts as none).
 */
public class FriendRequestValue extends HeaderValue {
    private final int unreadRequestCount;

    public FriendRequestValue(Integer unreadRequestCount) {
        this.unreadRequestCount = unreadRequestCount == null ? 0 : unreadRequestCount;
    }

    public int getUnreadRequestCount() {
        return unreadRequestCount;
    }
}
