/*
 * On each change, shows a send-success toast on ResetPasswordActivity and starts its countdown;
 * the emitted value is ignored.
 */
package app.sign.observer;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_sign.activity.ResetPasswordActivity;

public final class ResetSuccessObserver implements Observer {
    public final ResetPasswordActivity activity;

    @Override
    public final void onChanged(Object it) {
        this.activity.shortToast(R.string.send_success);
        this.activity.countdown.start();
    }

    public ResetSuccessObserver( ResetPasswordActivity activity) {
        this.activity = activity;
    }
}
