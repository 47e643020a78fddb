/*
 * Scrolls the chat list to its last item when run; with no items the index passed is -1.
 */
package app.live.event;

import com.garrario.module_live.activity.LivingActivity;

public final class LivingScrollRunnable implements Runnable {
    public final LivingActivity activity;

    public LivingScrollRunnable(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollToPosition(activity.messageAdapter.getItemCount() - 1);
    }
}
