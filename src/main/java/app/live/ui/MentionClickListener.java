/*
 * Links a tapped chat row in LiveMessageAdapter to the LivingActivity comment box through the
 * adapter's listener, which must be a LivingAdapterCallback. Nothing happens when there is no
 * listener or while the comment box is disabled.
 */
package app.live.ui;

import android.view.View;
import android.widget.EditText;

import com.garrario.module_live.activity.LivingActivity;
import com.garrario.module_live.entity.LiveUIMessage;

import app.live.event.LivingAdapterCallback;
import app.live.room.LiveRoomViewModel;

public final class MentionClickListener implements View.OnClickListener {
    public final LiveMessageAdapter adapter;
    public final int position;

    public MentionClickListener(LiveMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Puts an @mention of the message sender into the input and remembers the message as the reply target
    @Override
    public final void onClick(View view) {
        LiveMessageAdapter.MessageListener listener = adapter.listener;
        if (listener != null) {
            LiveUIMessage message = adapter.messages.get(position);
            // The activity's viewModel must be a LiveRoomViewModel for the final step, or the cast
            // throws.
            LivingActivity activity = ((LivingAdapterCallback) listener).activity;
            if (activity.editComment.isEnabled()) {
                // For sender nickname host, the text becomes @host: and replaces anything already
                // typed.
                activity.editComment.setText(String.format("@%s:", message.getFrom().nickName));
                EditText input = activity.editComment;
                // The cursor moves to the end so that typing continues after the mention.
                input.setSelection(input.getText().length());
                activity.editComment.requestFocus();
                com.blankj.utilcode.util.KeyboardUtils.showSoftInput(activity.editComment);
                ((LiveRoomViewModel) activity.viewModel).pendingMessage = message;
            }
        }
    }

}
