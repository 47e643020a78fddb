/*
 * Second-button dialog handler that only clears the activity's saved form. Unlike
 * ActivityExitCallback, it leaves the activity open.
 */
package app.home.merchant.register;

import app.dialog.SecondClickListener;

import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;

public final class ActivityRefreshCallback implements SecondClickListener {
    public final RegisterMerchantActivity activity;

    public ActivityRefreshCallback(RegisterMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.clearSavedForm();
    }
}
