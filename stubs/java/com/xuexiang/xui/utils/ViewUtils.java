// Stand-in for XUI (com.xuexiang.xui): slide animations over the view's own size. slideIn shows the
// view and moves it in from the side the direction starts at; slideOut moves it out toward the side
// the direction ends at and then hides it (GONE when gone is true, INVISIBLE otherwise). slideIn
// takes the same flag but has nothing to hide.
package com.xuexiang.xui.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class ViewUtils {

    public enum Direction {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }

    private ViewUtils() {
    }

    public static void slideIn(View view, int duration, Animation.AnimationListener listener, boolean gone, Direction direction) {
        float[] from = offsets(direction, true);
        view.setVisibility(View.VISIBLE);
        start(view, duration, listener, new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, from[0], Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from[1], Animation.RELATIVE_TO_SELF, 0f), -1);
    }

    public static void slideOut(View view, int duration, Animation.AnimationListener listener, boolean gone, Direction direction) {
        float[] to = offsets(direction, false);
        start(view, duration, listener, new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, to[0],
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, to[1]),
                gone ? View.GONE : View.INVISIBLE);
    }

    /** The x/y offset, in view sizes, the slide starts at (in) or ends at (out). */
    private static float[] offsets(Direction direction, boolean in) {
        float sign = in ? -1f : 1f;
        switch (direction) {
            case LEFT_TO_RIGHT:
                return new float[]{sign, 0f};
            case RIGHT_TO_LEFT:
                return new float[]{-sign, 0f};
            case TOP_TO_BOTTOM:
                return new float[]{0f, sign};
            default:
                return new float[]{0f, -sign};
        }
    }

    private static void start(final View view, int duration, final Animation.AnimationListener listener,
                              Animation animation, final int endVisibility) {
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (listener != null) {
                    listener.onAnimationStart(a);
                }
            }

            @Override
            public void onAnimationEnd(Animation a) {
                if (endVisibility >= 0) {
                    view.setVisibility(endVisibility);
                }
                if (listener != null) {
                    listener.onAnimationEnd(a);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (listener != null) {
                    listener.onAnimationRepeat(a);
                }
            }
        });
        view.startAnimation(animation);
    }
}
