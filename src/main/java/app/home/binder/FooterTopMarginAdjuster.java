/*
 * Posted by OrgTreeAdapter for its footer header. After layout it finds where the header container
 * ends on screen and pushes the footer view down by the space left before AppUtils.sLoginState
 * minus the navigation bar height.
 */
package app.home.binder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class FooterTopMarginAdjuster implements Runnable {

    public final OrgTreeAdapter adapter;
    public final LinearLayout parent;
    public final View target;

    public FooterTopMarginAdjuster(OrgTreeAdapter adapter, LinearLayout parent, View target) {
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

        // Example: sLoginState 2000, navigation bar 120 and bottom 1500 give available 380. If
        // bottom already passes the limit, the value clamps to 0.
        int available = Math.max(0, (AppUtils.sLoginState - AppUtils.getNavigationBarHeight(adapter2.getContext()) - bottom));

        // At zero the target keeps whatever top margin it already has; it is not reset.
        if(available > 0) {
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
            layoutParams2.topMargin = available;
            target.setLayoutParams(layoutParams2);
        }
    }
}
