/*
 * Once the account-removal request yields a value, flags the account as logging out, switches the
 * clear-account row text and shows a hint toast.
 */
package app.me.ui;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;

public final class UnregisterObserver implements Observer {
    public final AccountSettingsFragment fragment;

    public UnregisterObserver(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        String it = (String) value;

        // userAccount must already be loaded, since it is dereferenced without a check.
        fragment.userAccount.setLogOuting(true);
        fragment.clearAccountText.setText(R.string.account_unregistering);
        ToastUtils.showShort(R.string.account_unregistering_hint);
    }
}
