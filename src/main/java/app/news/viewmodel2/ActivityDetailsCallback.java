/*
 * Receives activity-details responses for an ArticleViewModel and publishes them into that view
 * model's LiveData fields, creating either field on first use if it is still null.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_publish.entity.ActivityDetailsBean;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

public class ActivityDetailsCallback extends BaseSubscriber<ActivityDetailsBean> {

    public final ArticleViewModel viewModel;


    public ActivityDetailsCallback(ArticleViewModel viewModel, int flags, BaseViewModel context) {
        super(flags, context);
        this.viewModel = viewModel;

    }

    /**
     * super.handleError runs first, so the base error behaviour happens before the flag changes.
     * Every error then sets activityLoaded to true and never to false, so observers learn that the
     * load ended without data.
     */
    @Override
    public void handleError(HttpException ex) {
        super.handleError(ex);
        if (viewModel.activityLoaded == null) {
            viewModel.activityLoaded = new MutableLiveData<>();
        }
        viewModel.activityLoaded.setValue(true);
    }

    @Override
    public void onData(ActivityDetailsBean result) {
        if (viewModel.activityDetails == null) {
            viewModel.activityDetails = new MutableLiveData<>();
        }
        viewModel.activityDetails.setValue(result);
    }
}
