/*
 * Handles the result string of a password change. Two specific codes produce error toasts and
 * leave the screen open; any other value counts as success.
 */
package app.me.ui;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;

import app.resource.util.ResourceUtils;
import app.ui.widget.ViewBackgroundHelper;

public class ModifyPasswordObserver implements Observer<String> {
    public final ModifyPasswordFragment fragment ;
    public ModifyPasswordObserver(ModifyPasswordFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onChanged(String stringResource) {
        if ("25011".equals(stringResource) ) {
            ToastUtils.showLong(R.string.me_wrong_old_pwd);
            return;
        }
        if ("25012".equals(stringResource) ) {
            ToastUtils.showLong(R.string.me_pwd_repeat);
            return;
        }

        // On success a dialog tells the user to log in again, and its runnable finishes the host
        // activity.
        ViewBackgroundHelper.showConfirmDialog(
                ResourceUtils.getString(R.string.me_change_success_and_jump_to_login),
                false,
                new FinishActivityRunnable(this));
    }
}
