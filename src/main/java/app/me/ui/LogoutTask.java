/*
 * After the user confirms, calls the exit-to-login endpoint with no parameters and subscribes a
 * CachedStringRequest, which is then registered with the view model through addDisposable.
 */
package app.me.ui;

import app.dialog.ConfirmListener;
import app.network.request.NoveltyApiHolder;
import app.viewmodel.CachedStringRequest;
import app.viewmodel.UserViewModel;

import io.reactivex.Flowable;

public final class LogoutTask implements ConfirmListener{

    public final SettingFragment fragment;

    public LogoutTask(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        // The view model is read at confirm time, so the fragment must still hold one when the
        // dialog is confirmed.
        UserViewModel viewModel = this.fragment.viewModel;
        Flowable observable = app.util.AppUtils.applySchedulers(((NoveltyApiHolder) viewModel.repository).api.exitToLogin());
        CachedStringRequest request = new CachedStringRequest(viewModel, 1, viewModel.self);
        observable.subscribe(request);
        viewModel.addDisposable(request);
    }
}
