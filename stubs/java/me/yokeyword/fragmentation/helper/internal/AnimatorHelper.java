// Stand-in for Fragmentation's AnimatorHelper: the
// animations loaded from a FragmentAnimator. c: enter, d: exit, e: popEnter, f: popExit; a
// resource id 0 gives an animation that does nothing. b is a do-nothing animation the caller
// makes on demand.
package me.yokeyword.fragmentation.helper.internal;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class AnimatorHelper {

    public Animation b;
    public Animation c;
    public Animation d;
    public Animation e;
    public Animation f;

    private final Context context;
    private Animation none;

    public AnimatorHelper(Context context, FragmentAnimator animator) {
        this.context = context;
        b(animator);
    }

    /** The shared animation that does nothing. */
    public Animation a() {
        if (none == null) {
            none = noAnimation();
        }
        return none;
    }

    /** Reloads the four animations from another animator. */
    public void b(FragmentAnimator animator) {
        c = load(animator == null ? 0 : animator.getEnter());
        d = load(animator == null ? 0 : animator.getExit());
        e = load(animator == null ? 0 : animator.getPopEnter());
        f = load(animator == null ? 0 : animator.getPopExit());
    }

    private Animation load(int resId) {
        return resId == 0 ? noAnimation() : AnimationUtils.loadAnimation(context, resId);
    }

    private static Animation noAnimation() {
        Animation animation = new AlphaAnimation(1f, 1f);
        animation.setDuration(0);
        return animation;
    }
}
