package app.viewmodel;

import android.app.Application;

import app.base.BaseViewModel;
import app.network.request.ActivityReviewApiHolder;

/**
 * 活动审核的视图模型
 */
public class ReviewViewModel extends BaseViewModel<ActivityReviewApiHolder> {

    /**
     * Requests go through ActivityReviewApiHolder, the repository type parameter.
     */
    public ReviewViewModel(Application application) {
        super(application);
    }

}
