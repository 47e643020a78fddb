/*
 * Base screen that pairs a ViewModel of type T with a multiple-status view and a lazily built
 * loading dialog. initViewModel creates the ViewModel from the class's first type argument and
 * builds a StatusPresenter over the status view and dialog. It then observes the ViewModel's
 * loading and status LiveData with this as lifecycle owner. The PageCallback methods switch
 * mStatusView between content, empty, error and loading.
 */
package app.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.attrs.AppUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import com.garrario.module_base.view.widget.MultipleStatusView;

public abstract class BaseMvpFragment<T extends BaseViewModel> extends BaseActivity implements PageCallback {
    public T viewModel;
    public StatusPresenter statusHelper;
    public int initialPage = 0;
    public MiniLoadingDialog loadingDialog;

    public int loadState = 1;

    /**
     * Creates the dialog on first use and caches it in loadingDialog, so show and dismiss always
     * act on one instance.
     */
    private MiniLoadingDialog getMiniLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new MiniLoadingDialog(this);
            loadingDialog.setCancelable(true);
        }
        return loadingDialog;
    }

    public void dismissLoadingDialog() {
        getMiniLoadingDialog().dismiss();
    }

    @Override
    public MultipleStatusView getStatusView() {
        return mStatusView;
    }

    @Override
    public void onContent() {
        getStatusView().showContent();
    }

    @Override
    public void onEmpty() {
        getStatusView().showEmpty();
    }

    @Override
    public void onError() {
        getStatusView().showError();
    }

    public void onViewModelInitialized() {

    }

    public void onInitData() {

    }

    public boolean isDefaultState() {
        // True only while loadState still holds its initial value 1.
        return 1 == loadState;
    }

    @Override
    public void onLoading() {
        getStatusView().showLoading();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Without a status view no retry handler is wired; the other status callbacks expect
        // mStatusView to be non-null.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
    }

    @Override
    public void initViewModel() {
        // The cast to T is unchecked; ViewModelProvider returns the instance already kept for this
        // owner if one exists.
        viewModel = (T) new ViewModelProvider(this).get((Class) AppUtils.getTypeArgument(this, 0));
        statusHelper = new StatusPresenter(getStatusView(), getMiniLoadingDialog(), this);
        viewModel.getLoadingState().observe(this, new BooleanChangeObserver(this));
        viewModel.getStatusState().observe(this, new IntegerChangeObserver(this));
        // Runs last, so overrides see viewModel and statusHelper already set and observers
        // registered.
        onViewModelInitialized();
    }

    public void showContent() {
        getStatusView().showContent();
    }

    public void showLoadingDialog() {
        if (getMiniLoadingDialog().isShowing()) return;
        getMiniLoadingDialog().show();
    }
}
