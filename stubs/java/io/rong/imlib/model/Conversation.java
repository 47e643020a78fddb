// Stand-in for the RongCloud IM SDK: a conversation and its latest message.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE,
        PRIVATE
    }

    private MessageContent latestMessage;

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }
}
