// Stand-in for Fragmentation: while a fragment's enter animation runs, the host activity ignores
// touches on fragments (its delegate's d flag is false for the animation's duration).
package i.a.a;

import android.view.animation.Animation;

public final class h_2 implements Animation.AnimationListener {

    private final i_2 delegate;
    private final Animation enter;

    public h_2(i_2 delegate, Animation enter) {
        this.delegate = delegate;
        this.enter = enter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        final SupportActivityDelegate activityDelegate = delegate.t.getSupportDelegate();
        activityDelegate.d = false;
        delegate.e().postDelayed(() -> activityDelegate.d = true, enter.getDuration());
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
