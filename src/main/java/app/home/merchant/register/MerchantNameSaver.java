/*
 * First-button dialog handler that saves the given merchant name in shared preferences under the
 * key "merChant" and then closes the registration activity.
 */
package app.home.merchant.register;

import app.dialog.FirstClickListener;

import com.blankj.utilcode.util.SPUtils;

import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;

public final class MerchantNameSaver implements FirstClickListener {
    public final RegisterMerchantActivity activity;
    public final String merchantName;

    public MerchantNameSaver(RegisterMerchantActivity activity, String merchantName) {
        this.activity = activity;
        this.merchantName = merchantName;
    }

    @Override
    public void onClick() {
        SPUtils.getInstance().put("merChant", merchantName);

        activity.finish();
    }
}
