/*
 * Subscriber that puts a page of review records into ActivityViewModel.reviewList, and creates
 * that LiveData when the first page arrives.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.ReviewListBean;
import com.garrario.module_base.entity.main.PageRecordList;

public class ReviewListCallback extends BaseSubscriber<PageRecordList<ReviewListBean>> {
    public final ActivityViewModel viewModel;

    public ReviewListCallback(ActivityViewModel viewModel, int state, BaseViewModel vm) {
        super(state, vm);
        // state and vm configure BaseSubscriber; viewModel is the model whose reviewList field
        // onData fills.
        this.viewModel = viewModel;
    }

    @Override
    public void onData(PageRecordList<ReviewListBean> t) {
        if (viewModel.reviewList == null) {
            viewModel.reviewList = new MutableLiveData<>();
        }
        viewModel.reviewList.setValue(t);
    }
}
