/*
 * Builds request bodies for the publish detail screens and returns each call as an RxJava
 * Flowable, using the one PublishApi instance made in the constructor. Write actions (comment,
 * collect, confirm, cancel) add the current user id from getUserId to the caller's fields and go
 * straight to the network. Detail reads build a string key from the endpoint plus the id, or plus
 * the JSON of the request map. They pass that key, the network Flowable and a full generic Type to
 * CacheUtil, so a stored response can be found again under the same key. getZiXuDetail does the
 * same work by hand with concat, map and distinct instead of cacheFirst.
 */
package com.garrario.module_publish.repository;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.CacheUtil;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_publish.PublishApi;
import com.garrario.module_publish.entity.ActivityDetailsBean;
import com.garrario.module_publish.entity.NewsInfoBean;
import com.garrario.module_publish.entity.WonderReviewBean;
import com.garrario.module_publish.entity.ZiXuDetailsBean;

import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class DetailsRepository extends AbsRepository {
    /**
     * API proxy obtained once from createApiNet and shared by every method.
     */
    private PublishApi publishApi;

    public DetailsRepository() {
        publishApi = createApiNet(PublishApi.class);
    }


    /**
     * The caller's url is used as the whole endpoint, with no path appended; userId is read from
     * getUserId on each call rather than kept in a field.
     */
    public Flowable<BaseResponse<String>> requestAddCommentDetails(String url, String answerId, String content, String category) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("answerId", answerId);
        param.put("userId", getUserId());
        param.put("category", category);
        param.put("content", content);
        return publishApi.requestAddCommentDetails(url, param)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same API method as confirmSDFDetails, but the body also carries image and title; operation
     * is passed through unchanged.
     */
    public Flowable<BaseResponse<String>> collectionDetails(String url, String id, String category, int operation, String image, String title) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("userId", getUserId());
        param.put("category", category);
        param.put("operation", operation);
        param.put("image", image);
        param.put("title", title);
        return publishApi.requestDetailsSDF(url, param)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> confirmSDFDetails(String url, String id, String category, int operation) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("userId", getUserId());
        param.put("category", category);
        param.put("operation", operation);
        return publishApi.requestDetailsSDF(url, param)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Counterpart of confirmSDFDetails: the body is identical, but it is posted through
     * requestDetailsSDFCancel.
     */
    public Flowable<BaseResponse<String>> cancelSDFDetails(String url, String id, String category, int operation) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("userId", getUserId());
        param.put("category", category);
        param.put("operation", operation);
        return publishApi.requestDetailsSDFCancel(url, param)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 活动详情
     */
    public Flowable<BaseResponse<ActivityDetailsBean>> getActivityDetail(String baseUrl, String id) {
        HashMap<String, Object> map = new HashMap<>();
        // Long.valueOf throws NumberFormatException for a null or non-numeric id before any
        // request or cache lookup; only this method sends the id as a number, while the other
        // detail methods send it as a string.
        map.put("id", Long.valueOf(id));
        map.put("userId", getUserId());
        String realUrl = baseUrl + "/yzn/api/cms/ActivityApiClient/activityDetail";
        // The cache key is the endpoint followed by the JSON of the body, so each combination of
        // id and user gets its own entry.
        String newUrl = realUrl + GsonUtils.toJson(map);
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResponse<ActivityDetailsBean>, which a plain class literal would lose to erasure.
        Type baseResponseType = new TypeToken<BaseResponse<ActivityDetailsBean>>() {
        }.getType();
        // Unlike the write methods, the network Flowable is not composed with RxSchedulers.io_main
        // here before it is handed to cacheFirst.
        return CacheUtil.cacheFirst(newUrl, publishApi.getActivityDetail(realUrl, map), baseResponseType);
    }

    public Flowable<BaseResponse<NewsInfoBean>> getNewsDetail(String baseUrl, String id) {

        String realUrl = baseUrl + "/yzn/api/cms/news/getDetails";
        // The key is the endpoint with the id appended directly, e.g. id "15" gives a key ending
        // in getDetails15; no userId is part of it, so all users share the entry.
        String newUrl = realUrl + id;
        Type baseResponseType = new TypeToken<BaseResponse<NewsInfoBean>>() {
        }.getType();
        return CacheUtil.cacheFirst(newUrl, publishApi.getNewsDetail(realUrl, id), baseResponseType);
    }

    public Flowable<BaseResponse<NoveltyListBean>> getNoveltyDetail(String baseUrl, String id) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("userId", getUserId());
        // baseUrl is used as the whole endpoint, with no path appended, and the key is that URL
        // plus the JSON of id and userId.
        String newUrl = baseUrl + GsonUtils.toJson(param);
        Type baseResponseType = new TypeToken<BaseResponse<NoveltyListBean>>() {
        }.getType();
        return CacheUtil.cacheFirst(newUrl, publishApi.getNoveltyDetail(baseUrl, param), baseResponseType);
    }

    public Flowable<BaseResponse<ZiXuDetailsBean>> getZiXuDetail(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", getUserId());
        // This is a fixed relative path with no base URL; getZiXuDetail(map) takes no URL, so the
        // path only serves as the cache key prefix.
        String url = "/pd/api/InformationClient/specific";
        String newUrl = url + GsonUtils.toJson(map);
        Type type = new TypeToken<BaseResponse<ZiXuDetailsBean>>() {
        }.getType();
        // concat emits from the cache source first and subscribes to the network call only after
        // the cache source completes, so the cached response, if any, arrives before the fresh
        // one.
        return Flowable.concat(
                CacheUtil.getInstance().getCache(newUrl, type),
                publishApi.getZiXuDetail(map).compose(RxSchedulers.io_main())
        )
                .compose(RxSchedulers.io_main())
                .map(response -> {
                    // cache successful responses under the request key
                    if (response.isSuccess()) {
                        // Every successful item is written back, including the one that just came
                        // from the cache, so the entry ends up holding the last successful
                        // response.
                        CacheUtil.getInstance().putToCache(newUrl, response);
                    }
                    // The item is returned unchanged; the distinct that follows remembers each
                    // toString value in the stream and drops a network response whose toString
                    // equals the cached one, so an unchanged result reaches the subscriber once.
                    return response;
                })
                .distinct(BaseResponse::toString);
    }

    /**
     * Not cached; the result body is typed as a raw List.
     */
    public Flowable<BaseResponse<List>> postCancelRegistration(String baseUrl, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", getUserId());
        return publishApi.postCancelRegistration(baseUrl + "/yzn/api/cms/ActivityApiClient/activityCancelRegistration", map)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 精彩回顾详情
     */
    public Flowable<BaseResponse<WonderReviewBean>> postWonderfulReviewInfo(String baseUrl, long reviewId) {
        String realUrl = baseUrl + "/yzn/api/cms/ActivityApiClient/activityReviewDetail";
        // The key appends reviewId with no separator, e.g. reviewId 7 gives a key ending in
        // activityReviewDetail7; like getNewsDetail, the key has no userId.
        String uniqueUrl = realUrl + reviewId;
        Type baseResponseType = new TypeToken<BaseResponse<WonderReviewBean>>() {
        }.getType();
        return CacheUtil.cacheFirst(uniqueUrl, publishApi.postWonderfulReviewInfo(realUrl, reviewId), baseResponseType);
    }
}
