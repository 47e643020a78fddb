// Stand-in for Fragmentation: the state and back-press handling of an activity that hosts
// Fragmentation fragments (what c_2.getSupportDelegate() returns).
// c: pop several fragments at once without animation; d: fragments take touches (false while an
// enter animation runs: the activity's dispatchTouchEvent should then swallow touches);
// g: background resource for root fragments without one (0: the theme's window background).
package i.a.a;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {

    public boolean c;
    public boolean d = true;
    public int g;

    private final c_2 support;
    private final FragmentActivity activity;
    private final k_2 transactionDelegate;
    private FragmentAnimator fragmentAnimator;

    public SupportActivityDelegate(c_2 support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
        this.transactionDelegate = new k_2(support);
    }

    public k_2 c() {
        return transactionDelegate;
    }

    /** The activity's animator: set one, else none (no transition animations). */
    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = new FragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    private FragmentManager manager() {
        return activity.getSupportFragmentManager();
    }

    /** Offers the press to the active fragment and its parents, then to the activity. */
    public void onBackPressed() {
        d_2 fragment = e_2.getActiveFragment(manager(), null);
        while (fragment != null) {
            if (fragment.onBackPressedSupport()) {
                return;
            }
            Fragment parent = ((Fragment) fragment).getParentFragment();
            fragment = parent instanceof d_2 ? (d_2) parent : null;
        }
        support.onBackPressedSupport();
    }

    /** Default for the activity: pop while more than one fragment is stacked, else finish. */
    public void onBackPressedSupport() {
        if (manager().getBackStackEntryCount() > 1) {
            transactionDelegate.o(manager());
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public void loadRootFragment(int containerId, d_2 toFragment, boolean addToBackStack, boolean allowAnimation) {
        transactionDelegate.n(manager(), containerId, toFragment, addToBackStack, allowAnimation);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, d_2... toFragments) {
        transactionDelegate.m(manager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(d_2 showFragment, d_2 hideFragment) {
        transactionDelegate.g(manager(), new t(transactionDelegate, manager(), showFragment, hideFragment));
    }

    public void pop() {
        transactionDelegate.o(manager());
    }

    public d_2 getTopFragment() {
        return e_2.i(manager());
    }
}
