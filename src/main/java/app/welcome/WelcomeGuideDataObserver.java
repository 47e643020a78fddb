package app.welcome;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_main.activity.WelcomeActivity;

public final class WelcomeGuideDataObserver implements Observer<JumpGuideResponse> {

    public final WelcomeActivity activity;

    public WelcomeGuideDataObserver(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the response, then navigates with it unless another welcome path has already set
     * AppUtils.sInited. Setting the flag before navigating blocks the others.
     */
    @Override public final void onChanged(@Nullable JumpGuideResponse guideResponse) {
        activity.jumpGuideResponse = guideResponse;
        if (!AppUtils.sInited) {
            AppUtils.sInited = true;
            AppUtils.navigateByJumpGuide(guideResponse, activity.navPage);
        }
    }
}
