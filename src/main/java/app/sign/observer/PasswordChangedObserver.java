/*
 * On each change, shows a confirm dialog with the password-changed message. It passes a task that
 * finishes ResetPasswordActivity2, so confirming can close the screen. The emitted value is
 * ignored.
 */
package app.sign.observer;

import app.resource.util.ResourceUtils;
import app.ui.widget.ViewBackgroundHelper;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_sign.activity.ResetPasswordActivity2;

public final class PasswordChangedObserver implements Observer {
    public final ResetPasswordActivity2 activity;

    @Override
    public final void onChanged(Object it) {
        ViewBackgroundHelper.showConfirmDialog(
                ResourceUtils.getString(R.string.sign_change_success_and_jump_to_login)
                ,false,new ResetPasswordActivity2FinishTask(this.activity));
    }

    public PasswordChangedObserver(ResetPasswordActivity2 activity) {
        this.activity = activity;
    }
}
