/*
 * Runnable that finishes the given ResetPasswordActivity2 when run; PasswordChangedObserver hands
 * it to the confirm dialog.
 */
package app.sign.observer;

import com.garrario.module_sign.activity.ResetPasswordActivity2;

public class ResetPasswordActivity2FinishTask implements Runnable{
    public final ResetPasswordActivity2 activity;

    public ResetPasswordActivity2FinishTask(ResetPasswordActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
