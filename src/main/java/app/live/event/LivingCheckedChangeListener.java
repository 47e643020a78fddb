/*
 * Mirrors the checkbox state into the room view model's checked flag, which the send listener
 * copies into non-reply messages.
 */
package app.live.event;

import android.widget.CompoundButton;

import com.garrario.module_live.activity.LivingActivity;

public final class LivingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LivingActivity activity;

    public LivingCheckedChangeListener(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.viewModel.checked = isChecked;
    }
}
