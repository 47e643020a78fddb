/*
 * Static fallback for the summary provider: builds the summary from the conversation's latest
 * message only, so the conversation argument must not be null.
 */
package g.c.c.e.a.a;

import android.content.Context;
import android.text.Spannable;

import io.rong.imkit.conversation.messgelist.provider.IConversationSummaryProvider;
import io.rong.imlib.model.Conversation;

public final class a_2 {
    public static Spannable $default$getSummarySpannable(IConversationSummaryProvider provider, Context context, Conversation conversation) {
        return provider.getSummarySpannable(context, conversation.getLatestMessage());
    }
}
