/*
 * Confirm listener that finishes the given ResetPasswordActivity; ResetPasswordCodeObserver passes
 * it to its OK dialog.
 */
package app.sign.observer;

import app.dialog.ConfirmListener;

import com.garrario.module_sign.activity.ResetPasswordActivity;

public class ResetPasswordFinishCallback implements ConfirmListener {
    public final ResetPasswordActivity activity;
    public ResetPasswordFinishCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.finish();
    }
}
