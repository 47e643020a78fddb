/*
 * Same steps as ResetSuccessObserver but for ResetPasswordActivity2: a send-success toast, then
 * its countdown starts; the value is ignored.
 */
package app.sign.observer;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_sign.activity.ResetPasswordActivity2;

public final class ResetSuccessObserver2 implements Observer {
    public final ResetPasswordActivity2 activity;
    @Override
    public final void onChanged(Object it) {
        this.activity.shortToast(R.string.send_success);
        this.activity.countdown.start();
    }

    public ResetSuccessObserver2( ResetPasswordActivity2 activity) {
        this.activity = activity;
    }
}
