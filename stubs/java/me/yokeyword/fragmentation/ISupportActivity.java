// Stand-in for Fragmentation's ISupportActivity: an activity
// that hosts Fragmentation fragments. It must be a FragmentActivity.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {

    SupportActivityDelegate getSupportDelegate();

    FragmentAnimator getFragmentAnimator();

    /** Back press that no fragment consumed. */
    void onBackPressedSupport();
}
