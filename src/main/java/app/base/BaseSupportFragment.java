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

    public Context mContext;
    public AppActivity mActivity;

    public final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

    public BaseSupportFragment() {
    }

    /**
     * 这个Fragment创建时会被调用一次
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisibleDelegate visibility = mDelegate.f();
        // On recreation, the visibility flags come back from the keys written in
        // onSaveInstanceState, so the two key sets must stay in step.
        if (savedInstanceState != null) {
            visibility.i = savedInstanceState;
            visibility.c = savedInstanceState.getBoolean("fragmentation_invisible_when_leave");
            visibility.e = savedInstanceState.getBoolean("fragmentation_compat_replace");
        }
        // Launch options are read from the arguments on every creation. The three custom animation
        // values default to Integer.MIN_VALUE, which later means none was set.
        Bundle arguments = mDelegate.r.getArguments();
        if (arguments != null) {
            mDelegate.a = arguments.getInt("fragmentation_arg_root_status", 0);
            mDelegate.b = arguments.getBoolean("fragmentation_arg_is_shared_element", false);
            mDelegate.l = arguments.getInt("fragmentation_arg_container");
            mDelegate.k = arguments.getBoolean("fragmentation_arg_replace", false);
            mDelegate.f = arguments.getInt("fragmentation_arg_custom_enter_anim", Integer.MIN_VALUE);
            mDelegate.g = arguments.getInt("fragmentation_arg_custom_exit_anim", Integer.MIN_VALUE);
            mDelegate.h = arguments.getInt("fragmentation_arg_custom_pop_exit_anim", Integer.MIN_VALUE);
        }
        // A new fragment takes its animator from mDelegate.d(). A restored one takes the saved
        // animator, and the saved container id replaces the argument value.
        if (savedInstanceState == null) {
            mDelegate.d();
        } else {
            // The class loader must be set before getParcelable, or unparcelling the
            // FragmentAnimator may fail to find its class.
            savedInstanceState.setClassLoader(SupportFragmentDelegate.class.getClassLoader());
            mDelegate.p = savedInstanceState;
            mDelegate.c = (FragmentAnimator) savedInstanceState.getParcelable("fragmentation_state_save_animator");
            savedInstanceState.getBoolean("fragmentation_state_save_status");
            mDelegate.l = savedInstanceState.getInt("fragmentation_arg_container");
        }
        // The helper is built only after the animator is settled, and from the application
        // context.
        mDelegate.d = new AnimatorHelper(mDelegate.s.getApplicationContext(), mDelegate.c);
        Animation animation = mDelegate.c();
        if (animation != null) {
            mDelegate.c().setAnimationListener(new EnterAnimationListener(mDelegate, animation));
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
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
        // By default this uses the host activity's animator.
        return mDelegate.t.getFragmentAnimator();
    }

    /**
     * 得到当前Fragment动画对象
     *
     * @return FragmentAnimator
     */
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.d();
    }

    /**
     * 设置当前Fragment动画,可以在运行时更改
     *
     * @param fragmentAnimator 动画对象
     */
    @SuppressWarnings("unused")
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        // An existing helper is updated in place, so later transitions use the new animator. The
        // null check covers calls made before onCreate builds the helper.
        mDelegate.c = fragmentAnimator;
        AnimatorHelper animHelper = mDelegate.d;
        if (animHelper != null) {
            animHelper.b(fragmentAnimator);
        }
        mDelegate.u = false;
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // Unless the activity delegate's c flag or mDelegate.e is set, open and close transits
        // take their enter and exit animations from the helper.
        if (!mDelegate.t.getSupportDelegate().c && !mDelegate.e) {
            // 4097 为打开事务(TRANSIT_FRAGMENT_OPEN), 8194 为关闭事务(TRANSIT_FRAGMENT_CLOSE)
            if (transit == 4097) {
                if (enter) {
                    // Root status 1, read from fragmentation_arg_root_status, uses mDelegate.d.a()
                    // instead of the regular enter animation.
                    if (mDelegate.a == 1) {
                        animation = mDelegate.d.a();
                    } else {
                        animation = mDelegate.d.c;
                        mDelegate.a(animation);
                    }
                } else {
                    animation = mDelegate.d.f;
                }
            } else if (transit == 8194) {
                AnimatorHelper animHelper = mDelegate.d;
                if (enter) {
                    animation = animHelper.e;
                } else {
                    animation = animHelper.d;
                }
            } else {
                // For any other transit, a shared-element enter posts mDelegate.x and sets the
                // activity's d flag. onActivityCreated takes the same step when no enter animation
                // runs.
                if (mDelegate.b && enter) {
                    mDelegate.e().post(mDelegate.x);
                    mDelegate.t.getSupportDelegate().d = true;
                }
                animation = null;
                // Two exits get a helper-built animation that lasts as long as the close-exit one:
                // a user-visible ViewPager child, and a shown child whose parent is being removed.
                if (!enter) {
                    AnimatorHelper animHelper = mDelegate.d;
                    Fragment fragment = mDelegate.r;
                    if (fragment.getTag() != null && fragment.getTag().startsWith("android:switcher:") && fragment.getUserVisibleHint()
                            || fragment.getParentFragment() != null && fragment.getParentFragment().isRemoving() && !fragment.isHidden()) {
                        animation = new ChildExitAnimation(animHelper);
                        animation.setDuration(animHelper.d.getDuration());
                    }
                }
            }
        } else if (transit == 8194 && enter) {
            AnimatorHelper animHelper = mDelegate.d;
            if (animHelper.b == null) {
                animHelper.b = new NoneAnimationFixed(animHelper);
            }
            animation = animHelper.b;
        } else {
            animation = mDelegate.d.a();
        }
        return animation;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VisibleDelegate visibility = mDelegate.f();
        // "android:switcher:" 开头的 tag 表示该 Fragment 位于 ViewPager 中
        if (visibility.e || visibility.k.getTag() == null || !visibility.k.getTag().startsWith("android:switcher:")) {
            if (visibility.e) {
                visibility.e = false;
            }
            visibility.e();
        }
        View view = mDelegate.r.getView();
        if (view != null) {
            // The old clickability is kept in mDelegate.w. The view is then made clickable so
            // touches stop at it.
            mDelegate.w = view.isClickable();
            view.setClickable(true);
            // Only a root-status 0 fragment outside a ViewPager that has no background gets one.
            // It uses the activity delegate's g, or the theme's windowBackground when g is 0.
            if ((mDelegate.r.getTag() == null || !mDelegate.r.getTag().startsWith("android:switcher:"))
                    && mDelegate.a == 0 && view.getBackground() == null) {
                int background = mDelegate.t.getSupportDelegate().g;
                if (background == 0) {
                    TypedArray array = mDelegate.s.getTheme()
                            .obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
                    int resourceId = array.getResourceId(0, 0);
                    array.recycle();
                    view.setBackgroundResource(resourceId);
                } else {
                    view.setBackgroundResource(background);
                }
            }
        }
        // A new fragment outside a ViewPager whose root status is not 1 applies its custom enter
        // animation, but a replace does so only while j is set. MIN_VALUE means none, 0 means
        // mDelegate.d.a(), and any other value is an animation resource id.
        if (savedInstanceState == null && mDelegate.a != 1
                && (mDelegate.r.getTag() == null || !mDelegate.r.getTag().startsWith("android:switcher:"))
                && (!mDelegate.k || mDelegate.j)) {
            int enterAnim = mDelegate.f;
            if (enterAnim != Integer.MIN_VALUE) {
                mDelegate.a(enterAnim == 0 ? mDelegate.d.a() : AnimationUtils.loadAnimation(mDelegate.s, enterAnim));
            }
        } else {
            // In every other case mDelegate.x is posted straight away, with no enter animation.
            mDelegate.e().post(mDelegate.x);
            mDelegate.t.getSupportDelegate().d = true;
        }
        // j only counts once and is cleared here.
        if (mDelegate.j) {
            mDelegate.j = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VisibleDelegate visibility = mDelegate.f();
        if (!hidden && !visibility.k.isResumed()) {
            visibility.g();
        } else if (hidden) {
            visibility.h(false);
        } else {
            visibility.d();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VisibleDelegate visibility = mDelegate.f();
        // Hint changes act only while resumed, or when becoming visible before being added. A
        // callback fires only when visibility.a actually changes.
        if (visibility.k.isResumed() || !visibility.k.isAdded() && isVisibleToUser) {
            boolean visible = visibility.a;
            if (!visible && isVisibleToUser) {
                visibility.h(true);
            } else if (visible && !isVisibleToUser) {
                visibility.c(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VisibleDelegate visibility = mDelegate.f();
        // A pending visibility.g is cancelled and f is set, so onResume reruns e() instead.
        if (visibility.g != null) {
            if (visibility.h == null) {
                visibility.h = new Handler(Looper.getMainLooper());
            }
            visibility.h.removeCallbacks(visibility.g);
            visibility.f = true;
        } else if (visibility.a && visibility.f(visibility.k)) {
            visibility.b = false;
            visibility.c = false;
            visibility.c(false);
        } else {
            visibility.c = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VisibleDelegate visibility = mDelegate.f();
        // Until onDestroyView sets d, resuming restores visibility unless c says the fragment was
        // invisible when it left. After that, only a run cancelled in onPause is redone.
        if (!visibility.d) {
            if (!visibility.a && !visibility.c && visibility.f(visibility.k)) {
                visibility.b = false;
                visibility.c(true);
            }
        } else if (visibility.f) {
            visibility.f = false;
            visibility.e();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException for a non-Activity context before the interface
        // check is reached.
        Activity activity = (Activity) context;
        if (!(activity instanceof ISupportActivity)) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must impl ISupportActivity!");
        }
        ISupportActivity supportActivity = mDelegate.t = (ISupportActivity) activity;
        // mActivity is cast from the same object, so the host must also be an AppActivity and a
        // FragmentActivity.
        mDelegate.s = (androidx.fragment.app.FragmentActivity) activity;
        mDelegate.m = supportActivity.getSupportDelegate().c();
        this.mContext = context;
        this.mActivity = (AppActivity) mDelegate.s;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        super.onSaveInstanceState(outState);
        VisibleDelegate visibility = mDelegate.f();
        outState.putBoolean("fragmentation_invisible_when_leave", visibility.c);
        outState.putBoolean("fragmentation_compat_replace", visibility.e);
        outState.putParcelable("fragmentation_state_save_animator", mDelegate.c);
        outState.putBoolean("fragmentation_state_save_status", mDelegate.r.isHidden());
        outState.putInt("fragmentation_arg_container", mDelegate.l);
    }

    @Override
    public void onDestroy() {
        // If this fragment was started for a result, its ResultRecord is delivered to the fragment
        // saved under fragmentation_state_save_result before destruction. IllegalStateException
        // from the manager is ignored.
        if (mDelegate != null) {
            Fragment fragment = mDelegate.r;
            try {
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    ResultRecord record = (ResultRecord) arguments.getParcelable("fragment_arg_result_record");
                    if (record != null) {
                        ((ISupportFragment) fragment.getFragmentManager().getFragment(fragment.getArguments(), "fragmentation_state_save_result"))
                                .onFragmentResult(record.a, record.b, record.c);
                    }
                }
            } catch (IllegalStateException e) {}
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The flags are set and the posted mDelegate.x is removed, so nothing runs against the
        // destroyed view.
        mDelegate.t.getSupportDelegate().d = true;
        mDelegate.f().d = true;
        mDelegate.e().removeCallbacks(mDelegate.x);
        super.onDestroyView();
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        // Added to the back stack, with animation disabled.
        mDelegate.m.n(mDelegate.b(), containerId, toFragment, true, false);
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        mDelegate.m.n(mDelegate.b(), containerId, toFragment, addToBackStack, allowAnimation);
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
        mDelegate.m.m(mDelegate.b(), containerId, showPosition, toFragments);
    }

    /**
     * show一个Fragment
     *
     * @param showFragment 需要show的Fragment
     */
    @SuppressWarnings("unused")
    public void showHideFragment(ISupportFragment showFragment) {
        TransactionDelegate transaction = mDelegate.m;
        FragmentManager manager = mDelegate.b();
        transaction.g(manager, new ShowHideAction(transaction, manager, showFragment, null));
    }

    /**
     * show一个Fragment,hide一个Fragment
     *
     * @param showFragment 需要show的Fragment
     * @param hideFragment 需要hide的Fragment
     */
    @SuppressWarnings("unused")
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate transaction = mDelegate.m;
        FragmentManager manager = mDelegate.b();
        transaction.g(manager, new ShowHideAction(transaction, manager, showFragment, hideFragment));
    }

    /**
     * 启动一个兄弟Fragment
     *
     * @param toFragment 目标Fragment
     */
    public void start(ISupportFragment toFragment) {
        // Launch mode 0 is the plain start.
        mDelegate.g(toFragment, 0);
    }

    /**
     * 启动目标Fragment
     *
     * @param toFragment 目标Fragment
     * @param launchMode 启动模式
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        mDelegate.g(toFragment, launchMode);
    }

    /**
     * 启动目标Fragment 并弹出当前Fragment
     *
     * @param toFragment 目标Fragment
     */
    @SuppressWarnings("unused")
    public void startWithPop(ISupportFragment toFragment) {
        mDelegate.m.s(mDelegate.r.getFragmentManager(), mDelegate.q, toFragment);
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
        mDelegate.m.t(mDelegate.r.getFragmentManager(), mDelegate.q, toFragment, targetFragmentClass.getName(), includeTargetFragment);
    }

    /**
     * 启动目标Fragment, 并获取返回值
     *
     * @param toFragment  目标Fragment
     * @param requestCode 请求码,用于返回onFragmentResult()方法使用
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        // requestCode goes along with the start and comes back in onFragmentResult.
        mDelegate.m.e(mDelegate.r.getFragmentManager(), mDelegate.q, toFragment, requestCode, 0, 1);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        // 10: 加入回退栈, 11: 不加入回退栈
        mDelegate.m.e(mDelegate.r.getFragmentManager(), mDelegate.q, toFragment, 0, 0, addToBackStack ? 10 : 11);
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
        // This only fills the ResultRecord already held in the arguments, and onDestroy delivers
        // it. A fragment not started for a result has no record, so nothing happens.
        Bundle arguments = mDelegate.r.getArguments();
        if (arguments != null && arguments.containsKey("fragment_arg_result_record")) {
            ResultRecord record = (ResultRecord) arguments.getParcelable("fragment_arg_result_record");
            if (record != null) {
                record.b = resultCode;
                record.c = bundle;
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
        mDelegate.o = newBundle;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        Activity activity = mDelegate.r.getActivity();
        if (activity == null) return;
        View view = activity.getWindow().getDecorView();
        if (view == null || view.getContext() == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示软键盘,延迟200ms执行
     */
    public void showSoftInput(final View view) {
        if (view == null || view.getContext() == null) return;
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        // Runs 200 ms after focus is requested.
        view.postDelayed(new ShowSoftInputAction(imm, view), 200L);
    }

    /**
     * 出栈
     */
    public void pop() {
        mDelegate.m.o(mDelegate.r.getFragmentManager());
    }

    /**
     * 子栈出栈
     */
    public void popChild() {
        mDelegate.m.o(mDelegate.b());
    }

    /**
     * 如果你想在出栈后, 立刻进行FragmentTransaction操作，请使用该方法
     */
    public void post(final Runnable runnable) {
        TransactionDelegate transaction = mDelegate.m;
        transaction.d_4.a(new PostAction(transaction, runnable));
    }

    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    @SuppressWarnings("unused")
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // Integer.MAX_VALUE takes the place of the popAnim that the four-argument overload
        // accepts.
        mDelegate.m.p(targetFragmentClass.getName(), includeTargetFragment, null, mDelegate.r.getFragmentManager(), Integer.MAX_VALUE);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.m.p(targetFragmentClass.getName(), includeTargetFragment, null, mDelegate.b(), Integer.MAX_VALUE);
    }

    @SuppressWarnings("unused")
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.m.p(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, mDelegate.r.getFragmentManager(), Integer.MAX_VALUE);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.m.p(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, mDelegate.b(), Integer.MAX_VALUE);
    }

    @SuppressWarnings("unused")
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.m.p(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, mDelegate.r.getFragmentManager(), popAnim);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.m.p(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, mDelegate.b(), popAnim);
    }

    @Deprecated
    public void enqueueAction(Runnable runnable) {
        TransactionDelegate transaction = mDelegate.m;
        transaction.d_4.a(new PostAction(transaction, runnable));
    }

    /**
     * 获取栈内的fragment对象
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.c(getFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findFragment(String tag) {
        return SupportHelper.d(null, tag, getFragmentManager());
    }

    /**
     * @return 获取Fragment动画加强体
     */
    public ExtraTransaction extraTransaction() {
        TransactionDelegate transaction = mDelegate.m;
        // m is set in onAttach, so calling this earlier throws.
        if (transaction == null) {
            throw new RuntimeException(mDelegate.r.getClass().getSimpleName() + " not attach!");
        }
        return new ExtraTransaction.ExtraTransactionImpl<>((androidx.fragment.app.FragmentActivity) mDelegate.t, mDelegate.q, transaction, false);
    }

    public ISupportFragment getPreFragment() {
        return SupportHelper.h(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.c(getChildFragmentManager(), fragmentClass);
    }

    /**
     * 获取栈顶的fragment
     */
    public ISupportFragment getTopFragment() {
        return SupportHelper.i(getFragmentManager());
    }

    /**
     * 获取栈顶的child fragment
     */
    public ISupportFragment getTopChildFragment() {
        return SupportHelper.i(getChildFragmentManager());
    }

    /**
     * 是否可见状态
     */
    @Override
    public final boolean isSupportVisible() {
        // Reads the flag that the visibility callbacks above maintain.
        return mDelegate.f().a;
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

}
