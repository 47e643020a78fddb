/*
 * Deletes a novelty post and loads the user's own posts through PersonalCenterRepository, building
 * each endpoint from the given base URL. When baseUrl equals URL.URL_PUBLIC_GLOBAL the path starts
 * with /pd/api, otherwise with /yzn/api. Deletion results go to one lazily created LiveData shared
 * across calls, while each list request returns its own new LiveData.
 */
package com.garrario.module_me.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_me.repository.PersonalCenterRepository;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public class NoveltyViewModel extends AbsViewModel<PersonalCenterRepository> {

    private MutableLiveData<String> mDeleteLiveData;

    public NoveltyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Subscribe here before calling getDeleteNovelty. That method returns nothing and only posts
     * null into this single instance when a delete succeeds.
     */
    public MutableLiveData<String> getDeleteLiveDat() {
        if (mDeleteLiveData == null) mDeleteLiveData = new MutableLiveData<>();
        return mDeleteLiveData;
    }

    //删除趣聊
    public void getDeleteNovelty(String baseUrl, String noveltyId) {
        // baseUrl must not be null, since equals is called on it. For the global base the URL
        // becomes baseUrl + "/pd/api/cms/noveltyInfo/deleteNoveltyInfo".
        String url = baseUrl.equals(URL.URL_PUBLIC_GLOBAL) ? baseUrl + "/pd/api/cms/noveltyInfo/deleteNoveltyInfo" : baseUrl + "/yzn/api/cms/noveltyInfo/deleteNoveltyInfo";
        Disposable mDisposable = mRepository.getDeleteNovelty(url, noveltyId)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        getDeleteLiveDat().setValue(null);
                    }
                });
        addDisposable(mDisposable);
    }
    /**
     * 我发布的趣聊列表
     *
     * @return LiveData
     */
    public MutableLiveData<PageRecordList<NoveltyListBean>> requestNoveltyMyList(String baseUrl, HashMap<String, Object> map) {
        // Same base-URL rule as deletion, ending in /noveltyInfo/myList. The map is sent as given,
        // so paging and filters come entirely from the caller.
        String url = baseUrl.equals(URL.URL_PUBLIC_GLOBAL) ? baseUrl + "/pd/api/cms/noveltyInfo/myList" : baseUrl + "/yzn/api/cms/noveltyInfo/myList";
        MutableLiveData<PageRecordList<NoveltyListBean>> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.requestNoveltyList(url, map).subscribeWith(new RxSubscriber<PageRecordList<NoveltyListBean>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(PageRecordList<NoveltyListBean> result) {
                mutableLiveData.setValue(result);
            }
        });
        addDisposable(disposable);
        return mutableLiveData;
    }
}
