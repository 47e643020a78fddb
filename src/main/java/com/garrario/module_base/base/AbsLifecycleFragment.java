package com.garrario.module_base.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
 * Fragment bound to a view model: the view model class is the type argument T. Its page state
 * ("loading", "success", "empty", "error", "network") drives the multiple-status view with id
 * status_view, when the layout has one, and its single progress flag shows or hides the loading
 * dialog.
 *
 * @param <T> the view model
 */
public abstract class AbsLifecycleFragment<T extends AbsViewModel> extends BaseFragment {

    protected T mViewModel;
    protected MultipleStatusView mMultipleStatusView;
    /**
     * What the current request does: 0 first load or retry, 1 pull refresh, 2 load more.
     */
    protected int action = 0;
    private MiniLoadingDialog mMiniLoadingDialog;

    /**
     * BaseFragment calls this on every onCreateView. The view model is created and observed only
     * the first time, so observers are not added twice when the view is created again.
     */
    @Override
    protected void initViewModel() {
        super.initViewModel();
        if (mViewModel != null) {
            return;
        }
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

    protected <VM extends ViewModel> VM VMProviders(Fragment fragment, @NonNull Class<VM> modelClass) {
        return ViewModelProviders.of(fragment).get(modelClass);
    }

    /**
     * Subclasses observe their view model's LiveData here.
     */
    protected void dataObserver() {

    }

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        View statusView = getViewById(R.id.status_view);
        if (statusView instanceof MultipleStatusView) {
            mMultipleStatusView = (MultipleStatusView) statusView;
            mMultipleStatusView.setOnRetryClickListener(this::onRetryClick);
        }
    }

    private void onRetryClick(View view) {
        mMultipleStatusView.showLoading();
        retryData();
    }

    /**
     * Called when the error, empty or no-network view is tapped.
     */
    protected void retryData() {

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
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(mContext);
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
     * The logged-in user's id.
     */
    protected String getUserId() {
        return UserNManager.getUserNManager().getUserId();
    }

    /**
     * The logged-in user's id, as getUserId().
     */
    protected String getUserId_2() {
        return getUserId();
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
