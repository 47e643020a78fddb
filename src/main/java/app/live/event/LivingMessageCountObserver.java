/*
 * Shows the unread message badge with its count, or hides it when the count is below one.
 */
package app.live.event;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.activity.LivingActivity;

public final class LivingMessageCountObserver implements Observer {
    public final LivingActivity activity;

    public LivingMessageCountObserver(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Integer count = (Integer) value;
        // Zero and negative counts both hide the badge; a count of 4 shows it with 4 formatted
        // into the new-message string.
        if (count.intValue() < 1) {
            activity.unreadCountText.setVisibility(View.GONE);
        } else {
            activity.unreadCountText.setVisibility(View.VISIBLE);
            activity.unreadCountText.setText(activity.getString(R.string.live_num_new_message, count));
        }
    }
}
