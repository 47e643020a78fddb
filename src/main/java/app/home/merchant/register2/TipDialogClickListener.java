package app.home.merchant.register2;

import app.base.BaseSupportFragment;
import app.dialog.AuthorizationDialog;

import android.view.View;

/**
 * Click handler for authorizeText. It opens the authorization dialog using the fragment's context.
 */
public final class TipDialogClickListener implements View.OnClickListener {
    public final MerAuthentFragment fragment;

    public TipDialogClickListener(MerAuthentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseSupportFragment fragment = this.fragment;
        AuthorizationDialog authorizationDialog = new AuthorizationDialog(fragment.mContext);
        // 17 equals Gravity.CENTER, which is CENTER_HORIZONTAL 1 combined with CENTER_VERTICAL 16.
        authorizationDialog.setGravity(17);
        authorizationDialog.show();
    }
}
