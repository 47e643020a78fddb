/*
 * Static fallback for interceptOnInsertOutgoingMessage with a callback: it ignores the callback
 * and returns whatever the overload without one returns for the other five arguments.
 */
package g.c.c;

import io.rong.imkit.MessageInterceptor;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public final class c_2 {
    public static boolean $default$interceptOnInsertOutgoingMessage(MessageInterceptor interceptor, Conversation.ConversationType conversationType, String targetId, Message.SentStatus sentStatus, MessageContent content, long savedTime, RongIMClient.ResultCallback callback) {
        return interceptor.interceptOnInsertOutgoingMessage(conversationType, targetId, sentStatus, content, savedTime);
    }
}
