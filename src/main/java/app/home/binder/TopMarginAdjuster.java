/*
 * Posted by PersonnelAdapter on the last row. After layout it finds the footer container's bottom
 * on screen and sets the footer view's top margin to the space left before AppUtils.sLoginState
 * minus the navigation bar height.
 */
package app.home.binder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class TopMarginAdjuster implements Runnable {

    public final PersonnelAdapter adapter;
    public final LinearLayout parent;
    public final View target;

    public TopMarginAdjuster(PersonnelAdapter adapter, LinearLayout parent, View target) {
        this.adapter = adapter;
        this.parent = parent;
        this.target = target;
    }

    @Override
    public final void run() {
        BaseQuickAdapter adapter2 = adapter;
        LinearLayout parent2 = parent;

        // 测量容器底部的位置
        int[] p = new int[2];
        parent2.getLocationOnScreen(p);
        int bottom = p[1] + parent2.getHeight();
        // Example: sLoginState 2000, bottom 1400 and a navigation bar of 100 give marginTop 500. A
        // container that reaches past the limit yields 0.
        int available = AppUtils.sLoginState - bottom;
        // 获取底部剩余高度
        int marginTop = Math.max(0, (available - AppUtils.getNavigationBarHeight(adapter2.getContext())));
        // 设置marginTop
        if(marginTop > 0) {
            // When marginTop is zero the current margin is kept, so a margin set in an earlier
            // pass is not cleared.
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
            layoutParams2.topMargin = marginTop;
            target.setLayoutParams(layoutParams2);
        }
    }
}
