/*
 * Sets a view's bottom margin so that its bottom edge, a reserved band, the navigation bar and
 * 20dp of spacing all fit within AppUtils.sLoginState. It reads position and height, so it must
 * run after layout.
 */
package app.shop.web;

import android.view.View;
import android.view.ViewGroup;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

public final class BottomMarginAdjuster implements Runnable {
    public final View view;

    public BottomMarginAdjuster(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        final View view = this.view;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int bottom = location[1] + view.getHeight();
        final int min = 364 * AppUtils.sCounter / 750;
        final int navigationBarHeight = AppUtils.getNavigationBarHeight(view.getContext());
        final int margin = DisplayUtils.dpToPx(20.0F);
        // Example: sLoginState 2000, bottom 1200, sCounter 750 giving min 364, a bar of 100 and a
        // margin of 60 leave 276; negative results become 0 below.
        final int mBottomMargin = AppUtils.sLoginState - bottom - min - navigationBarHeight - margin;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = mBottomMargin < 0 ? 0 : mBottomMargin;
        view.setLayoutParams(params);
    }
}
