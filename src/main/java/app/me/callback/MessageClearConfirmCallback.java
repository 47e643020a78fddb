/*
 * Runs after the user confirms clearing messages. It sends a delete-all request for the session's
 * user id through the view model's API. When the result arrives, MessageClearObserver resets the
 * message list and loads it again.
 */
package app.me.callback;

import androidx.lifecycle.MutableLiveData;

import app.org.UserSession;
import app.dialog.ConfirmListener;
import app.network.request.NoveltyApiHolder;
import app.viewmodel.StringValueRequest2;
import app.viewmodel.UserViewModel;
import com.garrario.module_me.activity.SysMessageActivity;

public final class MessageClearConfirmCallback implements ConfirmListener {

    public final SysMessageActivity activity;

    public MessageClearConfirmCallback(SysMessageActivity activity) {
        this.activity = activity;
    }

    @Override public final void onConfirm() {
        UserViewModel viewModel = activity.viewModel;
        MutableLiveData data = app.util.AppUtils.createLiveData(viewModel);
        io.reactivex.Flowable request = app.util.AppUtils.applySchedulers(
                ((NoveltyApiHolder) viewModel.repository).api.deleteAllMessages(UserSession.Holder.INSTANCE.userId));
        StringValueRequest2 subscriber = new StringValueRequest2(viewModel, data);
        // The subscriber posts the result into data, and addDisposable ties the subscription to
        // the view model.
        request.subscribe(subscriber);
        viewModel.addDisposable(subscriber);
        // Each confirmation attaches a new observer to a fresh LiveData, scoped to the activity's
        // lifecycle.
        data.observe(activity, new MessageClearObserver(activity));
    }
}
