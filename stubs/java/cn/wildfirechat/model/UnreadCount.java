/*
 * Stand-in for the WildfireChat IM client SDK: how many messages are unread, and how many of them
 * mention the user or everyone.
 */
package cn.wildfirechat.model;

public class UnreadCount {
    public int unread;
    public int unreadMention;
    public int unreadMentionAll;

    public UnreadCount() {
    }
}
