/*
 * On a click, schedules a scroll of the message list to its last item 250 ms later, posted through
 * the list view so it runs on the main thread.
 */
package app.live.event;

import android.view.View;

import com.garrario.module_live.activity.LivingActivity;

public final class LivingDelayedScrollClickListener implements View.OnClickListener {
    public final LivingActivity activity;

    public LivingDelayedScrollClickListener(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.messageList.postDelayed(new LivingScrollRunnable(activity), 250L);
    }
}
