/*
 * Shows each emitted value, cast to String, as the message of an OK dialog. The dialog's callback
 * finishes ResetPasswordActivity, and any other value type fails the cast.
 */
package app.sign.observer;

import app.shop.web.CommonUtils;

import androidx.lifecycle.Observer;

import com.garrario.module_sign.activity.ResetPasswordActivity;

public final class ResetPasswordCodeObserver implements Observer {
    public final ResetPasswordActivity activity;
    @Override
    public final void onChanged(Object it) {
        CommonUtils.showOkDialog(this.activity,(String) it,new ResetPasswordFinishCallback(this.activity),true);
    }

    public ResetPasswordCodeObserver(ResetPasswordActivity activity) {
        this.activity = activity;
    }
}
