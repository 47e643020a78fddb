// Stand-in for the RongCloud IM kit: gives the summary line the conversation list shows for a
// message content.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imlib.model.MessageContent;

public interface IConversationSummaryProvider {
    Spannable getSummarySpannable(Context context, MessageContent content);
}
