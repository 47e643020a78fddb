// Stand-in for Fragmentation: an animation that does nothing (the popEnter used when several
// fragments are popped without animation).
package me.yokeyword.fragmentation.helper.internal;

import android.view.animation.Animation;

public class NoneAnimationFixed extends Animation {

    public NoneAnimationFixed(AnimatorHelper animatorHelper) {
    }
}
