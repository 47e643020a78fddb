// Stand-in for Fragmentation's ISupportFragment: what a
// fragment on the Fragmentation back stack answers to.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {

    /** Called once, the first time the fragment becomes visible. */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    FragmentAnimator onCreateFragmentAnimator();

    void onEnterAnimationEnd(Bundle savedInstanceState);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** A singleTop/singleTask start reached this existing fragment with new arguments. */
    void onNewBundle(Bundle args);

    /** True when the fragment consumed the back press. */
    boolean onBackPressedSupport();

    SupportFragmentDelegate getSupportDelegate();
}
