/*
 * After the password-change request reports back, a confirmation dialog with the
 * success-and-go-to-login message is shown, and confirming it finishes the host activity through
 * FinishActivityTask.
 */
package app.me.ui;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;

import app.ui.widget.ViewBackgroundHelper;

public class PasswordChangeObserver implements Observer<String> {

    public final SetPasswordFragment fragment;

    public PasswordChangeObserver(SetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String response) {
        ViewBackgroundHelper.showConfirmDialog(com.xuexiang.xui.utils.ResUtils.getString(R.string.me_change_success_and_jump_to_login),  false, new FinishActivityTask(this));
    }

}
