/*
 * Base fragment that ties a view model, chosen from the subclass's generic argument, to a
 * MultipleStatusView and a loading dialog. initViewsAfterCreate finds the status view and wires
 * its retry button. initEvents then builds the view model, a StatusPresenter and observers on the
 * view model's loading and status LiveData, and finally calls onInitialized. The PageCallback
 * methods switch the status view between loading, empty, content and error.
 */
package app.base;

import app.attrs.AppUtils;

import com.xuexiang.xui.widget.dialog.LoadingDialog;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import cn.rongcloud.im.R;

import com.garrario.module_base.view.widget.MultipleStatusView;

/**
 * Mvvm 风格的Fragment基类
 *
 * @param <T> ViewModel
 */
public abstract class BaseMvvmFragment<T extends BaseViewModel> extends BaseTitleBarFragment implements PageCallback {

    public MultipleStatusView statusView;
    public LoadingDialog loadingDialog;
    public T viewModel;
    public int PageState = 0;
    public StatusPresenter presenter;

    public MultipleStatusView getStatusView() {
        // Looked up once and then cached. The status calls below need R.id.status_view to exist in
        // the layout.
        statusView = statusView == null ? (MultipleStatusView) findViewCompat(R.id.status_view) : statusView;
        return statusView;
    }

    public void showContent() {
        getStatusView().showContent();
    }

    public void dismissLoadingDialog() {
        getLoadingDialog().dismiss();
    }

    @Override
    public void onLoading() {
        getStatusView().showLoading();
    }

    @Override
    public void onEmpty() {
        getStatusView().showEmpty();
    }

    @Override
    public void onContent() {
        getStatusView().showContent();
    }

    @Override
    public void onError() {
        getStatusView().showError();
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        statusView = (MultipleStatusView) findViewCompat(R.id.status_view);
        if (statusView != null) {
            statusView.setOnRetryClickListener(new ListReloadClickListener(this));
        }
    }

    @Override
    public void initEvents() {
        // The class comes from type argument 0 of this fragment, so a subclass must name a
        // concrete view-model type.
        Class<T> viewModelClass = (Class<T>) AppUtils.getTypeArgument(BaseMvvmFragment.this, 0);
        viewModel = new ViewModelProvider(this).get(viewModelClass);
        presenter = new StatusPresenter(getStatusView(), getLoadingDialog(), BaseMvvmFragment.this);
        viewModel.getLoadingState().observe(this, new BooleanStateObserver(BaseMvvmFragment.this));
        viewModel.getStatusState().observe(this, new IntegerStateObserver(BaseMvvmFragment.this));
        // Called last so that a subclass loading data here already has the view model and both
        // observers in place.
        onInitialized();
    }

    /**
     * 加载数据
     */
    public void onInitialized() {
    }

    /**
     * 重新加载
     */
    public void reloadData() {

    }

    public LoadingDialog getLoadingDialog() {
        loadingDialog = loadingDialog == null ? new LoadingDialog(getActivity()) : loadingDialog;
        return loadingDialog;
    }

}
