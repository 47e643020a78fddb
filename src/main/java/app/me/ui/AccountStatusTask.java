/*
 * When the user confirms, sends the current session's userId to the logout endpoint and watches a
 * fresh LiveData with UnregisterObserver, which marks the account as being removed.
 */
package app.me.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import app.dialog.ConfirmListener;
import app.network.request.NoveltyApiHolder;
import app.org.UserSession;
import app.viewmodel.StringValueRequest5;
import app.viewmodel.UserViewModel;

import io.reactivex.Flowable;

public final class AccountStatusTask implements ConfirmListener {
    public final AccountSettingsFragment fragment;

    public AccountStatusTask(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        int zero = AccountSettingsFragment.DEFAULT_VALUE;
        UserViewModel viewModel = fragment.viewModel;
        UserSession singleton = UserSession.SessionHolder.INSTANCE;
        String phone = singleton.phone;
        MutableLiveData data = new MutableLiveData<>();
        NoveltyApiHolder repository = viewModel.repository;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", singleton.userId);
        Flowable observable = app.util.AppUtils.applySchedulers(repository.api.logout(map));
        StringValueRequest5 request = new StringValueRequest5(viewModel, data);
        observable.subscribe(request);
        // The subscriber is handed to addDisposable, so the view model keeps hold of it after this
        // listener returns.
        viewModel.addDisposable(request);
        // The fragment is the lifecycle owner, so UnregisterObserver fires only while the fragment
        // is at least started. Each confirmation creates a new LiveData with its own observer.
        data.observe(fragment, new UnregisterObserver(fragment));
    }
}
