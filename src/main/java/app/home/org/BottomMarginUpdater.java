/*
 * NearbyStoreAdapter posts this task so it runs after layout, when the container's window position
 * and height are known.
 */
package app.home.org;

import app.ui.widget.DisplayUtils;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.attrs.AppUtils;

/** 根据条目在窗口中的位置调整底部外边距 */
public final class BottomMarginUpdater implements Runnable {

    public final NearbyStoreAdapter adapter;
    public final RelativeLayout container;

    public BottomMarginUpdater(NearbyStoreAdapter adapter, RelativeLayout container) {
        this.adapter = adapter;
        this.container = container;
    }

    @Override
    public final void run() {
        int[] location = new int[2];
        container.getLocationInWindow(location);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        int y = location[1];
        int target = y + container.getHeight();
        int degreeOfCure = AppUtils.sLoginState;
        int dp20 = DisplayUtils.dpToPx(20.0F);
        int imgHeight = 364 * AppUtils.sCounter / 750;
        // The margin is sLoginState − (20dp + 364·sCounter/750) − (top + height) − navigation bar
        // height, floored at 0. For example, sLoginState 2000, 20dp = 60 and sCounter 1080 give an
        // image term of 524; with a container bottom of 1300 and a bar of 100, 2000 − 584 − 1300 −
        // 100 = 16.
        layoutParams.bottomMargin = Math.max(0, degreeOfCure - (dp20 + imgHeight) - target - AppUtils.getNavigationBarHeight(adapter.getContext()));
        container.setLayoutParams(layoutParams);
    }

}
