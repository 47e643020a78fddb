// Stand-in for Fragmentation: an animation that does nothing; the caller gives it the duration of
// the exit animation so a child fragment stays on screen while its parent leaves.
package i.a.a.w.a;

import android.view.animation.Animation;

public class b_2 extends Animation {

    public b_2(c_2 animatorHelper) {
    }
}
