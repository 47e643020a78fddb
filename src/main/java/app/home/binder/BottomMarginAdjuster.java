/*
 * Runs after a contact row has been laid out. It sets the row's bottom margin to the vertical room
 * left between the row's bottom edge and a limit built from AppUtils.sLoginState,
 * AppUtils.sCounter, 20dp and the navigation bar height.
 */
package app.home.binder;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class BottomMarginAdjuster implements Runnable {

    public final ContactBinder binder;
    public final LinearLayout layout;

    public BottomMarginAdjuster(ContactBinder binder, LinearLayout layout) {
        this.binder = binder;
        this.layout = layout;
    }

    @Override
    public final void run() {
        BaseItemBinder  binder2 = binder;
        LinearLayout layout2 = layout;
        int[] posLocation = new int[2];
        // The row is read from a posted callback, so its position and height are already measured
        // by the time they are used here.
        layout2.getLocationInWindow(posLocation);
        //测量该容器高度
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout2.getLayoutParams();

        int top = posLocation[1];
        int bottom = top + layout2.getHeight();
        // Example: with sLoginState 2000, 20dp as 60px, sCounter 750 (so 750*364/750 = 364
        // reserved) and bottom 1200, leaveHeight is 2000-60-364-1200 = 376.
        int leaveHeight = AppUtils.sLoginState - DisplayUtils.dpToPx(20.0F) - AppUtils.sCounter * 364 / 750 - bottom ;
        //获取底部剩余高度
        int margin = Math.max(0,(leaveHeight - AppUtils.getNavigationBarHeight(binder2.getContext())));
        //设置 margin
        layoutParams.bottomMargin = margin;
        // A negative remainder clamps to zero, so the margin is never negative. Calling
        // setLayoutParams again requests a new layout with the changed margin.
        layout2.setLayoutParams(layoutParams);
    }
}
