// Stand-in for the RongCloud IM kit's static facade: opens the kit's conversation screen.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imlib.model.Conversation;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Opens the one-to-one conversation with targetId, titled title. */
    public void startPrivateChat(Context context, String targetId, String title) {
        Intent intent = new Intent(context, RongConversationActivity.class);
        intent.putExtra(RongConversationActivity.EXTRA_CONVERSATION_TYPE, Conversation.ConversationType.PRIVATE.name());
        intent.putExtra(RongConversationActivity.EXTRA_TARGET_ID, targetId);
        intent.putExtra(RongConversationActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
