/*
 * Click listener that forwards a tap to the host activity's onBackPressed, reached through the
 * fragment's mActivity field.
 */
package app.base;

import android.view.View;

public final class BackPressClickListener implements View.OnClickListener {

    public final BaseSupportFragment activity;

    public BackPressClickListener(BaseSupportFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mActivity.onBackPressed();
    }
}
