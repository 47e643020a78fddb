package app.welcome;

import android.view.View;

import app.attrs.AppUtils;
import app.shop.web.AdvertManager;
import com.garrario.module_main.activity.WelcomeActivity;

/**
 * Skip handler for the welcome ad. It shares AppUtils.sInited with the countdown, guide-data
 * and timer paths, so only the first of them navigates.
 */
public final class WelcomeSkipListener implements View.OnClickListener {

    public final WelcomeActivity activity;

    public WelcomeSkipListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        // Setting isAdShowing first makes any later tap do nothing.
        if (!activity.isAdShowing) {
            activity.isAdShowing = true;
            AdvertManager.getInstance().increaseBanCount();
            if (!AppUtils.sInited) {
                AppUtils.sInited = true;
                AppUtils.navigateByJumpGuide(activity.jumpGuideResponse, activity.navPage);
            }
        }
    }
}
