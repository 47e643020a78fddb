// Stand-in for Fragmentation's SupportActivity (the app keeps it in this package): an
// AppCompatActivity whose fragments form a Fragmentation back stack (engine in i.a.a). A back
// press goes to the active fragment first, then to onBackPressedSupport.
package com.garrario.module_base.base;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import i.a.a.SupportActivityDelegate;
import i.a.a.c_2;
import i.a.a.d_2;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class SupportActivity extends AppCompatActivity implements c_2 {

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
        return !mDelegate.d || super.dispatchTouchEvent(ev);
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
    public void loadRootFragment(int containerId, d_2 toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment, true, false);
    }

    /** Loads sibling fragments into the container; the one at showPosition is shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, d_2... toFragments) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    /** Shows showFragment and hides every other fragment. */
    public void showHideFragment(d_2 showFragment) {
        mDelegate.showHideFragment(showFragment, null);
    }

    public void showHideFragment(d_2 showFragment, d_2 hideFragment) {
        mDelegate.showHideFragment(showFragment, hideFragment);
    }

    public void pop() {
        mDelegate.pop();
    }
}
