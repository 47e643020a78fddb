// Stand-in for Fragmentation: while a fragment's enter animation runs, the host activity ignores
// touches on fragments (its delegate's mFragmentClickable is false for the animation's duration).
package me.yokeyword.fragmentation;

import android.view.animation.Animation;

public final class EnterAnimationListener implements Animation.AnimationListener {

    private final SupportFragmentDelegate delegate;
    private final Animation enter;

    public EnterAnimationListener(SupportFragmentDelegate delegate, Animation enter) {
        this.delegate = delegate;
        this.enter = enter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        final SupportActivityDelegate activityDelegate = delegate.mSupport.getSupportDelegate();
        activityDelegate.mFragmentClickable = false;
        delegate.getHandler().postDelayed(() -> activityDelegate.mFragmentClickable = true, enter.getDuration());
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
