/*
 * Stores the latest jump-guide response on the welcome activity without navigating. The skip and
 * countdown paths later read it from the activity.
 */
package app.welcome;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_main.activity.WelcomeActivity;

public final class WelcomeJumpGuideObserver implements Observer<JumpGuideResponse> {

    public final WelcomeActivity activity;

    public WelcomeJumpGuideObserver(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(@Nullable JumpGuideResponse jumpGuideResponse) {
        activity.jumpGuideResponse = jumpGuideResponse;
    }
}
