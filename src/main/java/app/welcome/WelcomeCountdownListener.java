package app.welcome;

import app.attrs.AppUtils;
import app.ui.widget.CountDownHelper;
import app.shop.web.AdvertManager;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_main.activity.WelcomeActivity;

public class WelcomeCountdownListener implements CountDownHelper.CountDownListener {

    public final WelcomeActivity activity;

    public WelcomeCountdownListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The ban count goes up every time the countdown ends, but navigation happens only if no other
     * welcome path has set AppUtils.sInited.
     */
    @Override public void onFinish2() {
        AdvertManager.getInstance().increaseBanCount();
        if (!AppUtils.sInited) {
            AppUtils.sInited = true;
            AppUtils.navigateByJumpGuide(activity.jumpGuideResponse, activity.navPage);
        }
    }

    /**
     * The tick is passed as the format argument of main_skip_to.
     */
    @Override public void onTick2(int tick) {
        activity.countdownText.setText(activity.getString(R.string.main_skip_to, tick));
    }
}
