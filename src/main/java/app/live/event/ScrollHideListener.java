/*
 * Drives the enter-room button from the detail page's scroll. Scrolling down starts a 500 ms
 * animation that slides the button down and fades it, and HideAnimationListener hides it
 * afterwards. Any other scroll event calls animateEnterRoomButton on the activity.
 */
package app.live.event;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.ui.widget.DisplayUtils;

import com.garrario.module_live.activity.LiveSoonDetailActivity;

/**
 * 滚动隐藏 NestedScrollView 监听器
 *
 * 功能：
 * - 向下滚动：进房按钮下移淡出后隐藏（500ms）
 * - 其他情况：显示进房按钮
 */
public final class ScrollHideListener implements NestedScrollView.OnScrollChangeListener {

    public final LiveSoonDetailActivity activity;

    public ScrollHideListener(LiveSoonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldscrollX, int oldScrollY) {
        // A positive diff means scrollY grew. A zero or negative diff, including no change, takes
        // the else branch.
        int diff = scrollY - oldScrollY;
        if (diff > 0) {
            View view = activity.enterRoomView;
            // Skips while a hide is running or the button is already GONE, so animations do
            // not stack.
            if (view != null && !activity.animating && view.getVisibility() != View.GONE) {
                // The button slides 50 dp, converted to pixels, while its alpha drops from 1 to
                // 0.3 over the same 500 ms.
                float translationY = DisplayUtils.dpToPx(50.0f);
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(activity.enterRoomView, "translationY", new float[]{0.0f, translationY});
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(activity.enterRoomView, "alpha", new float[]{1.0f, 0.3f});
                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(anim1, anim2);
                animSet.setDuration(500L);
                animSet.addListener(new HideAnimationListener(activity));
                animSet.start();
            }
        } else {
            activity.animateEnterRoomButton();
        }
    }
}
