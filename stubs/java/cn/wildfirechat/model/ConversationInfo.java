/*
 * Stand-in for the WildfireChat IM client SDK: one row of the conversation list, the conversation,
 * its latest message (null when it has none) and that message's time, its unread count and
 * whether it is pinned to the top and muted.
 */
package cn.wildfirechat.model;

import cn.wildfirechat.message.Message;

public class ConversationInfo {
    public Conversation conversation;
    public Message lastMessage;
    public long timestamp;
    public UnreadCount unreadCount = new UnreadCount();
    public boolean isTop;
    public boolean isSilent;
}
