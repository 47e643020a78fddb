/*
 * Routes wonder-review responses into an ArticleViewModel: data goes to wonderReview, and a
 * failure sets wonderLoaded, so observers learn that loading stopped even without data.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_publish.entity.WonderReviewBean;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

public class WonderReviewCallback extends BaseSubscriber<WonderReviewBean> {

    public final ArticleViewModel viewModel;

    public WonderReviewCallback(ArticleViewModel viewModel, int flags, BaseViewModel context) {
        super(flags, context);
        this.viewModel = viewModel;
    }

    /**
     * The base error handling runs first. This handler only ever sets wonderLoaded to true, and it
     * creates the field on demand because the view model has no getter for it.
     */
    @Override
    public void handleError(HttpException ex) {
        super.handleError(ex);
        if (viewModel.wonderLoaded == null) {
            viewModel.wonderLoaded = new MutableLiveData<>();
        }
        viewModel.wonderLoaded.setValue(true);
    }

    @Override
    public void onData(WonderReviewBean result) {
        if (viewModel.wonderReview == null) {
            viewModel.wonderReview = new MutableLiveData<>();
        }
        viewModel.wonderReview.setValue(result);
    }
}
