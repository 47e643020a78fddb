/*
 * Shows one notice dialog at a time over the current top activity, with only a confirm button
 * whose action is LogoutCallback. The created dialog is kept on the shared instance, so a call
 * made while it is still showing does nothing.
 */
package app.shop.web;


import android.app.Activity;
import android.view.Gravity;

import app.attrs.AppUtils;
import app.dialog.ConfirmCancelDialog;
import app.dialog.ConfirmListener;
import app.dialog.FlagHolder;

import cn.rongcloud.im.R;

public class ConfirmDialogManager {
    public static ConfirmDialogManager instance;
    public ConfirmCancelDialog dialog;

    /**
     * Creation is checked a second time inside the class lock so that concurrent first calls build
     * one instance.
     */
    public static ConfirmDialogManager getInstance() {
        if (instance == null) {
            synchronized (ConfirmDialogManager.class) {
                if (instance == null) {
                    instance = new ConfirmDialogManager();
                }
            }
        }
        return instance;
    }

    public void show(String msg) {
        if (dialog != null && dialog.dialog != null && dialog.dialog.isShowing()) {
            return;
        }
        Activity context = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // Nothing is shown when there is no live top activity or when the application context in
        // AppUtils is not set yet.
        if (context == null || context.isFinishing() || AppUtils.sAppContext == null) {
            return;
        }

        ConfirmListener listener = LogoutCallback.instance;

        String title = context.getString(R.string.warm_tips);
        String confirmText = context.getString(R.string.text_ensure);
        // The empty cancel text leaves only the confirm label set.
        String cancelText = "";
        ConfirmCancelDialog confirmDialog = new ConfirmCancelDialog(context);
        confirmDialog.title = title;
        confirmDialog.content = msg;
        confirmDialog.confirmText = confirmText;
        confirmDialog.cancelText = cancelText;
        confirmDialog.setGravity(Gravity.CENTER);
        confirmDialog.gravity2 = Gravity.CENTER;
        confirmDialog.confirmListener = listener;
        confirmDialog.setCanceledOnTouchOutside(false);

        FlagHolder backKeyListener = new FlagHolder(confirmDialog, true);

        // If the inner dialog already exists, the back-key listener is attached to it directly;
        // otherwise it is stored in keyListener on the wrapper.
        if (confirmDialog.isDialogCreated()) {
            confirmDialog.dialog.setOnBackKeyListener(backKeyListener);
        } else {
            confirmDialog.keyListener = backKeyListener;
        }
        // This is stored before show() so that the guard at the top sees this dialog on the next
        // call.
        dialog = confirmDialog;
        confirmDialog.show();
    }
}
