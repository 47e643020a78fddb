/*
 * Fetches the news category menu, paged news lists, search results and state updates through
 * NewsRepository and publishes each to its own LiveData. Callers supply the URL and a request map
 * on every call, so choosing the endpoint happens outside this class. Each LiveData is created
 * lazily on first access and shared by later requests of the same kind, which replace its value.
 * Search results go to listInfoMutableLiveData while regular paging goes to
 * pageRecordListMutableLiveData, so the two streams never overwrite each other.
 */
package com.garrario.module_publish.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_publish.entity.NewsClassList;
import com.garrario.module_publish.entity.NewsInfoBean;
import com.garrario.module_publish.repository.NewsRepository;

import java.util.HashMap;

public class NewsViewModel extends AbsViewModel<NewsRepository> {

    private MutableLiveData<NewsClassList> newsTypeMenuLiveData;

    private MutableLiveData<PageRecordList<NewsInfoBean>> pageRecordListMutableLiveData;

    /**
     * Filled only by requestSearch, kept apart from the paged list so search results don't replace
     * the regular listing.
     */
    private MutableLiveData<PageRecordList<NewsInfoBean>> listInfoMutableLiveData;

    private MutableLiveData<String> newsStateUpdateLiveData;

    public NewsViewModel(@NonNull Application application) {
        super(application);
    }




    public MutableLiveData<String> getNewsStateUpdateLiveData() {
        if(newsStateUpdateLiveData == null){
            newsStateUpdateLiveData = new MutableLiveData<>();
        }
        return newsStateUpdateLiveData;
    }

    public MutableLiveData<PageRecordList<NewsInfoBean>> listInfoMutableLiveData(){
        if(listInfoMutableLiveData == null){
            listInfoMutableLiveData = new MutableLiveData<>();
        }
        return listInfoMutableLiveData;
    }

    public MutableLiveData<NewsClassList> newsTypeMenuLiveData() {
        if (newsTypeMenuLiveData == null) {
            newsTypeMenuLiveData = new MutableLiveData<>();
        }
        return newsTypeMenuLiveData;
    }

    public MutableLiveData<PageRecordList<NewsInfoBean>> pageRecordListMutableLiveData() {
        if (pageRecordListMutableLiveData == null) {
            pageRecordListMutableLiveData = new MutableLiveData<>();
        }
        return pageRecordListMutableLiveData;
    }

    /**
     * Posts the raw response string; this subscriber gets no state tag or view model, unlike
     * requestClassList and requestListNewsInfo, which pass "multiState".
     */
    public void requestNewsStateUpdate(String url, HashMap <String, Object> requestMap){
        addDisposable(mRepository
                    .requestNewsStateUpdate(url,requestMap)
                    .subscribeWith(new RxSubscriber<String>() {
                @Override
                public void onSuccess(String newsClassList) {
                    getNewsStateUpdateLiveData().setValue(newsClassList);
                }
            })
        );
    }

    public void requestClassList(String url, HashMap<String, Object> requestMap) {
        addDisposable(mRepository
                .requestClassList(url, requestMap)
                .subscribeWith(new RxSubscriber<NewsClassList>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(NewsClassList newsClassList) {
                        newsTypeMenuLiveData().setValue(newsClassList);
                    }
                })
        );
    }

    /**
     * Each page response replaces the previous value, so joining pages together has to happen in
     * the observer.
     */
    public void requestListNewsInfo(String url, HashMap<String, Object> requestMap) {
        addDisposable(mRepository
                .requestListNewsInfo(url, requestMap)
                .subscribeWith(new RxSubscriber<PageRecordList<NewsInfoBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<NewsInfoBean> bean) {
                        pageRecordListMutableLiveData().setValue(bean);
                    }
                })
        );
    }


    /**
     * 搜索
     *
     * @param url
     * @param hashMap
     */
    public void requestSearch(String url,HashMap<String, Object> hashMap) {
        // Uses the no-argument subscriber, and the result goes to listInfoMutableLiveData rather
        // than the paged list LiveData.
        addDisposable(mRepository
                .requestSearch(url,hashMap)
                .subscribeWith(new RxSubscriber<PageRecordList<NewsInfoBean>>() {
                    @Override
                    public void onSuccess(PageRecordList<NewsInfoBean> bean) {
                        listInfoMutableLiveData().setValue(bean);
                    }
                })
        );
    }
}
