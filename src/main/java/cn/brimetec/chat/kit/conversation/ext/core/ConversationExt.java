package cn.brimetec.chat.kit.conversation.ext.core;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.wildfirechat.model.Conversation;

/**
 * One entry of the conversation's "+" panel (a picture, a file, ...). Its method annotated with
 * @ExtContextMenuItem runs when the entry is chosen; results of activities it starts with
 * startActivityForResult come back to its onActivityResult.
 */
public abstract class ConversationExt {
    protected FragmentActivity activity;
    protected ConversationFragment fragment;
    protected Conversation conversation;
    protected MessageViewModel messageViewModel;
    protected ConversationExtension extension;
    int index;

    void onBind(ConversationFragment fragment, ConversationExtension extension, Conversation conversation, int index) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.extension = extension;
        this.conversation = conversation;
        this.index = index;
        this.messageViewModel = ViewModelProviders.of(fragment).get(MessageViewModel.class);
    }

    /** Entries are shown highest priority first. */
    public abstract int priority();

    public abstract int iconResId();

    public abstract String title(Context context);

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** requestCode must be below 128; the result comes back to this entry's onActivityResult. */
    protected final void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, ((index + 1) << 7) | (requestCode & 0x7f));
    }
}
