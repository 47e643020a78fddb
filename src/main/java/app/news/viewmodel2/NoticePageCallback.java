/*
 * Subscriber that stores each page of notices in the NoticeViewModel's noticePageList LiveData,
 * forwarding the int flag and base view model to BaseSubscriber.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.NoticeBean;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

public class NoticePageCallback extends BaseSubscriber<PageRecordList<NoticeBean>> {
    public final NoticeViewModel viewModel;

    public NoticePageCallback(NoticeViewModel viewModel, int showLoadedErrorMessage, BaseViewModel viewModel1) {
        super(showLoadedErrorMessage, viewModel1);
        this.viewModel = viewModel;
    }

    @Override
    public void onData(PageRecordList<NoticeBean> data) {
        MutableLiveData<PageRecordList<NoticeBean>> liveData = viewModel.noticePageList;
        // noticePageList is null until the first page arrives; that response creates the LiveData,
        // and later pages set their value on the same instance.
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        viewModel.noticePageList = liveData;
        liveData.setValue(data);
    }
}
