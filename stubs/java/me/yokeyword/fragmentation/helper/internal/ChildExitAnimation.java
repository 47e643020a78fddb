// Stand-in for Fragmentation: an animation that does nothing; the caller gives it the duration of
// the exit animation so a child fragment stays on screen while its parent leaves.
package me.yokeyword.fragmentation.helper.internal;

import android.view.animation.Animation;

public class ChildExitAnimation extends Animation {

    public ChildExitAnimation(AnimatorHelper animatorHelper) {
    }
}
