/*
 * Stand-in for the WildfireChat IM client SDK: one row of the conversation list, the conversation
 * and its latest message (null when it has none).
 */
package cn.wildfirechat.model;

import cn.wildfirechat.message.Message;

public class ConversationInfo {
    public Conversation conversation;
    public Message lastMessage;
}
