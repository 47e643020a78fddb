// Stand-in for Fragmentation's AnimatorHelper: the
// animations loaded from a FragmentAnimator; a resource id 0 gives an animation that does
// nothing. noneAnimFixed is a do-nothing animation the caller makes on demand.
package me.yokeyword.fragmentation.helper.internal;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class AnimatorHelper {

    public Animation noneAnimFixed;
    public Animation enterAnim;
    public Animation exitAnim;
    public Animation popEnterAnim;
    public Animation popExitAnim;

    private final Context context;
    private Animation none;

    public AnimatorHelper(Context context, FragmentAnimator animator) {
        this.context = context;
        notifyChanged(animator);
    }

    /** The shared animation that does nothing. */
    public Animation getNoneAnim() {
        if (none == null) {
            none = noAnimation();
        }
        return none;
    }

    /** Reloads the four animations from another animator. */
    public void notifyChanged(FragmentAnimator animator) {
        enterAnim = load(animator == null ? 0 : animator.getEnter());
        exitAnim = load(animator == null ? 0 : animator.getExit());
        popEnterAnim = load(animator == null ? 0 : animator.getPopEnter());
        popExitAnim = load(animator == null ? 0 : animator.getPopExit());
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
