/*
 * Subscriber that stores each page of novelty records in the NoveltyViewModel's noveltyList
 * LiveData, passing the int flag and base view model to BaseSubscriber.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

public class NoveltyListCallback extends BaseSubscriber<PageRecordList<NoveltyListBean>> {
    public final NoveltyViewModel viewModel;

    public NoveltyListCallback(NoveltyViewModel viewModel, int showLoadedErrorMessage, BaseViewModel viewModel1) {
        super(showLoadedErrorMessage, viewModel1);
        this.viewModel = viewModel;
    }

    @Override
    public void onData(PageRecordList<NoveltyListBean> data) {
        MutableLiveData<PageRecordList<NoveltyListBean>> liveData = viewModel.noveltyList;
        // The field stays null until the first page arrives; that response creates the LiveData,
        // and later pages reuse the same instance.
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        viewModel.noveltyList = liveData;
        liveData.setValue(data);
    }
}
