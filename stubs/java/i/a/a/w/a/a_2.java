// Stand-in for Fragmentation: an animation that does nothing (the popEnter used when several
// fragments are popped without animation).
package i.a.a.w.a;

import android.view.animation.Animation;

public class a_2 extends Animation {

    public a_2(c_2 animatorHelper) {
    }
}
