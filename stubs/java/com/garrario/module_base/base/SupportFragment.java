// Stand-in for Fragmentation's SupportFragment (the app keeps it in this package): a fragment on
// a Fragmentation back stack (engine in me.yokeyword.fragmentation). It reports onSupportVisible / onSupportInvisible
// as the user sees it or stops seeing it, and onLazyInitView the first time. Its host must be a
// SupportActivity (or another ISupportActivity).
package com.garrario.module_base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.ShowHideAction;
import me.yokeyword.fragmentation.ShowSoftInputAction;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.TransactionDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity mActivity;
    protected Context mContext;

    protected final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mDelegate.onAttach((Activity) context);
        mActivity = (FragmentActivity) context;
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return mDelegate.onCreateAnimation(transit, enter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.getVisibleDelegate().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.getVisibleDelegate().onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.getVisibleDelegate().onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mDelegate.getVisibleDelegate().setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        mDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return mDelegate.getVisibleDelegate().mIsSupportVisible;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.mSupport.getFragmentAnimator();
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    /** False: the press goes on to the parent fragment or the activity. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Loads the first child fragment into the container (on the back stack, without animation). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mDelegate.mTransactionDelegate.loadRootTransaction(getChildFragmentManager(), containerId, toFragment, true, false);
    }

    /** Loads sibling child fragments into the container; the one at showPosition is shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        mDelegate.mTransactionDelegate.loadMultipleRootTransaction(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows showFragment and hides every other child fragment. */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate transaction = mDelegate.mTransactionDelegate;
        transaction.enqueue(getChildFragmentManager(), new ShowHideAction(transaction, getChildFragmentManager(), showFragment, hideFragment));
    }

    /** Starts a sibling fragment on top of this one. */
    public void start(ISupportFragment toFragment) {
        mDelegate.start(toFragment, TransactionDelegate.STANDARD);
    }

    public void pop() {
        mDelegate.mTransactionDelegate.pop(getFragmentManager());
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the keyboard for the view 200 ms after it takes focus. */
    public void showSoftInput(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        view.postDelayed(new ShowSoftInputAction(imm, view), 200L);
    }
}
