// Stand-in for Fragmentation's VisibleDelegate: works out
// when a fragment becomes visible or invisible to the user (shown, resumed, user-visible hint,
// parent visible) and calls onSupportVisible / onSupportInvisible (and onLazyInitView the first
// time), passing the change on to its child fragments.
// mNeedDispatch: dispatch to children on the next change; mIsFirstVisible: not yet visible once;
// mFirstCreateViewCompatReplace: first view creation may still be a replace; mAbortInitVisible: a
// queued dispatch was cancelled by onPause.
package me.yokeyword.fragmentation.helper.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.ISupportFragment;

public class VisibleDelegate {

    public boolean mIsSupportVisible;
    public boolean mNeedDispatch = true;
    public boolean mInvisibleWhenLeave;
    public boolean mIsFirstVisible = true;
    public boolean mFirstCreateViewCompatReplace = true;
    public boolean mAbortInitVisible;
    public Runnable taskDispatchSupportVisible;
    public Handler mHandler;
    public Bundle mSaveInstanceState;
    private final ISupportFragment mSupportF;
    public final Fragment mFragment;

    public VisibleDelegate(ISupportFragment supportFragment) {
        this.mSupportF = supportFragment;
        this.mFragment = (Fragment) supportFragment;
    }

    private Handler handler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /** Calls onSupportVisible / onSupportInvisible when the visibility really changes. */
    public void dispatchSupportVisible(boolean visible) {
        if (visible && isParentInvisible()) {
            return;
        }
        if (mIsSupportVisible == visible) {
            mNeedDispatch = true;
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            if (checkAddState()) {
                return;
            }
            mSupportF.onSupportVisible();
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                mSupportF.onLazyInitView(mSaveInstanceState);
            }
            dispatchChildren(true);
        } else {
            dispatchChildren(false);
            mSupportF.onSupportInvisible();
        }
    }

    private void dispatchChildren(boolean visible) {
        if (!mNeedDispatch) {
            mNeedDispatch = true;
            return;
        }
        if (checkAddState()) {
            return;
        }
        for (Fragment child : mFragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((ISupportFragment) child).getSupportDelegate().getVisibleDelegate().dispatchSupportVisible(visible);
            }
        }
    }

    private boolean checkAddState() {
        if (!mFragment.isAdded()) {
            mIsSupportVisible = !mIsSupportVisible;
            return true;
        }
        return false;
    }

    private boolean isParentInvisible() {
        Fragment parent = mFragment.getParentFragment();
        if (parent instanceof ISupportFragment) {
            return !((ISupportFragment) parent).isSupportVisible();
        }
        return parent != null && !parent.isVisible();
    }

    /** Queues a "visible" dispatch on the main thread. */
    public void enqueueDispatchVisible() {
        taskDispatchSupportVisible = () -> {
            taskDispatchSupportVisible = null;
            dispatchSupportVisible(true);
        };
        handler().post(taskDispatchSupportVisible);
    }

    /** First visibility after the view is created. */
    public void initVisible() {
        if (!mInvisibleWhenLeave && !mFragment.isHidden() && mFragment.getUserVisibleHint()) {
            Fragment parent = mFragment.getParentFragment();
            if (parent == null || isFragmentVisible(parent)) {
                mNeedDispatch = false;
                safeDispatchUserVisibleHint(true);
            }
        }
    }

    public boolean isFragmentVisible(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    /** Shown while not resumed: it no longer counts as left invisible, nor do its children. */
    public void onFragmentShownWhenNotResumed() {
        mInvisibleWhenLeave = false;
        for (Fragment child : mFragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((ISupportFragment) child).getSupportDelegate().getVisibleDelegate().onFragmentShownWhenNotResumed();
            }
        }
    }

    /** The first "visible" is queued (and an "invisible" before it dropped); later ones go at once. */
    public void safeDispatchUserVisibleHint(boolean visible) {
        if (mIsFirstVisible) {
            if (visible) {
                enqueueDispatchVisible();
            }
        } else {
            dispatchSupportVisible(visible);
        }
    }

    // The lifecycle steps below are for fragment bases that forward their callbacks here.

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mSaveInstanceState = savedInstanceState;
            mInvisibleWhenLeave = savedInstanceState.getBoolean("fragmentation_invisible_when_leave");
            mFirstCreateViewCompatReplace = savedInstanceState.getBoolean("fragmentation_compat_replace");
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("fragmentation_invisible_when_leave", mInvisibleWhenLeave);
        outState.putBoolean("fragmentation_compat_replace", mFirstCreateViewCompatReplace);
    }

    public void onActivityCreated() {
        if (mFirstCreateViewCompatReplace || mFragment.getTag() == null || !mFragment.getTag().startsWith("android:switcher:")) {
            mFirstCreateViewCompatReplace = false;
            initVisible();
        }
    }

    public void onResume() {
        if (!mIsFirstVisible) {
            if (!mIsSupportVisible && !mInvisibleWhenLeave && isFragmentVisible(mFragment)) {
                mNeedDispatch = false;
                dispatchSupportVisible(true);
            }
        } else if (mAbortInitVisible) {
            mAbortInitVisible = false;
            initVisible();
        }
    }

    public void onPause() {
        if (taskDispatchSupportVisible != null) {
            handler().removeCallbacks(taskDispatchSupportVisible);
            mAbortInitVisible = true;
        } else if (mIsSupportVisible && isFragmentVisible(mFragment)) {
            mNeedDispatch = false;
            mInvisibleWhenLeave = false;
            dispatchSupportVisible(false);
        } else {
            mInvisibleWhenLeave = true;
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden && !mFragment.isResumed()) {
            onFragmentShownWhenNotResumed();
        } else if (hidden) {
            safeDispatchUserVisibleHint(false);
        } else {
            enqueueDispatchVisible();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mFragment.isResumed() || !mFragment.isAdded() && isVisibleToUser) {
            if (!mIsSupportVisible && isVisibleToUser) {
                safeDispatchUserVisibleHint(true);
            } else if (mIsSupportVisible && !isVisibleToUser) {
                dispatchSupportVisible(false);
            }
        }
    }

    public void onDestroyView() {
        mIsFirstVisible = true;
    }
}
