/*
 * Applies the chat input state to the comment field and the ask checkbox. State 0 enables typing,
 * the checkbox and the normal hint, while any other state clears and disables the field.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.activity.LivingActivity;

public final class LivingInputStateObserver implements Observer {
    public final LivingActivity activity;

    public LivingInputStateObserver(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int state = (Integer) value;
        if (state != 0) {
            activity.editComment.setText("");
        }
        activity.editComment.setEnabled(state == 0);
        activity.editComment.setFocusableInTouchMode(state == 0);
        // 1: user is muted, 2: discussion closed for everyone
        if (state == 1) {
            activity.editComment.setHint(R.string.live_you_haven_forbidden_speech);
            activity.askCheckBox.setEnabled(false);
        } else if (state == 2) {
            activity.askCheckBox.setEnabled(false);
            activity.editComment.setHint(R.string.live_user_discuss_close);
        } else {
            activity.askCheckBox.setEnabled(true);
            activity.editComment.setHint(R.string.live_chat_hint);
        }
    }
}
