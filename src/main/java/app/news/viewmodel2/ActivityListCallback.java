/*
 * Subscriber that puts a page of activity records into ActivityViewModel.activityList, and creates
 * that LiveData when the first page arrives.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.main.PageRecordList;

public class ActivityListCallback extends BaseSubscriber<PageRecordList<ActivityListBean>>{
    public final ActivityViewModel viewModel;
    public ActivityListCallback(ActivityViewModel viewModel, int state, BaseViewModel vm){
        // state and vm go to BaseSubscriber; viewModel is kept apart because onData writes into
        // its field.
        super(state,vm);   this.viewModel = viewModel;
    }
    @Override
    public void onData(PageRecordList<ActivityListBean> t) {
        if (viewModel.activityList == null) {
            viewModel.activityList = new MutableLiveData<>();
        }
        viewModel.activityList.setValue(t);
    }
}
