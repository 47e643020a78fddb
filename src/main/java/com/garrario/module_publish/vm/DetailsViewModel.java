/*
 * Loads detail records for news, activities, ZiXu and novelty items, sends like, collect, share
 * and comment actions, and reports each response through a LiveData. Each request method builds or
 * takes an endpoint, calls DetailsRepository, subscribes an RxSubscriber and registers it with
 * addDisposable, and the subscriber's onSuccess pushes the result into the matching LiveData. Like
 * and collect share one state code: 0 routes to the collect LiveData, 1 to the like LiveData.
 * Later requests of the same kind overwrite the previous value.
 */
package com.garrario.module_publish.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_publish.entity.ActivityDetailsBean;
import com.garrario.module_publish.entity.NewsInfoBean;
import com.garrario.module_publish.entity.WonderReviewBean;
import com.garrario.module_publish.entity.ZiXuDetailsBean;
import com.garrario.module_publish.repository.DetailsRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description  : DetailsViewModel。</p>
 */
public class DetailsViewModel extends AbsViewModel<DetailsRepository> {

    /**
     * Each holder below stays null until its getter first runs; the getter then creates it once,
     * so observers and onSuccess callbacks refer to the same instance.
     */
    private MutableLiveData<ZiXuDetailsBean> ziXuDetailLiveData;
    private MutableLiveData<NewsInfoBean> newsDetailLiveData;
    private MutableLiveData<ActivityDetailsBean> activityDetailLiveData;
    /**
     * Receives the response string of like and unlike requests, those issued with state 1.
     */
    private MutableLiveData<String> likeLiveData;
    /**
     * Receives the response string of collect and uncollect requests, those issued with state 0.
     */
    private MutableLiveData<String> collectLiveData;
    private MutableLiveData<NoveltyListBean> noveltyDetailLiveData;

    private MutableLiveData<WonderReviewBean> reviewInfoLiveData;
    /**
     * Holds the result of requestAddCommentDetails; an empty response is posted here as an empty
     * string.
     */
    private MutableLiveData<String> discussResultLiveData;


    public DetailsViewModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<ZiXuDetailsBean> getZiXuDetailLiveData() {
        if (ziXuDetailLiveData == null) {
            ziXuDetailLiveData = new MutableLiveData<>();
        }
        return ziXuDetailLiveData;
    }

    public MutableLiveData<NewsInfoBean> getNewsDetailLiveData() {
        if (newsDetailLiveData == null) {
            newsDetailLiveData = new MutableLiveData<>();
        }
        return newsDetailLiveData;
    }

    public MutableLiveData<ActivityDetailsBean> getActivityDetailLiveData() {
        if (activityDetailLiveData == null) {
            activityDetailLiveData = new MutableLiveData<>();
        }
        return activityDetailLiveData;
    }

    public MutableLiveData<String> getLikeLiveData() {
        if (likeLiveData == null) {
            likeLiveData = new MutableLiveData();
        }
        return likeLiveData;
    }

    public MutableLiveData<String> getCollectLiveData() {
        if (collectLiveData == null) {
            collectLiveData = new MutableLiveData<>();
        }
        return collectLiveData;
    }

    public MutableLiveData<NoveltyListBean> getNoveltyDetailLiveData() {
        if (noveltyDetailLiveData == null) {
            noveltyDetailLiveData = new MutableLiveData();
        }
        return noveltyDetailLiveData;
    }

    public MutableLiveData<WonderReviewBean> getReviewInfoLiveData() {
        if (reviewInfoLiveData == null) {
            reviewInfoLiveData = new MutableLiveData<>();
        }
        return reviewInfoLiveData;
    }

    /**
     * Has no get prefix, unlike the other getters, but creates and returns discussResultLiveData
     * lazily in the same way.
     */
    public MutableLiveData<String> discussDetailsLiveData(){
        if(discussResultLiveData == null){
            discussResultLiveData = new MutableLiveData<>();
        }
        return discussResultLiveData;
    }

    /**
     * 获取资讯详情
     *
     * @param id
     */
    public void getNewsDetail(String id) {
        // The host from getHost is sent with the id, and the subscriber gets the "multiState" tag
        // and this view model.
        addDisposable(mRepository
                .getNewsDetail(getHost(), id)
                .subscribeWith(new RxSubscriber<NewsInfoBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(NewsInfoBean bean) {
                        getNewsDetailLiveData().setValue(bean);
                    }
                })
        );
    }

    /**
     * 获取活动详情
     *
     * @param id
     * @param userID
     */
    public void getActivityDetail(String id, String userID) {
        addDisposable(mRepository
                .getActivityDetail(id, userID)
                .subscribeWith(new RxSubscriber<ActivityDetailsBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(ActivityDetailsBean bean) {
                        getActivityDetailLiveData().setValue(bean);
                    }
                })
        );
    }

    /**
     * 获取自讯详情
     *
     * @param id
     */
    public void getZiXuDetail(String id) {
        addDisposable(mRepository
                .getZiXuDetail(id)
                .subscribeWith(new RxSubscriber<ZiXuDetailsBean>() {
                    @Override
                    public void onSuccess(ZiXuDetailsBean bean) {
                        getZiXuDetailLiveData().setValue(bean);
                    }
                })
        );
    }

    /**
     * 点赞/收藏
     *
     * @param articleId
     */
    public void confirmSDFDetails(String articleId, String userId, int state, String articleTitle, String articleUrl) {
        // The endpoint depends on isPrivate(): the private setup posts to the /yzn article
        // operation path, otherwise to the /pd ApiUserCommentClient path, both under the same
        // host.
        String HOST = getHost();
        String url = "";
        if (isPrivate()) {
            url = HOST + "/yzn/api/articleOperation/articleOperation";
        } else {
            url = HOST + "/pd/api/org/ApiUserCommentClient/articleOperation";
        }
        Flowable flowable;
        RxSubscriber subscriber;
        // State 0 (collect) goes through collectionDetails, which also sends the article title and
        // URL; every other state uses confirmSDFDetails with only id, user and state.
        if (state == 0) {
            flowable = mRepository.collectionDetails(url, articleId, userId, state, articleTitle, articleUrl);
            // Both subscribers route by the captured state: 0 updates the collect LiveData, 1 the
            // like LiveData, and any other value updates neither.
            subscriber = new RxSubscriber<String>(false) {
                @Override
                public void onSuccess(String str) {
                    if (state == 0) {
                        getCollectLiveData().setValue(str);
                    } else if (state == 1) {
                        getLikeLiveData().setValue(str);
                    }
                }
            };
        } else {
            flowable = mRepository.confirmSDFDetails(url, articleId, userId, state);
            subscriber = new RxSubscriber<String>(false) {
                @Override
                public void onSuccess(String str) {
                    if (state == 0) {
                        getCollectLiveData().setValue(str);
                    } else if (state == 1) {
                        getLikeLiveData().setValue(str);
                    }
                }
            };
        }
        // flowable and subscriber are raw types, so the result of subscribeWith has to be cast to
        // Disposable before it can be registered.
        addDisposable((Disposable) flowable.subscribeWith(subscriber)
        );
    }

    /**
     * 取消点赞/取消收藏
     *
     * @param articleId
     */
    public void cancelSDFDetails(String articleId, String userId, int state) {
        // Picks the endpoint the same way as confirmSDFDetails but with the articleCancelOperation
        // path; the response is routed by state exactly as there, 0 to collect and 1 to like.
        String HOST = getHost();
        String url = "";
        if (isPrivate()) {
            url = HOST + "/yzn/api/articleOperation/articleCancelOperation";
        } else {
            url = HOST + "/pd/api/org/ApiUserCommentClient/articleCancelOperation";
        }
        addDisposable(mRepository
                .cancelSDFDetails(url, articleId, userId, state)
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String str) {
                        if (state == 0) {
                            getCollectLiveData().setValue(str);
                        } else if (state == 1) {
                            getLikeLiveData().setValue(str);
                        }
                    }
                })
        );
    }

    /**
     * 资讯/活动/自讯 点赞/分享/收藏/通知统计
     *
     * @param articleId
     */
    public void shareDetails(String articleId, String userId, int state) {
        // Calls the same operation endpoint as confirmSDFDetails, without title or URL; onSuccess
        // is empty, so the response updates no LiveData.
        String HOST = getHost();
        String url = "";
        if (isPrivate()) {
            url = HOST + "/yzn/api/articleOperation/articleOperation";
        } else {
            url = HOST + "/pd/api/org/ApiUserCommentClient/articleOperation";
        }
        addDisposable(mRepository
                .confirmSDFDetails(url, articleId, userId, state)
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String str) {
                    }
                })
        );
    }


    /**
     * 获取全球资讯详情
     *
     * @param id
     */
    public void getNoveltyDetail(String domain,String id) {
        String url;
        // The /pd path is chosen only when domain equals URL.URL_PUBLIC_GLOBAL exactly; any other
        // domain gets the /yzn path. domain must be non-null because equals is called on it.
        if(domain.equals(URL.URL_PUBLIC_GLOBAL)){
            url = domain+"/pd/api/cms/noveltyInfo/getDetails";
        }else {
            url = domain + "/yzn/api/cms/noveltyInfo/getDetails";
        }
        addDisposable(mRepository
                .getNoveltyDetail(url,id)
                .subscribeWith(new RxSubscriber<NoveltyListBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(NoveltyListBean bean) {
                        getNoveltyDetailLiveData().setValue(bean);
                    }
                })
        );
    }


    /**
     * 上报精彩点评
     *
     * @param articleID
     * @param wonderId
     */
    public void postWonderfulReviewInfo(String articleID, long wonderId) {
        addDisposable(mRepository
                .postWonderfulReviewInfo(articleID, wonderId)
                .subscribeWith(new RxSubscriber<WonderReviewBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(WonderReviewBean bean) {
                        getReviewInfoLiveData().setValue(bean);
                    }
                })
        );
    }

    /**
     * 取消报名
     *
     * @param activityId
     * @param userId
     */
    public MutableLiveData<List> postCancelRegistration(String activityId, String userId) {
        // A new LiveData is created on each call and returned at once; it stays without a value
        // until the request completes, so the caller must observe the returned instance.
        MutableLiveData mutableLiveData = new MutableLiveData<List>();
        addDisposable(mRepository
                .postCancelRegistration(activityId, userId)
                .subscribeWith(new RxSubscriber<List>() {
                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                        mutableLiveData.setValue(new ArrayList<WonderReviewBean>());
                    }

                    @Override
                    public void onSuccess(List list) {
                        mutableLiveData.setValue(list);
                    }
                })
        );
        return mutableLiveData;
    }

    /**
     * 活动、资讯、快讯、光前预告评论接口
     * @param comments
     * @param articleId
     * @param organId
     */
    public void requestAddCommentDetails(String domain,String articleId,String comments,String organId){
        String url;
        // Uses the same domain test as getNoveltyDetail: URL.URL_PUBLIC_GLOBAL selects the /pd
        // comment endpoint, any other domain the /yzn CMS one; domain must be non-null.
        if(domain.equals(URL.URL_PUBLIC_GLOBAL)){
            url = domain+"/pd/api/org/ApiUserCommentClient/insertComment";
        }else {
            url = domain + "/yzn/api/cms/comment/insertComment";
        }
        addDisposable(mRepository
                .requestAddCommentDetails(url,articleId,comments,organId)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    protected void onEmpty() {
                        // Posting an empty string on an empty result lets observers react to
                        // completion even when the server returns no data.
                        super.onEmpty();
                        discussDetailsLiveData().setValue("");
                    }

                    @Override
                    public void onSuccess(String str) {
                        discussDetailsLiveData().setValue(str);
                    }
                })
        );
    }
}
