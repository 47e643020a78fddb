/*
 * Shared confirm listener for a dialog where confirming only needs to dismiss, with no further
 * action.
 */
package app.sign.observer;

import app.dialog.ConfirmListener;

public final class VerifyCodeLoginCallback implements ConfirmListener {
    public static final VerifyCodeLoginCallback INSTANCE = new VerifyCodeLoginCallback();

    @Override
    public final void onConfirm() {
        // Nothing to do on confirm.
    }
}
