// Stand-in for Fragmentation's SupportFragmentDelegate: the
// state a Fragmentation fragment keeps. Its base class feeds the lifecycle in (app.base's
// BaseSupportFragment does it itself; the on* methods below do it for other bases).
// mCustomEnterAnim/mCustomExitAnim/mCustomPopExitAnim: Integer.MIN_VALUE means none; mNewBundle:
// bundle for the next singleTop/singleTask start; mFirstCreateView: view not created yet.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.internal.AnimatorHelper;
import me.yokeyword.fragmentation.helper.internal.ResultRecord;
import me.yokeyword.fragmentation.helper.internal.VisibleDelegate;

public class SupportFragmentDelegate {

    public int mRootStatus;
    public boolean mIsSharedElement;
    public FragmentAnimator mFragmentAnimator;
    public AnimatorHelper mAnimHelper;
    public boolean mLockAnim;
    public int mCustomEnterAnim = Integer.MIN_VALUE;
    public int mCustomExitAnim = Integer.MIN_VALUE;
    public int mCustomPopExitAnim = Integer.MIN_VALUE;
    public boolean mFirstCreateView = true;
    public boolean mReplaceMode;
    public int mContainerId;
    public TransactionDelegate mTransactionDelegate;
    public Bundle mNewBundle;
    public Bundle mSaveInstanceState;
    public final ISupportFragment mSupportF;
    public final Fragment mFragment;
    public FragmentActivity _mActivity;
    public ISupportActivity mSupport;
    public boolean mAnimByActivity = true;
    public boolean mRootViewClickable;
    public final Runnable mNotifyEnterAnimEndRunnable = new Runnable() {
        @Override
        public void run() {
            mSupportF.onEnterAnimationEnd(mSaveInstanceState);
            if (mRootViewClickable) {
                return;
            }
            final View view = mFragment.getView();
            ISupportFragment pre = SupportHelper.getPreFragment(mFragment);
            if (view == null || pre == null) {
                return;
            }
            AnimatorHelper preAnimations = pre.getSupportDelegate().mAnimHelper;
            long preExit = preAnimations == null ? 0 : preAnimations.popEnterAnim.getDuration();
            Animation enter = getEnterAnim();
            long delay = preExit - (enter == null ? 0 : enter.getDuration());
            getHandler().postDelayed(() -> view.setClickable(false), Math.max(0, delay));
        }
    };

    private Handler handler;
    private VisibleDelegate visibleDelegate;

    public SupportFragmentDelegate(ISupportFragment supportFragment) {
        this.mSupportF = supportFragment;
        this.mFragment = (Fragment) supportFragment;
    }

    /** The fragment's child manager. */
    public FragmentManager getChildFragmentManager() {
        return mFragment.getChildFragmentManager();
    }

    /** The enter animation: the custom one, else the animator's. */
    public Animation getEnterAnim() {
        if (mCustomEnterAnim == Integer.MIN_VALUE) {
            return mAnimHelper != null ? mAnimHelper.enterAnim : null;
        }
        try {
            return AnimationUtils.loadAnimation(_mActivity, mCustomEnterAnim);
        } catch (Exception ex) {
            return null;
        }
    }

    /** The animator: the fragment's own, else the activity's. */
    public FragmentAnimator getFragmentAnimator() {
        if (mSupport == null) {
            throw new RuntimeException("Fragment has not been attached to Activity!");
        }
        if (mFragmentAnimator == null) {
            mFragmentAnimator = mSupportF.onCreateFragmentAnimator();
            if (mFragmentAnimator == null) {
                mFragmentAnimator = mSupport.getFragmentAnimator();
            }
        }
        return mFragmentAnimator;
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public VisibleDelegate getVisibleDelegate() {
        if (visibleDelegate == null) {
            visibleDelegate = new VisibleDelegate(mSupportF);
        }
        return visibleDelegate;
    }

    /** Starts a fragment from this one with a launch mode. */
    public void start(ISupportFragment toFragment, int launchMode) {
        mTransactionDelegate.dispatchStartTransaction(mFragment.getFragmentManager(), mSupportF, toFragment, 0, launchMode, TransactionDelegate.TYPE_ADD);
    }

    /** After the enter animation, mNotifyEnterAnimEndRunnable runs; fragments take touches again. */
    public void fixAnimationListener(Animation enterAnimation) {
        getHandler().postDelayed(mNotifyEnterAnimEndRunnable, enterAnimation.getDuration());
        mSupport.getSupportDelegate().mFragmentClickable = true;
    }

    // Lifecycle steps for bases that forward their callbacks.

    public void onAttach(Activity activity) {
        if (!(activity instanceof ISupportActivity)) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must impl ISupportActivity!");
        }
        mSupport = (ISupportActivity) activity;
        _mActivity = (FragmentActivity) activity;
        mTransactionDelegate = mSupport.getSupportDelegate().getTransactionDelegate();
    }

    public void onCreate(Bundle savedInstanceState) {
        getVisibleDelegate().onCreate(savedInstanceState);
        Bundle arguments = mFragment.getArguments();
        if (arguments != null) {
            mRootStatus = arguments.getInt(TransactionDelegate.ARG_ROOT_STATUS, 0);
            mContainerId = arguments.getInt(TransactionDelegate.ARG_CONTAINER);
            mReplaceMode = arguments.getBoolean(TransactionDelegate.ARG_REPLACE, false);
        }
        if (savedInstanceState == null) {
            getFragmentAnimator();
        } else {
            mSaveInstanceState = savedInstanceState;
            mContainerId = savedInstanceState.getInt(TransactionDelegate.ARG_CONTAINER);
        }
        mAnimHelper = new AnimatorHelper(_mActivity.getApplicationContext(), getFragmentAnimator());
    }

    /** The animator's animation for an open (4097) or close (8194) transition, else none. */
    public Animation onCreateAnimation(int transit, boolean enter) {
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            return enter ? (mRootStatus == TransactionDelegate.ROOT_ANIM_DISABLE ? mAnimHelper.getNoneAnim() : mAnimHelper.enterAnim) : mAnimHelper.popExitAnim;
        }
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            return enter ? mAnimHelper.popEnterAnim : mAnimHelper.exitAnim;
        }
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        getVisibleDelegate().onActivityCreated();
        View view = mFragment.getView();
        if (view != null) {
            mRootViewClickable = view.isClickable();
            view.setClickable(true);
        }
        getHandler().post(mNotifyEnterAnimEndRunnable);
        mSupport.getSupportDelegate().mFragmentClickable = true;
        mFirstCreateView = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        getVisibleDelegate().onSaveInstanceState(outState);
        outState.putInt(TransactionDelegate.ARG_CONTAINER, mContainerId);
    }

    public void onDestroyView() {
        mSupport.getSupportDelegate().mFragmentClickable = true;
        getVisibleDelegate().onDestroyView();
        getHandler().removeCallbacks(mNotifyEnterAnimEndRunnable);
    }

    /** Hands a started-for-result fragment's result to the fragment that started it. */
    public void onDestroy() {
        Bundle arguments = mFragment.getArguments();
        FragmentManager manager = mFragment.getFragmentManager();
        if (arguments == null || manager == null) {
            return;
        }
        ResultRecord record = arguments.getParcelable(TransactionDelegate.ARG_RESULT_RECORD);
        if (record == null) {
            return;
        }
        try {
            Fragment from = manager.getFragment(arguments, TransactionDelegate.STATE_SAVE_RESULT);
            if (from instanceof ISupportFragment) {
                ((ISupportFragment) from).onFragmentResult(record.requestCode, record.resultCode, record.resultBundle);
            }
        } catch (IllegalStateException ignored) {
            // the starting fragment is gone
        }
    }
}
