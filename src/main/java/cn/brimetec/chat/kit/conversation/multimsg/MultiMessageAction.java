package cn.brimetec.chat.kit.conversation.multimsg;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.conversation.message.model.UiMessage;

import java.util.List;

/**
 * An action on the messages checked in multi-select (the bar at the bottom of the conversation).
 * With confirm() true the user first answers confirmPrompt().
 */
public abstract class MultiMessageAction {
    protected Fragment fragment;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract String title(Context context);

    public abstract int iconResId();

    public boolean confirm() {
        return false;
    }

    public String confirmPrompt() {
        return null;
    }

    public abstract void onClick(List<UiMessage> messages);
}
