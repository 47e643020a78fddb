/*
 * Wraps the news endpoints of NewsApi as Flowables composed with RxSchedulers.io_main(), adding
 * the current user id from the base repository to the requests that need it. The navigation call
 * can instead emit a cached response first and then the network one. Successful responses on that
 * path are written back into CacheUtil under one fixed key.
 */
package com.garrario.module_news.repository;

import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.CacheUtil;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.entity.news.ZiXuListBean;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_news.config.NewsApi;
import com.garrario.module_news.entity.ZiXuType;

import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.HashMap;

public class NewRepository extends AbsRepository {

    private NewsApi mNewsApi;

    public NewRepository() {
        mNewsApi = createApiNet(NewsApi.class);
    }

    /**
     * With useCache, the subscriber can receive two responses: the cached one, then the network
     * one. distinct keyed on toString drops the network response when its string form equals the
     * cached copy, so an unchanged result is delivered only once.
     */
    public Flowable<BaseResponse<ZiXuType>> getNewsNav(boolean useCache) {
        Type type = new TypeToken<BaseResponse<ZiXuType>>() {
        }.getType();
        // This key must match the one passed to putToCache below, or reads and writes would use
        // different cache entries.
        Flowable<BaseResponse<ZiXuType>> abCache = CacheUtil.getInstance().getCache("/pd/api/InformationClient/class", type);
        // getUserId() runs when this method is called, not when the Flowable is subscribed.
        Flowable<BaseResponse<ZiXuType>> remote = mNewsApi.getNewsNav(getUserId()).compose(RxSchedulers.io_main());
        if (!useCache) {
            return remote;
        }
        // Emit the cached copy first, then the network result; successful responses refresh the cache
        return Flowable.concat(abCache, remote).compose(RxSchedulers.io_main())
                .map(response -> {
                    if (response.isSuccess()) {
                        // Cached responses also pass through this map, so a successful cached copy
                        // is written back unchanged.
                        CacheUtil.getInstance().putToCache("/pd/api/InformationClient/class", response);
                    }
                    return response;
                })
                .distinct(BaseResponse::toString);
    }

    /**
     * param is passed through unchanged; unlike the operate calls, no user id is added here.
     */
    public Flowable<BaseResponse<PageList<ZiXuListBean>>> getNoveltyList(HashMap<String, Object> param) {
        return mNewsApi.getNoveltyList(param).compose(RxSchedulers.io_main());
    }

    //Novelty operation
    public Flowable<BaseResponse<String>> requestNoveltyOperate(HashMap<String, Object> param) {
        // This changes the caller's map: userId and category overwrite any existing entries, and
        // the same map object is then sent as the request.
        param.put("userId", getUserId());
        param.put("category", 5);
        return mNewsApi.requestNoveltyOperate(param).compose(RxSchedulers.io_main());
    }

    //Cancel a novelty operation
    public Flowable<BaseResponse<String>> requestNoveltyOperateCancel(HashMap<String, Object> param) {
        param.put("userId", getUserId());
        param.put("category", 5);
        return mNewsApi.requestNoveltyOperateCancel(param).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> requestZiXuNav(String time) {
        return mNewsApi.requestZiXuNav(getUserId(), time).compose(RxSchedulers.io_main());
    }

}
