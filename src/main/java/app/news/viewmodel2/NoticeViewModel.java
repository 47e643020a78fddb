/*
 * View model for notices: loadNoticeDetail requests one notice's details through the OrgRepository
 * api and stores them in noticeDetail, while NoticePageCallback fills noticePageList. Both fields
 * stay null until their first response creates them, so observers can only attach after that.
 */
package app.news.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.NoticeBean;
import com.garrario.module_publish.entity.NoticeDetailBean;

import app.util.AppUtils;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;
import app.publish.remote.OrgRepository;
import io.reactivex.Flowable;

public class NoticeViewModel extends BaseViewModel<OrgRepository> {
    public MutableLiveData<PageRecordList<NoticeBean>> noticePageList;
    public MutableLiveData<NoticeDetailBean> noticeDetail;

    public NoticeViewModel(Application application) {
        super(application);
        // Sets self to this instance; self is the view model handed to each BaseSubscriber created
        // here.
        this.self = this;
    }

    public void loadNoticeDetail(String baseUrl, String noticeId) {
        // noticeId is appended as the id query value, so id "42" gives baseUrl +
        // "/yzn/api/v2/cms/notice/getDetails?id=42".
        Flowable observable = AppUtils.applyDefaultOption(repository.api.getNoticeDetail(baseUrl + "/yzn/api/v2/cms/notice/getDetails?id=" + noticeId));
        BaseSubscriber<NoticeDetailBean> callback = new BaseSubscriber<NoticeDetailBean>(0, self) {
            @Override
            public void onData(NoticeDetailBean data) {
                MutableLiveData<NoticeDetailBean> liveData = NoticeViewModel.this.noticeDetail;
                if (liveData == null) {
                    liveData = new MutableLiveData<>();
                }
                NoticeViewModel.this.noticeDetail = liveData;
                liveData.setValue(data);
            }
        };
        observable.subscribe(callback);
        addDisposable(callback);
    }

}
