/*
 * Confirm-dialog action that posts a home_refresh_data event when the controller reports the key
 * as a zero ID, then always opens the company merge screen.
 */
package app.enterprise.join;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.attrs.AppUtils;
import app.dialog.ConfirmListener;

public final class RefreshHomeAction implements ConfirmListener {
    public final JoinOrgController presenter;
    public final String key;

    @Override
    public final void onConfirm() {
        if (presenter.isZeroId(key)) {
            LiveEventBus.get("home_refresh_data").post(null);
        }
        AppUtils.openCompanyMerge();
    }

    public RefreshHomeAction(JoinOrgController presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }
}
