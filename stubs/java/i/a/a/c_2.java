// Stand-in for Fragmentation (as the app names it: i.a.a.c_2 is ISupportActivity): an activity
// that hosts Fragmentation fragments. It must be a FragmentActivity.
package i.a.a;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface c_2 {

    SupportActivityDelegate getSupportDelegate();

    FragmentAnimator getFragmentAnimator();

    /** Back press that no fragment consumed. */
    void onBackPressedSupport();
}
