/*
 * Handles creating notices, loading notice details and lists, and uploading files through
 * NoticeRepository, publishing each response to a lazily created LiveData. Creation subscribes
 * with the "single_progress" tag, detail and list loading with "multiState", and both pass this
 * view model; upload uses the no-argument subscriber. Each getter builds its LiveData on first
 * call and returns that same instance afterwards, so observers and callbacks share it, and a new
 * response replaces the previous value.
 */
package com.garrario.module_publish.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_publish.entity.NoticeBean;
import com.garrario.module_publish.entity.NoticeDetailBean;
import com.garrario.module_publish.entity.param.NoticeCreateParam;
import com.garrario.module_publish.repository.NoticeRepository;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * <p>Description  : NoticeViewModel。</p>
 */
public class NoticeViewModel extends AbsViewModel<NoticeRepository> {
    /**
     * Redeclares a field with the inherited name; code in this class resolves mAbsViewModel to
     * this field, which always holds this instance, and the subscribers below receive it.
     */
    protected AbsViewModel mAbsViewModel = this;

    private MutableLiveData<String> createNoticeResult;
    private MutableLiveData<NoticeDetailBean> noticeDetailLiveData;
    private MutableLiveData<PageRecordList<NoticeBean>> noticeListLiveData;

    public NoticeViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 生成公告
     *
     * @param createParam
     */
    public void createNoticeDetail(NoticeCreateParam createParam) {
        addDisposable(mRepository.requestCreateNotice(createParam)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(String resultStr) {
                        createNoticeResult().setValue(resultStr);
                    }
                })
        );
    }


    /**
     * 获取公告详情
     *
     * @param userId         :租户ID
     * @param noticeParamId :公告ID
     */
    public void requestNoticeDetail(String url,String userId, String noticeParamId) {
        // Only the url and the notice id are sent to the repository; the response goes to
        // noticeDetailLiveData.
        addDisposable(mRepository
                .requestNoticeDetail(url, noticeParamId)
                .subscribeWith(new RxSubscriber<NoticeDetailBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(NoticeDetailBean resultBean) {
                        noticeDetailLiveData().setValue(resultBean);
                    }
                })
        );
    }

    /**
     * 获取公告列表
     *
     * @param url
     * @param requestMap
     */
    public void requestNoticeList(String url, HashMap<String, Object> requestMap) {
        // Each response replaces the whole page value in noticeListLiveData.
        addDisposable(mRepository
                .requestNoticeList(url, requestMap)
                .subscribeWith(new RxSubscriber<PageRecordList<NoticeBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<NoticeBean> bean) {
                        noticeListLiveData().setValue(bean);
                    }
                })
        );
    }


    /**
     * Declared beside uploadFiles; like the other holders it is created on first access by
     * uploadPicUrl().
     */
    private MutableLiveData<List<String>> uploadPicUrl;

    public void uploadFiles(List<File> files) {
        // A successful upload posts the returned list of strings, replacing any earlier list in
        // uploadPicUrl.
        addDisposable(mRepository
                .uploadFiles(files)
                .subscribeWith(new RxSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> bean) {
                        uploadPicUrl().setValue(bean);
                    }
                })
        );
    }

    public MutableLiveData<List<String>> uploadPicUrl() {
        if (uploadPicUrl == null) {
            uploadPicUrl = new MutableLiveData<>();
        }
        return uploadPicUrl;
    }

    public MutableLiveData<String> createNoticeResult() {
        if (createNoticeResult == null) {
            createNoticeResult = new MutableLiveData<>();
        }
        return createNoticeResult;
    }

    /**
     * 获取公告详情 liveData
     */
    public MutableLiveData<NoticeDetailBean> noticeDetailLiveData() {
        if (noticeDetailLiveData == null) {
            noticeDetailLiveData = new MutableLiveData<>();
        }
        return noticeDetailLiveData;
    }

    /**
     * 获取公告列表
     */
    public MutableLiveData<PageRecordList<NoticeBean>> noticeListLiveData() {
        if (noticeListLiveData == null) {
            noticeListLiveData = new MutableLiveData<>();
        }
        return noticeListLiveData;
    }
}
