package com.garrario.module_base.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.garrario.module_base.R;
import com.garrario.module_base.config.GlobalConstants;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.TUtil;
import com.garrario.module_base.view.widget.MultipleStatusView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * Activity bound to a view model: the view model class is the type argument T, created once per
 * activity in initViewModel. Its page state ("loading", "success", "empty", "error", "network",
 * posted by RxSubscriber with the "multiState" type) drives the multiple-status view, and its
 * single progress flag shows or hides the loading dialog.
 *
 * @param <T> the view model
 */
public abstract class AbsLifecycleActivity<T extends AbsViewModel> extends BaseActivity {

    protected T mViewModel;
    /**
     * What the current request does: 0 first load or retry, 1 pull refresh, 2 load more.
     */
    protected int action = 0;
    private MiniLoadingDialog mMiniLoadingDialog;

    /**
     * Creates the view model from type argument 0, then observes its state and calls
     * dataObserver. BaseActivity calls this in onCreate before any view exists, so observers that
     * touch views must do so from their callbacks.
     */
    @Override
    protected void initViewModel() {
        super.initViewModel();
        Class<T> modelClass = TUtil.getInstance(this, 0);
        if (modelClass == null) {
            return;
        }
        mViewModel = VMProviders(this, modelClass);
        MutableLiveData<String> stateLiveData = mViewModel.getRefreshStatefulLiveData();
        stateLiveData.observe(this, this::onStateChanged);
        MutableLiveData<Boolean> progressLiveData = mViewModel.getSingleProgressLiveData();
        progressLiveData.observe(this, this::onProgressChanged);
        dataObserver();
    }

    protected <VM extends ViewModel> VM VMProviders(FragmentActivity activity, @NonNull Class<VM> modelClass) {
        return ViewModelProviders.of(activity).get(modelClass);
    }

    /**
     * Subclasses observe their view model's LiveData here.
     */
    protected void dataObserver() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // mMultipleStatusView exists only when isAddStateView() is true.
        if (mMultipleStatusView != null) {
            mMultipleStatusView.setEmptyViewResId(getEmptyViewRes());
            mMultipleStatusView.setOnRetryClickListener(this::onRetryClick);
        }
    }

    private void onRetryClick(View view) {
        getStatusView().showLoading();
        retryData();
    }

    /**
     * Called when the error, empty or no-network view is tapped.
     */
    protected void retryData() {

    }

    /**
     * Layout shown by the status view for an empty page.
     */
    protected int getEmptyViewRes() {
        return R.layout.base_empty;
    }

    protected MultipleStatusView getStatusView() {
        return mMultipleStatusView;
    }

    private void onStateChanged(String state) {
        if (state == null || mMultipleStatusView == null) {
            return;
        }
        switch (state) {
            case GlobalConstants.LOADING:
                mMultipleStatusView.showLoading();
                break;
            case GlobalConstants.SUCCESS:
                mMultipleStatusView.showContent();
                break;
            case GlobalConstants.EMPTY:
                mMultipleStatusView.showEmpty();
                break;
            case GlobalConstants.ERROR:
                mMultipleStatusView.showError();
                break;
            case GlobalConstants.NETWORK:
                mMultipleStatusView.showNoNetwork();
                break;
            default:
                break;
        }
    }

    private void onProgressChanged(Boolean isShow) {
        if (Boolean.TRUE.equals(isShow)) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Created on first use and then reused; it can be cancelled with the back key.
     */
    protected MiniLoadingDialog getMiniLoadingDialog() {
        if (mMiniLoadingDialog == null) {
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
            mMiniLoadingDialog.setCancelable(true);
        }
        return mMiniLoadingDialog;
    }

    public void showLoadingDialog() {
        if (!getMiniLoadingDialog().isShowing()) {
            getMiniLoadingDialog().show();
        }
    }

    public void dismissLoadingDialog() {
        // Nothing to dismiss when the dialog was never created.
        if (mMiniLoadingDialog != null && mMiniLoadingDialog.isShowing()) {
            mMiniLoadingDialog.dismiss();
        }
    }

    /**
     * The logged-in user's organisation type.
     */
    protected String getType() {
        return UserNManager.getUserNManager().getType();
    }

    /**
     * The logged-in user's id. (An activity cannot have a getUserId() of its own: ContextWrapper
     * has one.)
     */
    protected String getUserId_2() {
        return UserNManager.getUserNManager().getUserId();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
