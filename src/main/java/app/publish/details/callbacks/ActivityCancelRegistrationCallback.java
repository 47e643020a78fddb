/*
 * Sends a cancel-registration request for the shown activity when the user confirms, then reloads
 * the detail page once a result arrives. The request goes to the activity's private domain through
 * the view model's repository. A ClearLiveDataCallback pushes the response into a fresh
 * MutableLiveData, and an ActivityStatusRefreshObserver, bound to the activity's lifecycle, calls
 * loadDetail when it changes.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.org.UserSession;
import app.dialog.ConfirmListener;
import app.publish.remote.CategoryOperationRepository;
import app.news.viewmodel2.ArticleViewModel;
import app.news.viewmodel2.ClearLiveDataCallback;
import app.util.AppUtils;

import com.garrario.module_publish.activity.details.ActivityDetailActivity;

import io.reactivex.Flowable;

import java.util.HashMap;

public final class ActivityCancelRegistrationCallback implements ConfirmListener {
    public final ActivityDetailActivity activity;

    public ActivityCancelRegistrationCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        ArticleViewModel viewModel = activity.viewModel;
        String privateDomain = activity.parameter.getPrivateDomain();
        String activityId = activity.activityId;
        MutableLiveData data = new MutableLiveData<>();
        CategoryOperationRepository repository = viewModel.repository;
        // The request body holds the activity id and the signed-in user's id, read from the shared
        // session holder.
        HashMap map = new HashMap<>();
        map.put("id", activityId);
        map.put("userId", UserSession.Holder.INSTANCE.userId);
        Flowable source = AppUtils.wrapRequest(repository.api.submitData(privateDomain
                + "/yzn/api/v2/cms/ActivityApiClient/activityCancelRegistration", map));
        ClearLiveDataCallback callback = new ClearLiveDataCallback(viewModel, data);
        source.subscribe(callback);
        viewModel.addDisposable(callback);
        // A new LiveData is made on each confirm, so each tap observes only its own response.
        data.observe(activity, new ActivityStatusRefreshObserver(activity));
    }
}
