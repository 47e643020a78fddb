/*
 * On each change, shows a code-sent toast, starts the activity's countdown and disables the resend
 * button until the countdown helper changes it. The value emitted is ignored.
 */
package app.sign.observer;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_sign.activity.VerifyCodeLoginActivity;

public final class CodeSentObserver implements Observer {
    public final VerifyCodeLoginActivity activity;

    @Override
    public final void onChanged(Object it) {
        this.activity.shortToast(this.activity.getString(R.string.already_send));
        this.activity.countdownHelper.start();
        this.activity.countdownButton.setEnabled(false);
    }

    public CodeSentObserver(VerifyCodeLoginActivity activity) {
        this.activity = activity;
    }
}
