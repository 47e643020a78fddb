/*
 * Tracks the enter-room button's hide animation started by ScrollHideListener. It raises the
 * activity's animating flag while the animation runs; when it ends, it clears the flag and sets
 * the button to GONE.
 */
package app.live.event;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garrario.module_live.activity.LiveSoonDetailActivity;

/**
 * 隐藏动画监听器
 *
 * @see ScrollHideListener#onScrollChange 中 animSet.addListener(HideAnimationListener)
 *
 * 功能：
 * - 动画开始：animating = true
 * - 动画结束：animating = false，隐藏进房按钮
 */
public class HideAnimationListener extends AnimatorListenerAdapter {

    public final LiveSoonDetailActivity activity;

    public HideAnimationListener(LiveSoonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.animating = false;
        // The animation only fades the button to 0.3 alpha, so setting GONE here is what finally
        // removes it from view.
        activity.enterRoomView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.animating = true;
    }
}
