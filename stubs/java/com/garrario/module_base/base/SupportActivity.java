// Stand-in for Fragmentation's SupportActivity (the app keeps it in this package): an
// AppCompatActivity whose fragments form a Fragmentation back stack (engine in me.yokeyword.fragmentation). A back
// press goes to the active fragment first, then to onBackPressedSupport.
package com.garrario.module_base.base;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class SupportActivity extends AppCompatActivity implements ISupportActivity {

    private final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    /** Touches are swallowed while a fragment's enter animation runs. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return !mDelegate.mFragmentClickable || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        mDelegate.onBackPressed();
    }

    /** No fragment consumed the back press: pop while more than one is stacked, else finish. */
    @Override
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }

    /** Loads the first fragment into the container (on the back stack, without animation). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment, true, false);
    }

    /** Loads sibling fragments into the container; the one at showPosition is shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    /** Shows showFragment and hides every other fragment. */
    public void showHideFragment(ISupportFragment showFragment) {
        mDelegate.showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        mDelegate.showHideFragment(showFragment, hideFragment);
    }

    public void pop() {
        mDelegate.pop();
    }
}
