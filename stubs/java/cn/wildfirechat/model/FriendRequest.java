/*
 * Stand-in for the WildfireChat IM client SDK: a friend request, sent (direction 0) or received
 * (direction 1): the other user (target), the reason, status (0 waiting, 1 accepted, 2 refused),
 * readStatus (0 unread) and the time it was made.
 */
package cn.wildfirechat.model;

public class FriendRequest {
    public int direction;
    public String target;
    public String reason;
    public int status;
    public int readStatus;
    public long timestamp;

    public FriendRequest() {
    }
}
