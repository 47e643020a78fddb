/*
 * Retry button handler: it sets the target fragment's PageState to 0 first, then calls reloadData.
 */
package app.base;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    public final BaseQuickRefreshFragment target;

    public RetryClickListener(BaseQuickRefreshFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.PageState = 0;
        target.reloadData();
    }
}
