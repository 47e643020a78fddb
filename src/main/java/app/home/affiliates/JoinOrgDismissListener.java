/*
 * Holds the join-org activity for a popup's dismiss callback; dismissal leaves the screen
 * unchanged.
 */
package app.home.affiliates;

import android.widget.PopupWindow;

import com.garrario.module_home.activity.enterprise.JoinOrgActivity;

public class JoinOrgDismissListener implements PopupWindow.OnDismissListener {
    public final JoinOrgActivity activity;

    public JoinOrgDismissListener(JoinOrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
