/*
 * Static fallback bodies for ConversationEventListener callbacks, each taking the listener as its
 * first argument. The channel and received-status callbacks do nothing. The three that take a
 * ConversationIdentifier forward to the listener's overload that takes a conversation type and a
 * target id instead.
 */
package g.c.c;

import io.rong.imkit.ConversationEventListener;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

public final class b_2 {
    public static void $default$onChannelChange(ConversationEventListener listener, String targetId, String newChannelId, IRongCoreEnum.UltraGroupChannelType channelType) {
    }

    public static void $default$onChannelDelete(ConversationEventListener listener, String targetId, String channelId) {
    }

    public static void $default$onChannelKicked(ConversationEventListener listener, String targetId, String targetUserId, String channelId) {
    }

    /**
     * A null identifier is forwarded as type NONE with an empty target id, so the type-and-id
     * overload is still called rather than skipped. The unread-status and draft methods below use
     * the same mapping, and the draft text is passed through unchanged.
     */
    public static void $default$onClearedMessage(ConversationEventListener listener, ConversationIdentifier identifier) {
        if (identifier != null) {
            listener.onClearedMessage(identifier.getType(), identifier.getTargetId());
        } else {
            listener.onClearedMessage(Conversation.ConversationType.NONE, "");
        }
    }

    public static void $default$onClearedUnreadStatus(ConversationEventListener listener, ConversationIdentifier identifier) {
        if (identifier != null) {
            listener.onClearedUnreadStatus(identifier.getType(), identifier.getTargetId());
        } else {
            listener.onClearedUnreadStatus(Conversation.ConversationType.NONE, "");
        }
    }

    public static void $default$onMessageReceivedStatusChange(ConversationEventListener listener, int pos, Conversation.ConversationType type, String targetId, Message.ReceivedStatus receivedStatus) {
    }

    public static void $default$onSaveDraft(ConversationEventListener listener, ConversationIdentifier identifier, String draft) {
        if (identifier != null) {
            listener.onSaveDraft(identifier.getType(), identifier.getTargetId(), draft);
        } else {
            listener.onSaveDraft(Conversation.ConversationType.NONE, "", draft);
        }
    }
}
