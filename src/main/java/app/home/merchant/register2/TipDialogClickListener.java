/*
 * Click handler for the link in the fragment's authorization text. Each tap creates a new
 * AuthorizationDialog on the fragment's context, centres it and shows it.
 */
package app.home.merchant.register2;

import app.dialog.AuthorizationDialog;

import android.view.Gravity;
import android.view.View;

public final class TipDialogClickListener implements View.OnClickListener {
    public final MerAuthentFragment fragment;

    public TipDialogClickListener(MerAuthentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AuthorizationDialog authorizationDialog = new AuthorizationDialog(fragment.mContext);
        authorizationDialog.setGravity(Gravity.CENTER);
        authorizationDialog.show();
    }
}
