// Stand-in for the RongCloud IM kit: lets the app veto or change messages before the kit handles
// them.
package io.rong.imkit;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public interface MessageInterceptor {
    /** true: the kit does not insert this outgoing message itself. */
    boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType type, String targetId,
            Message.SentStatus sentStatus, MessageContent content, long time);
}
