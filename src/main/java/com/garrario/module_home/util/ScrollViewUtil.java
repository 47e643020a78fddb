/*
 * Collapses and expands the parent of the second view as the user scrolls, and can slide that
 * parent out or back in. change keeps the parent's height between zero and heightTop and reports
 * how much it moved.
 */
package com.garrario.module_home.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ViewUtils;

public class ScrollViewUtil {
    private View view1, view2;
    private ViewGroup viewGroup1, viewGroup2;
    final int heightTop = DensityUtils.dp2px(45);
    final int heightInterval = DensityUtils.dp2px(5);
    long lastTime;


    /**
     * Both views must already have parents, because getParent is cast to ViewGroup and change
     * later reads viewGroup2's layout params.
     */
    public ScrollViewUtil(View view1, View view2) {
        this.view1 = view1;
        viewGroup1 = (ViewGroup) view1.getParent();

        this.view2 = view2;
        viewGroup2 = (ViewGroup) view2.getParent();
    }

    //根据滑动距离设置viewGroup2的高度（限制在0到heightTop之间），返回高度变化量
    public int change(int distanceY) {
        // Height shrinks as distanceY grows. Example with heightTop H: distanceY 10 at full height
        // gives H-10 and returns -10. A distance over H clamps to 0, a negative one clamps to H,
        // and if the clamped height equals the current one it returns 0 without a new layout.
        int height = heightTop - distanceY;
        int height2 = viewGroup2.getLayoutParams().height;
        if (height < 0) {
            if (height2 == 0) {
                return 0;
            }
            height = 0;
        }
        if (height > heightTop) {
            if (height2 == heightTop) {
                return 0;
            }
            height = heightTop;
        }
        if (height2 == height) {
            return 0;
        }
        viewGroup2.getLayoutParams().height = height;
        // Setting the params again is what requests a new layout; changing the height field alone
        // does not.
        viewGroup2.setLayoutParams(viewGroup2.getLayoutParams());
        lastTime = System.currentTimeMillis();
        return height - height2;
    }

    /**
     * Slides viewGroup2 out toward the top; all listener callbacks are empty.
     */
    public void view1ToView2() {
        ViewUtils.slideOut(viewGroup2, 100, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, false, ViewUtils.Direction.BOTTOM_TO_TOP);
    }

    /**
     * Slides viewGroup2 back in from the top, with half the duration value that view1ToView2 uses.
     */
    public void view2ToView1() {
        ViewUtils.slideIn(viewGroup2, 50, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, false, ViewUtils.Direction.TOP_TO_BOTTOM);

    }
}
