/*
 * Runnable that puts back a dialog's window animation style from the value saved on a lifecycle
 * helper.
 */
package app.dialog;

public final class DialogDismissRunnable implements Runnable {
    public final CustomDialog.ActivityLifecycleHelper target;

    public DialogDismissRunnable(CustomDialog.ActivityLifecycleHelper helper) {
        this.target = helper;
    }

    @Override
    public final void run() {
        // 恢复保存的窗口动画样式
        CustomDialog.ActivityLifecycleHelper helper = this.target;
        // Reads both the dialog and the saved style from the helper when run, not when
        // constructed.
        helper.dialog.setWindowAnimations(helper.savedAnimStyle);
    }
}
