/*
 * When the view gains focus, schedules a scroll of the message list to its last item after 250 ms;
 * losing focus does nothing.
 */
package app.live.event;

import android.view.View;

import com.garrario.module_live.activity.LivingActivity;

public final class LivingFocusChangeListener implements View.OnFocusChangeListener {
    public final LivingActivity activity;

    public LivingFocusChangeListener(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.messageList.postDelayed(new LivingScrollRunnable(activity), 250L);
        }
    }
}
