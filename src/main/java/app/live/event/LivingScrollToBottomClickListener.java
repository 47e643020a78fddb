/*
 * Scrolls the chat list straight to its last item when clicked, without the 250 ms delay used by
 * the other click and focus listeners.
 */
package app.live.event;

import android.view.View;

import com.garrario.module_live.activity.LivingActivity;

public final class LivingScrollToBottomClickListener implements View.OnClickListener {
    public final LivingActivity activity;

    public LivingScrollToBottomClickListener(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.scrollToPosition(activity.messageAdapter.getItemCount() - 1);
    }
}
