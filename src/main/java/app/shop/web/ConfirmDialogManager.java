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
        if (context == null || context.isFinishing() || AppUtils.sAppContext == null) {
            return;
        }

        ConfirmListener listener = LogoutCallback.instance;

        String title = context.getString(R.string.warm_tips);
        String confirmText = context.getString(R.string.text_ensure);
        String cancelText = "";
        ConfirmCancelDialog dialog2 = new ConfirmCancelDialog(context);
        dialog2.title = title;
        dialog2.content = msg;
        dialog2.confirmText = confirmText;
        dialog2.cancelText = cancelText;
        dialog2.setGravity(Gravity.CENTER);
        dialog2.gravity2 = Gravity.CENTER;
        dialog2.confirmListener = listener;
        dialog2.setCanceledOnTouchOutside(false);

        FlagHolder listener2 = new FlagHolder(dialog2, true);

        if (dialog2.isDialogCreated()) {
            dialog2.dialog.setOnBackKeyListener(listener2);
        } else {
            dialog2.keyListener = listener2;
        }
        dialog = dialog2;
        dialog2.show();
    }
}
