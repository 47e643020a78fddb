/*
 * Confirm listener for the join-rejected message from ActivityJoinStatusObserver. Confirming only
 * calls the activity's openEnterpriseJoin.
 */
package app.publish.details.callbacks;

import app.dialog.ConfirmListener;

import com.garrario.module_publish.activity.details.ActivityDetailActivity;

public final class ActivityReloadCallback implements ConfirmListener {
    public final ActivityDetailActivity activity;

    public ActivityReloadCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.openEnterpriseJoin();
    }
}
