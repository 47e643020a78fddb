/*
 * Closes the JoinOrgController's activity once the user confirms the dialog this listener is
 * attached to.
 */
package app.enterprise.join;

import app.dialog.ConfirmListener;

public final class ExitConfirmListener implements ConfirmListener {

    public final JoinOrgController host;
    public ExitConfirmListener(JoinOrgController host) {
        this.host = host;
    }

    @Override
    public final void onConfirm() {
        this.host.activity.finish();
    }
}
