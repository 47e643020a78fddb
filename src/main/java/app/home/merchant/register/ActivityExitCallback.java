/*
 * Second-button dialog handler that clears the activity's saved form and then finishes the
 * activity.
 */
package app.home.merchant.register;

import app.dialog.SecondClickListener;

import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;

public final class ActivityExitCallback implements SecondClickListener {
    public final RegisterMerchantActivity activity;

    public ActivityExitCallback(RegisterMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.clearSavedForm();
        this.activity.finish();
    }
}
