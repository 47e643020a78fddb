/*
 * Confirm listener for dialogs whose confirm button needs no follow-up action, shared through a
 * single static instance.
 */
package app.enterprise.join;

import app.dialog.ConfirmListener;

public final class EmptyAction implements ConfirmListener {
    public static final EmptyAction instance = new EmptyAction();

    @Override public final void onConfirm() {
        // Nothing to do on confirm.
    }
}
