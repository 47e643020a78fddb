// Stand-in for Fragmentation: the state and back-press handling of an activity that hosts
// Fragmentation fragments (what ISupportActivity.getSupportDelegate() returns).
// mPopMultipleNoAnim: pop several fragments at once without animation; mFragmentClickable:
// fragments take touches (false while an enter animation runs: the activity's dispatchTouchEvent
// should then swallow touches); mDefaultFragmentBackground: background resource for root fragments
// without one (0: the theme's window background).
package me.yokeyword.fragmentation;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {

    public boolean mPopMultipleNoAnim;
    public boolean mFragmentClickable = true;
    public int mDefaultFragmentBackground;

    private final ISupportActivity support;
    private final FragmentActivity activity;
    private final TransactionDelegate transactionDelegate;
    private FragmentAnimator fragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
        this.transactionDelegate = new TransactionDelegate(support);
    }

    public TransactionDelegate getTransactionDelegate() {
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
        ISupportFragment fragment = SupportHelper.getActiveFragment(manager(), null);
        while (fragment != null) {
            if (fragment.onBackPressedSupport()) {
                return;
            }
            Fragment parent = ((Fragment) fragment).getParentFragment();
            fragment = parent instanceof ISupportFragment ? (ISupportFragment) parent : null;
        }
        support.onBackPressedSupport();
    }

    /** Default for the activity: pop while more than one fragment is stacked, else finish. */
    public void onBackPressedSupport() {
        if (manager().getBackStackEntryCount() > 1) {
            transactionDelegate.pop(manager());
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        transactionDelegate.loadRootTransaction(manager(), containerId, toFragment, addToBackStack, allowAnimation);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        transactionDelegate.loadMultipleRootTransaction(manager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        transactionDelegate.enqueue(manager(), new ShowHideAction(transactionDelegate, manager(), showFragment, hideFragment));
    }

    public void pop() {
        transactionDelegate.pop(manager());
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(manager());
    }
}
