// Stand-in for Fragmentation (as the app names it: i.a.a.d_2 is ISupportFragment): what a
// fragment on the Fragmentation back stack answers to.
package i.a.a;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface d_2 {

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

    i_2 getSupportDelegate();
}
