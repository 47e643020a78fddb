/*
 * Routes every Fragment lifecycle step and navigation call through one SupportFragmentDelegate.
 * onAttach has to run before anything else, since it fills mDelegate's activity, support and
 * transaction fields that later methods dereference. onCreate then merges the argument bundle with
 * any saved state and builds the AnimatorHelper read by onCreateAnimation and onActivityCreated;
 * onSaveInstanceState writes the keys that onCreate reads back. The pause, resume, hidden and
 * user-visible-hint callbacks hand state to the VisibleDelegate, while the start, pop and
 * show/hide methods queue work on the transaction delegate against the parent or child
 * FragmentManager.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.EnterAnimationListener;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.PostAction;
import me.yokeyword.fragmentation.ShowHideAction;
import me.yokeyword.fragmentation.ShowSoftInputAction;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.TransactionDelegate;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.internal.AnimatorHelper;
import me.yokeyword.fragmentation.helper.internal.ChildExitAnimation;
import me.yokeyword.fragmentation.helper.internal.NoneAnimationFixed;
import me.yokeyword.fragmentation.helper.internal.ResultRecord;
import me.yokeyword.fragmentation.helper.internal.VisibleDelegate;

/**
 * Base fragment that feeds its lifecycle callbacks into mDelegate, which keeps visibility,
 * animation and result state. The host activity must implement ISupportActivity, or onAttach throws.
 */
public class BaseSupportFragment extends Fragment implements ISupportFragment {

    /**
     * Both are set in onAttach from the attaching context and refer to the same host object as
     * mDelegate._mActivity; they are null before attach.
     */
    public Context mContext;
    public AppActivity mActivity;

    /**
     * Final and created with the fragment, so every callback below reads and writes the same
     * delegate state.
     */
    public final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

    public BaseSupportFragment() {
    }

    /**
     * 这个Fragment创建时会被调用一次
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved visibility flags are restored only on recreation; a new fragment keeps the
        // VisibleDelegate's own initial values.
        VisibleDelegate visibility = mDelegate.getVisibleDelegate();
        if (savedInstanceState != null) {
            visibility.mSaveInstanceState = savedInstanceState;
            visibility.mInvisibleWhenLeave = savedInstanceState.getBoolean("fragmentation_invisible_when_leave");
            visibility.mFirstCreateViewCompatReplace = savedInstanceState.getBoolean("fragmentation_compat_replace");
        }
        // Arguments carry the launch settings; absent keys fall back to 0, false or
        // Integer.MIN_VALUE, and a missing container id also reads as 0.
        Bundle arguments = mDelegate.mFragment.getArguments();
        if (arguments != null) {
            mDelegate.mRootStatus = arguments.getInt("fragmentation_arg_root_status", 0);
            mDelegate.mIsSharedElement = arguments.getBoolean("fragmentation_arg_is_shared_element", false);
            mDelegate.mContainerId = arguments.getInt("fragmentation_arg_container");
            mDelegate.mReplaceMode = arguments.getBoolean("fragmentation_arg_replace", false);
            mDelegate.mCustomEnterAnim = arguments.getInt("fragmentation_arg_custom_enter_anim", Integer.MIN_VALUE);
            mDelegate.mCustomExitAnim = arguments.getInt("fragmentation_arg_custom_exit_anim", Integer.MIN_VALUE);
            mDelegate.mCustomPopExitAnim = arguments.getInt("fragmentation_arg_custom_pop_exit_anim", Integer.MIN_VALUE);
        }
        // A new fragment takes its animator from mDelegate.getFragmentAnimator(). A restored one takes the saved
        // animator, and the saved container id replaces the argument value.
        if (savedInstanceState == null) {
            mDelegate.getFragmentAnimator();
        } else {
            // The class loader must be set before getParcelable so the saved FragmentAnimator can
            // be unmarshalled.
            savedInstanceState.setClassLoader(SupportFragmentDelegate.class.getClassLoader());
            mDelegate.mSaveInstanceState = savedInstanceState;
            mDelegate.mFragmentAnimator = (FragmentAnimator) savedInstanceState.getParcelable("fragmentation_state_save_animator");
            savedInstanceState.getBoolean("fragmentation_state_save_status");
            mDelegate.mContainerId = savedInstanceState.getInt("fragmentation_arg_container");
        }
        // Needs _mActivity, so onAttach must already have run; after a restore the animator passed
        // here is whatever getParcelable returned, possibly null.
        mDelegate.mAnimHelper = new AnimatorHelper(mDelegate._mActivity.getApplicationContext(), mDelegate.mFragmentAnimator);
        Animation animation = mDelegate.getEnterAnim();
        // The EnterAnimationListener is attached only when an enter animation exists, and it
        // receives both the delegate and that animation.
        if (animation != null) {
            mDelegate.getEnterAnim().setAnimationListener(new EnterAnimationListener(mDelegate, animation));
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Only writes a debug log line carrying the concrete class's simple name.
        com.blankj.utilcode.util.LogUtils.log(com.blankj.utilcode.util.LogUtils.D, "fuck::" + getClass().getSimpleName(), "onLazyInitView");
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /**
     * 默认使用所在Activity的Fragment动画
     *
     * @return FragmentAnimator 对象
     */
    @SuppressWarnings("unused")
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Returns the host's animator, so a fragment animates like its activity until
        // setFragmentAnimator replaces it.
        return mDelegate.mSupport.getFragmentAnimator();
    }

    /**
     * 得到当前Fragment动画对象
     *
     * @return FragmentAnimator
     */
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    /**
     * 设置当前Fragment动画,可以在运行时更改
     *
     * @param fragmentAnimator 动画对象
     */
    @SuppressWarnings("unused")
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.mFragmentAnimator = fragmentAnimator;
        // Before onCreate the helper is still null, so only the field changes and onCreate later
        // builds the helper from it; afterwards the live helper is notified.
        AnimatorHelper animHelper = mDelegate.mAnimHelper;
        if (animHelper != null) {
            animHelper.notifyChanged(fragmentAnimator);
        }
        mDelegate.mAnimByActivity = false;
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Choice order: suppression flags first, then transit type, then enter versus exit, then
        // root status.
        Animation animation;
        // Unless the activity delegate's mPopMultipleNoAnim or mDelegate.mLockAnim is set, open and close transits
        // take their enter and exit animations from the helper.
        if (!mDelegate.mSupport.getSupportDelegate().mPopMultipleNoAnim && !mDelegate.mLockAnim) {
            // 4097 为打开事务(TRANSIT_FRAGMENT_OPEN), 8194 为关闭事务(TRANSIT_FRAGMENT_CLOSE)
            if (transit == 4097) {
                // Example: an open transit with enter true and mRootStatus 0 returns
                // mAnimHelper.enterAnim after fixAnimationListener hooks it; with enter false it
                // returns popExitAnim.
                if (enter) {
                    // Root status 1, read from fragmentation_arg_root_status, uses mDelegate.mAnimHelper.getNoneAnim()
                    // instead of the regular enter animation.
                    if (mDelegate.mRootStatus == 1) {
                        animation = mDelegate.mAnimHelper.getNoneAnim();
                    } else {
                        animation = mDelegate.mAnimHelper.enterAnim;
                        // Only the regular enter animation goes through fixAnimationListener; the
                        // root-status none animation is returned as is.
                        mDelegate.fixAnimationListener(animation);
                    }
                } else {
                    animation = mDelegate.mAnimHelper.popExitAnim;
                }
            } else if (transit == 8194) {
                // Close mirrors open: the entering fragment gets popEnterAnim and the leaving one
                // gets exitAnim.
                AnimatorHelper animHelper = mDelegate.mAnimHelper;
                if (enter) {
                    animation = animHelper.popEnterAnim;
                } else {
                    animation = animHelper.exitAnim;
                }
            } else {
                // For any other transit, a shared-element enter posts mDelegate.mNotifyEnterAnimEndRunnable and sets the
                // activity's mFragmentClickable flag. onActivityCreated takes the same step when no enter animation
                // runs.
                if (mDelegate.mIsSharedElement && enter) {
                    // Posting lets the enter-end notification run after this call returns rather
                    // than inside it.
                    mDelegate.getHandler().post(mDelegate.mNotifyEnterAnimEndRunnable);
                    mDelegate.mSupport.getSupportDelegate().mFragmentClickable = true;
                }
                animation = null;
                // A leaving fragment gets a ChildExitAnimation only as the visible page of a
                // ViewPager or as a non-hidden child of a parent being removed; otherwise this
                // returns null.
                if (!enter) {
                    AnimatorHelper animHelper = mDelegate.mAnimHelper;
                    Fragment fragment = mDelegate.mFragment;
                    if (fragment.getTag() != null && fragment.getTag().startsWith("android:switcher:") && fragment.getUserVisibleHint()
                            || fragment.getParentFragment() != null && fragment.getParentFragment().isRemoving() && !fragment.isHidden()) {
                        animation = new ChildExitAnimation(animHelper);
                        // Its duration matches the helper's exitAnim.
                        animation.setDuration(animHelper.exitAnim.getDuration());
                    }
                }
            }
        } else if (transit == 8194 && enter) {
            // With suppression on, a close transit that enters reuses one NoneAnimationFixed
            // cached on the helper after its first creation. For example, with mLockAnim set, a
            // close transit with enter true returns this cached object, while enter false gets
            // getNoneAnim().
            AnimatorHelper animHelper = mDelegate.mAnimHelper;
            if (animHelper.noneAnimFixed == null) {
                animHelper.noneAnimFixed = new NoneAnimationFixed(animHelper);
            }
            animation = animHelper.noneAnimFixed;
        } else {
            // Covers every other suppressed case, such as an open transit or a close transit that
            // exits.
            animation = mDelegate.mAnimHelper.getNoneAnim();
        }
        return animation;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VisibleDelegate visibility = mDelegate.getVisibleDelegate();
        // "android:switcher:" 开头的 tag 表示该 Fragment 位于 ViewPager 中
        if (visibility.mFirstCreateViewCompatReplace || visibility.mFragment.getTag() == null || !visibility.mFragment.getTag().startsWith("android:switcher:")) {
            // Also reached inside a ViewPager when mFirstCreateViewCompatReplace is set; clearing
            // the flag here lets that happen once.
            if (visibility.mFirstCreateViewCompatReplace) {
                visibility.mFirstCreateViewCompatReplace = false;
            }
            // ViewPager pages skip this call here and get their visibility through
            // setUserVisibleHint instead.
            visibility.initVisible();
        }
        View view = mDelegate.mFragment.getView();
        // getView() is null when onCreateView returned no view, so the clickability and background
        // steps are skipped.
        if (view != null) {
            // The old clickability is kept in mDelegate.mRootViewClickable. The view is then made clickable so
            // touches stop at it.
            mDelegate.mRootViewClickable = view.isClickable();
            view.setClickable(true);
            // Only a root-status 0 fragment outside a ViewPager that has no background gets one.
            // It uses the activity delegate's mDefaultFragmentBackground, or the theme's windowBackground when that is 0.
            if ((mDelegate.mFragment.getTag() == null || !mDelegate.mFragment.getTag().startsWith("android:switcher:"))
                    && mDelegate.mRootStatus == 0 && view.getBackground() == null) {
                int background = mDelegate.mSupport.getSupportDelegate().mDefaultFragmentBackground;
                if (background == 0) {
                    TypedArray array = mDelegate._mActivity.getTheme()
                            .obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
                    // With no windowBackground resource in the theme, getResourceId yields 0 and
                    // setBackgroundResource(0) leaves the view without a background.
                    int resourceId = array.getResourceId(0, 0);
                    // Recycled right after reading, as TypedArray requires.
                    array.recycle();
                    view.setBackgroundResource(resourceId);
                } else {
                    view.setBackgroundResource(background);
                }
            }
        }
        // A new fragment outside a ViewPager whose root status is not 1 applies its custom enter
        // animation, but a replace does so only while mFirstCreateView is set. MIN_VALUE means none, 0 means
        // mDelegate.mAnimHelper.getNoneAnim(), and any other value is an animation resource id.
        if (savedInstanceState == null && mDelegate.mRootStatus != 1
                && (mDelegate.mFragment.getTag() == null || !mDelegate.mFragment.getTag().startsWith("android:switcher:"))
                && (!mDelegate.mReplaceMode || mDelegate.mFirstCreateView)) {
            int enterAnim = mDelegate.mCustomEnterAnim;
            if (enterAnim != Integer.MIN_VALUE) {
                // AnimationUtils.loadAnimation throws Resources.NotFoundException for an id that
                // names no animation resource.
                mDelegate.fixAnimationListener(enterAnim == 0 ? mDelegate.mAnimHelper.getNoneAnim() : AnimationUtils.loadAnimation(mDelegate._mActivity, enterAnim));
            }
        } else {
            // In every other case mDelegate.mNotifyEnterAnimEndRunnable is posted straight away, with no enter animation.
            mDelegate.getHandler().post(mDelegate.mNotifyEnterAnimEndRunnable);
            mDelegate.mSupport.getSupportDelegate().mFragmentClickable = true;
        }
        // mFirstCreateView only counts once and is cleared here.
        if (mDelegate.mFirstCreateView) {
            mDelegate.mFirstCreateView = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VisibleDelegate visibility = mDelegate.getVisibleDelegate();
        // Three cases: shown before resume goes to onFragmentShownWhenNotResumed, hidden goes to
        // safeDispatchUserVisibleHint(false), and shown while resumed goes to
        // enqueueDispatchVisible.
        if (!hidden && !visibility.mFragment.isResumed()) {
            visibility.onFragmentShownWhenNotResumed();
        } else if (hidden) {
            visibility.safeDispatchUserVisibleHint(false);
        } else {
            visibility.enqueueDispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VisibleDelegate visibility = mDelegate.getVisibleDelegate();
        // Hint changes act only while resumed, or when becoming visible before being added. A
        // callback fires only when visibility.mIsSupportVisible actually changes.
        if (visibility.mFragment.isResumed() || !visibility.mFragment.isAdded() && isVisibleToUser) {
            // Example: a resumed fragment whose hint turns true while mIsSupportVisible is false
            // calls safeDispatchUserVisibleHint(true); a hint equal to the current visibility
            // calls nothing.
            boolean visible = visibility.mIsSupportVisible;
            if (!visible && isVisibleToUser) {
                visibility.safeDispatchUserVisibleHint(true);
            } else if (visible && !isVisibleToUser) {
                visibility.dispatchSupportVisible(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VisibleDelegate visibility = mDelegate.getVisibleDelegate();
        // A pending visibility.taskDispatchSupportVisible is cancelled and mAbortInitVisible is set, so onResume reruns initVisible() instead.
        if (visibility.taskDispatchSupportVisible != null) {
            // The main-looper handler is created here if none exists yet, so removeCallbacks
            // always has a target.
            if (visibility.mHandler == null) {
                visibility.mHandler = new Handler(Looper.getMainLooper());
            }
            visibility.mHandler.removeCallbacks(visibility.taskDispatchSupportVisible);
            visibility.mAbortInitVisible = true;
        } else if (visibility.mIsSupportVisible && visibility.isFragmentVisible(visibility.mFragment)) {
            // Visible and shown when pausing: dispatchSupportVisible(false) runs now, and
            // mInvisibleWhenLeave false lets onResume restore visibility.
            visibility.mNeedDispatch = false;
            visibility.mInvisibleWhenLeave = false;
            visibility.dispatchSupportVisible(false);
        } else {
            // Not visible when pausing, so onResume will not dispatch visible.
            visibility.mInvisibleWhenLeave = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VisibleDelegate visibility = mDelegate.getVisibleDelegate();
        // Until onDestroyView sets mIsFirstVisible, resuming restores visibility unless mInvisibleWhenLeave says the fragment was
        // invisible when it left. After that, only a run cancelled in onPause is redone.
        if (!visibility.mIsFirstVisible) {
            // Example: if pausing left mInvisibleWhenLeave false and mIsSupportVisible is false, a
            // fragment still shown on resume calls dispatchSupportVisible(true).
            if (!visibility.mIsSupportVisible && !visibility.mInvisibleWhenLeave && visibility.isFragmentVisible(visibility.mFragment)) {
                visibility.mNeedDispatch = false;
                visibility.dispatchSupportVisible(true);
            }
        } else if (visibility.mAbortInitVisible) {
            visibility.mAbortInitVisible = false;
            // Reruns the initVisible whose queued dispatch onPause removed.
            visibility.initVisible();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException before the interface check.
        Activity activity = (Activity) context;
        if (!(activity instanceof ISupportActivity)) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must impl ISupportActivity!");
        }
        ISupportActivity supportActivity = mDelegate.mSupport = (ISupportActivity) activity;
        // mActivity is cast from the same object, so the host must also be an AppActivity and a
        // FragmentActivity.
        mDelegate._mActivity = (androidx.fragment.app.FragmentActivity) activity;
        // The navigation methods below use this field, so they need onAttach to have run first.
        mDelegate.mTransactionDelegate = supportActivity.getSupportDelegate().getTransactionDelegate();
        this.mContext = context;
        // A host that is a FragmentActivity but not an AppActivity fails this cast after the
        // delegate fields above are already set.
        this.mActivity = (AppActivity) mDelegate._mActivity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        VisibleDelegate visibility = mDelegate.getVisibleDelegate();
        // Every key written here is read back in onCreate when the fragment is recreated.
        outState.putBoolean("fragmentation_invisible_when_leave", visibility.mInvisibleWhenLeave);
        outState.putBoolean("fragmentation_compat_replace", visibility.mFirstCreateViewCompatReplace);
        outState.putParcelable("fragmentation_state_save_animator", mDelegate.mFragmentAnimator);
        outState.putBoolean("fragmentation_state_save_status", mDelegate.mFragment.isHidden());
        outState.putInt("fragmentation_arg_container", mDelegate.mContainerId);
    }

    @Override
    public void onDestroy() {
        if (mDelegate != null) {
            Fragment fragment = mDelegate.mFragment;
            try {
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    // A record means this fragment was started for a result: the requester is
                    // fetched from the FragmentManager through the fragmentation_state_save_result
                    // entry in the arguments and receives the record's request code, result code
                    // and bundle just before destruction. getFragment throws IllegalStateException
                    // when that fragment no longer exists, and the catch lets destruction
                    // continue.
                    ResultRecord record = (ResultRecord) arguments.getParcelable("fragment_arg_result_record");
                    if (record != null) {
                        ((ISupportFragment) fragment.getFragmentManager().getFragment(fragment.getArguments(), "fragmentation_state_save_result"))
                                .onFragmentResult(record.requestCode, record.resultCode, record.resultBundle);
                    }
                }
            } catch (IllegalStateException e) {}
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The flags are set and the posted mDelegate.mNotifyEnterAnimEndRunnable is removed, so nothing runs against the
        // destroyed view.
        mDelegate.mSupport.getSupportDelegate().mFragmentClickable = true;
        mDelegate.getVisibleDelegate().mIsFirstVisible = true;
        mDelegate.getHandler().removeCallbacks(mDelegate.mNotifyEnterAnimEndRunnable);
        super.onDestroyView();
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        // Loads into the child FragmentManager, so containerId must belong to this fragment's
        // view; this overload adds to the back stack and disallows animation.
        mDelegate.mTransactionDelegate.loadRootTransaction(mDelegate.getChildFragmentManager(), containerId, toFragment, true, false);
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        // Gives the caller control of the two flags the short overload fixes to true and false.
        mDelegate.mTransactionDelegate.loadRootTransaction(mDelegate.getChildFragmentManager(), containerId, toFragment, addToBackStack, allowAnimation);
    }

    /**
     * 加载多个同级根Fragment
     *
     * @param containerId 容器id
     * @param showPosition  初始化时显示的Fragment的下标
     * @param toFragments 目标Fragments
     */
    @SuppressWarnings("unused")
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        // All fragments go to the same child container in one call.
        mDelegate.mTransactionDelegate.loadMultipleRootTransaction(mDelegate.getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * show一个Fragment
     *
     * @param showFragment 需要show的Fragment
     */
    @SuppressWarnings("unused")
    public void showHideFragment(ISupportFragment showFragment) {
        // Both show/hide forms enqueue a ShowHideAction on the child FragmentManager, so the
        // change is applied when the queue reaches it rather than during this call.
        TransactionDelegate transaction = mDelegate.mTransactionDelegate;
        FragmentManager manager = mDelegate.getChildFragmentManager();
        transaction.enqueue(manager, new ShowHideAction(transaction, manager, showFragment, null));
    }

    /**
     * show一个Fragment,hide一个Fragment
     *
     * @param showFragment 需要show的Fragment
     * @param hideFragment 需要hide的Fragment
     */
    @SuppressWarnings("unused")
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate transaction = mDelegate.mTransactionDelegate;
        FragmentManager manager = mDelegate.getChildFragmentManager();
        transaction.enqueue(manager, new ShowHideAction(transaction, manager, showFragment, hideFragment));
    }

    /**
     * 启动一个兄弟Fragment
     *
     * @param toFragment 目标Fragment
     */
    public void start(ISupportFragment toFragment) {
        mDelegate.start(toFragment, 0);
    }

    /**
     * 启动目标Fragment
     *
     * @param toFragment 目标Fragment
     * @param launchMode 启动模式
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        mDelegate.start(toFragment, launchMode);
    }

    /**
     * 启动目标Fragment 并弹出当前Fragment
     *
     * @param toFragment 目标Fragment
     */
    @SuppressWarnings("unused")
    public void startWithPop(ISupportFragment toFragment) {
        // Works on the parent FragmentManager, as do startWithPopTo, startForResult,
        // replaceFragment, pop and popTo; the load, show/hide and Child methods use the child
        // manager.
        mDelegate.mTransactionDelegate.startWithPop(mDelegate.mFragment.getFragmentManager(), mDelegate.mSupportF, toFragment);
    }

    /**
     * 启动目标Fragment 并出栈到目标fragment
     *
     * @param toFragment            目标Fragment
     * @param targetFragmentClass   出栈的目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    @SuppressWarnings("unused")
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.mTransactionDelegate.startWithPopTo(mDelegate.mFragment.getFragmentManager(), mDelegate.mSupportF, toFragment, targetFragmentClass.getName(), includeTargetFragment);
    }

    /**
     * 启动目标Fragment, 并获取返回值
     *
     * @param toFragment  目标Fragment
     * @param requestCode 请求码,用于返回onFragmentResult()方法使用
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        // The requestCode comes back through this fragment's onFragmentResult once the started
        // fragment's onDestroy delivers its ResultRecord.
        mDelegate.mTransactionDelegate.dispatchStartTransaction(mDelegate.mFragment.getFragmentManager(), mDelegate.mSupportF, toFragment, requestCode, 0, 1);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        // 10: 加入回退栈, 11: 不加入回退栈
        mDelegate.mTransactionDelegate.dispatchStartTransaction(mDelegate.mFragment.getFragmentManager(), mDelegate.mSupportF, toFragment, 0, 0, addToBackStack ? 10 : 11);
    }

    /**
     * 在Fragment中接受从startForResult()的返回值
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据Bundle
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * 给上一个Fragment设置请求结果
     *
     * @param resultCode 结果码
     * @param bundle     数据Bundle
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        // Only fills the record; delivery happens later in this fragment's onDestroy, and without
        // a result record in the arguments nothing happens. Example: setFragmentResult(1, data)
        // and then pop() make onDestroy call the requester's onFragmentResult with its request
        // code, 1 and data.
        Bundle arguments = mDelegate.mFragment.getArguments();
        if (arguments != null && arguments.containsKey("fragment_arg_result_record")) {
            ResultRecord record = (ResultRecord) arguments.getParcelable("fragment_arg_result_record");
            if (record != null) {
                record.resultCode = resultCode;
                record.resultBundle = bundle;
            }
        }
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    /**
     * 添加NewBundle
     *
     * @param newBundle
     */
    public void putNewBundle(Bundle newBundle) {
        mDelegate.mNewBundle = newBundle;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        Activity activity = mDelegate.mFragment.getActivity();
        // Does nothing when detached, since getActivity() is then null.
        if (activity == null) return;
        View view = activity.getWindow().getDecorView();
        if (view == null || view.getContext() == null) return;
        // The decor view's window token identifies the whole window, so the keyboard is hidden
        // whatever view holds focus.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示软键盘,延迟200ms执行
     */
    public void showSoftInput(final View view) {
        // Focus is requested at once; the keyboard request runs 200 ms later through
        // ShowSoftInputAction, posted on the view so it runs on the UI thread.
        if (view == null || view.getContext() == null) return;
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        view.postDelayed(new ShowSoftInputAction(imm, view), 200L);
    }

    /**
     * 出栈
     */
    public void pop() {
        // Pops the stack this fragment itself belongs to.
        mDelegate.mTransactionDelegate.pop(mDelegate.mFragment.getFragmentManager());
    }

    /**
     * 子栈出栈
     */
    public void popChild() {
        // Pops this fragment's own child back stack instead of the stack it sits in.
        mDelegate.mTransactionDelegate.pop(mDelegate.getChildFragmentManager());
    }

    /**
     * 如果你想在出栈后, 立刻进行FragmentTransaction操作，请使用该方法
     */
    public void post(final Runnable runnable) {
        TransactionDelegate transaction = mDelegate.mTransactionDelegate;
        // Queued behind actions already in mActionQueue, which is why a transaction issued from
        // the runnable follows a preceding pop.
        transaction.mActionQueue.enqueue(new PostAction(transaction, runnable));
    }

    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    @SuppressWarnings("unused")
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // Overloads without popAnim pass Integer.MAX_VALUE in its place; the target is identified
        // by class name.
        mDelegate.mTransactionDelegate.popTo(targetFragmentClass.getName(), includeTargetFragment, null, mDelegate.mFragment.getFragmentManager(), Integer.MAX_VALUE);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // Child variants pop the child FragmentManager's stack with the same arguments.
        mDelegate.mTransactionDelegate.popTo(targetFragmentClass.getName(), includeTargetFragment, null, mDelegate.getChildFragmentManager(), Integer.MAX_VALUE);
    }

    @SuppressWarnings("unused")
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.mTransactionDelegate.popTo(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, mDelegate.mFragment.getFragmentManager(), Integer.MAX_VALUE);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.mTransactionDelegate.popTo(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, mDelegate.getChildFragmentManager(), Integer.MAX_VALUE);
    }

    @SuppressWarnings("unused")
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.mTransactionDelegate.popTo(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, mDelegate.mFragment.getFragmentManager(), popAnim);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.mTransactionDelegate.popTo(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, mDelegate.getChildFragmentManager(), popAnim);
    }

    @Deprecated
    public void enqueueAction(Runnable runnable) {
        TransactionDelegate transaction = mDelegate.mTransactionDelegate;
        // Same body as post.
        transaction.mActionQueue.enqueue(new PostAction(transaction, runnable));
    }

    /**
     * 获取栈内的fragment对象
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // Searches the parent manager; findChildFragment searches the child manager instead.
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findFragment(String tag) {
        // Looks the tag up in the parent manager's stack.
        return SupportHelper.findStackFragment(null, tag, getFragmentManager());
    }

    /**
     * @return 获取Fragment动画加强体
     */
    public ExtraTransaction extraTransaction() {
        TransactionDelegate transaction = mDelegate.mTransactionDelegate;
        // mTransactionDelegate is set in onAttach, so calling this earlier throws.
        if (transaction == null) {
            throw new RuntimeException(mDelegate.mFragment.getClass().getSimpleName() + " not attach!");
        }
        // The host is cast to FragmentActivity, which onAttach already required of it.
        return new ExtraTransaction.ExtraTransactionImpl<>((androidx.fragment.app.FragmentActivity) mDelegate.mSupport, mDelegate.mSupportF, transaction, false);
    }

    public ISupportFragment getPreFragment() {
        return SupportHelper.getPreFragment(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    /**
     * 获取栈顶的fragment
     */
    public ISupportFragment getTopFragment() {
        // Top of the parent stack; getTopChildFragment reads the child stack.
        return SupportHelper.getTopFragment(getFragmentManager());
    }

    /**
     * 获取栈顶的child fragment
     */
    public ISupportFragment getTopChildFragment() {
        return SupportHelper.getTopFragment(getChildFragmentManager());
    }

    /**
     * 是否可见状态
     */
    @Override
    public final boolean isSupportVisible() {
        // Final, so every caller sees the flag the VisibleDelegate keeps rather than an override.
        return mDelegate.getVisibleDelegate().mIsSupportVisible;
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns false so this fragment does not consume the back press; subclasses return true
        // to consume it.
        return false;
    }

}
