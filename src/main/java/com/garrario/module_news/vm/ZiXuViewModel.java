/*
 * Exposes the news repository calls to the UI as LiveData. Each request is subscribed through an
 * RxSubscriber, its disposable is handed to addDisposable, and successful data is pushed with
 * setValue. Navigation and the novelty list feed shared, lazily created LiveData fields that
 * observers reach through getters. The search and the ZiXu navigation call return a new LiveData
 * on each call. The operate, cancel and collection calls all write their result string into one
 * shared state LiveData, so a value does not say which request produced it.
 */
package com.garrario.module_news.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.entity.news.ZiXuListBean;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_news.entity.ZiXuType;
import com.garrario.module_news.repository.NewRepository;

import java.util.HashMap;

/**
 * 模块名称：新《资讯模块》 ZiXuViewModel.java
 */
public class ZiXuViewModel extends AbsViewModel<NewRepository> {

    /**
     * These fields stay null until their getter first runs, so read them only through
     * getNewsNavLiveDat, getNoveltyLiveData and getNoveltyStateLiveData.
     */
    private MutableLiveData<ZiXuType> mNewsNavLiveDat;
    private MutableLiveData<PageList<ZiXuListBean>> mNoveltyLiveData;
    /**
     * Shared by requestNoveltyCollection, requestNoveltyOperate and requestNoveltyOperateCancel.
     * An observer that is not active only sees the latest of their results.
     */
    private MutableLiveData<String> mCheckNoveltyLiveData;

    public ZiXuViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * When useCache is true, the repository can emit a cached response and then a network one, so
     * this LiveData may be set twice in a row.
     */
    public void getNewsNav(boolean useCache) {
        addDisposable(mRepository.getNewsNav(useCache)
                .subscribeWith(new RxSubscriber<ZiXuType>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(ZiXuType data) {
                        // LiveData.setValue must run on the main thread, so the repository
                        // Flowable has to deliver its results there.
                        getNewsNavLiveDat().setValue(data);
                    }
                }));
    }

    public MutableLiveData<ZiXuType> getNewsNavLiveDat() {
        if (mNewsNavLiveDat == null) {
            mNewsNavLiveDat = new MutableLiveData<>();
        }
        return mNewsNavLiveDat;
    }

    /**
     * Each call replaces the value in the shared LiveData rather than appending to it. For
     * example, loading page 2 after page 1 leaves only page 2 in the LiveData.
     */
    public void getNoveltyList(HashMap<String, Object> param) {
        addDisposable(mRepository.getNoveltyList(param)
                .subscribeWith(new RxSubscriber<PageList<ZiXuListBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageList<ZiXuListBean> data) {
                        getNoveltyLiveData().setValue(data);
                    }
                }));
    }

    public MutableLiveData<PageList<ZiXuListBean>> getNoveltyLiveData() {
        if (mNoveltyLiveData == null) {
            mNoveltyLiveData = new MutableLiveData<>();
        }
        return mNoveltyLiveData;
    }

    public MutableLiveData<String> getNoveltyStateLiveData() {
        if (mCheckNoveltyLiveData == null) {
            mCheckNoveltyLiveData = new MutableLiveData<>();
        }
        return mCheckNoveltyLiveData;
    }


    /**
     * The operations on a new list, including the search
     *
     * @param param
     * @return
     */
    public MutableLiveData<PageList<ZiXuListBean>> getZinXuSearchList(HashMap<String, Object> param) {
        // A new LiveData is created per call, so the results of separate searches never mix. The
        // caller must observe the returned instance, which receives nothing if the request fails.
        // This subscriber takes no multiState arguments, unlike the one in getNoveltyList.
        MutableLiveData<PageList<ZiXuListBean>> liveData = new MutableLiveData<>();
        addDisposable(mRepository.getNoveltyList(param)
                .subscribeWith(new RxSubscriber<PageList<ZiXuListBean>>() {
                    @Override
                    public void onSuccess(PageList<ZiXuListBean> data) {
                        liveData.setValue(data);
                    }
                }));
        return liveData;
    }

    /**
     * Collection operation
     */
    public void requestNoveltyCollection(String id, int operation, String img, String title) {
        // The repository later adds userId and category 5 to this same map, so the request carries
        // id, operation, image, title, userId and category.
        HashMap<String, Object> param = putParams(id, operation);
        param.put("image", img);
        param.put("title", title);
        // The single operations subscribe with RxSubscriber(false), not the multiState form used
        // by the list calls.
        addDisposable(mRepository.requestNoveltyOperate(param)
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String data) {
                        getNoveltyStateLiveData().setValue(data);
                    }
                }));
    }

    /**
     * Only id and operation are set here; callers can add more entries to the returned map before
     * sending it.
     */
    private HashMap<String, Object> putParams(String id, int operation) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("operation", operation);
        return param;
    }


    /**
     * Novelty operation
     */
    public void requestNoveltyOperate(String id, int operation) {
        addDisposable(mRepository.requestNoveltyOperate(putParams(id, operation))
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String data) {
                        getNoveltyStateLiveData().setValue(data);
                    }
                }));
    }

    /**
     * Cancel a novelty operation
     */
    public void requestNoveltyOperateCancel(String id, int operation) {
        // Works like requestNoveltyOperate but on the cancel endpoint. Both write to the same
        // state LiveData, so a cancel result replaces an operate result.
        addDisposable(mRepository.requestNoveltyOperateCancel(putParams(id, operation))
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String data) {
                        getNoveltyStateLiveData().setValue(data);
                    }
                }));
    }

    /**
     * Share operation
     */
    public void shareDetails(String id, int operation) {
        // Reuses the operate endpoint and ignores the response string, so no LiveData changes.
        addDisposable(mRepository.requestNoveltyOperate(putParams(id, operation))
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String data) {
                    }
                }));
    }

    /**
     * Returns a fresh LiveData per call, like getZinXuSearchList, but subscribes with the
     * multiState subscriber that the navigation and list calls use.
     */
    public MutableLiveData<String> requestZiXuNav(String time) {
        MutableLiveData<String> liveDate = new MutableLiveData<>();
        addDisposable(mRepository.requestZiXuNav(time)
                .subscribeWith(new RxSubscriber<String>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(String data) {
                        liveDate.setValue(data);
                    }
                }));
        return liveDate;
    }

}
