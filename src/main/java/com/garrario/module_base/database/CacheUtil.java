/*
 * Caches API responses as JSON rows keyed by user and request, and wraps network Flowables with a
 * cache fallback. putToCache serialises with Gson and stores through CacheRecordDao, which keeps
 * only the newest row; getCache reads the first matching row, deletes it once older than a
 * lifetime, and returns it as a one-item or empty Flowable. cacheFirst emits the cached value
 * before the network reply, while netFirst uses the cache only when the request fails. Both read
 * the cache synchronously when called, not when subscribed.
 */
package com.garrario.module_base.database;

import com.blankj.utilcode.util.GsonUtils;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.http.rx.RxSchedulers;

import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class CacheUtil {

    public static final long TIME_HOUR = 1000 * 60 * 60;
    public static final long TIME_DAY = 1000 * 60 * 60 * 24;
    /**
     * Needs the long literal: 30 days is 2,592,000,000 ms, past int's 2,147,483,647, whereas a day
     * is 86,400,000 ms and fits.
     */
    public static final long TIME_MONTH = 1000L * 60 * 60 * 24 * 30;

    public void putToCache(String request, Object object){
        CacheRecord cacheRecord = new CacheRecord();
        cacheRecord.setUserid(UserNManager.getUserNManager().getUserId());
        cacheRecord.setRequest(request);
        String json = GsonUtils.toJson(object);
        cacheRecord.setResponse(json);
        cacheRecord.setTimestamp(new Date().getTime());
        CacheRecordDao.saveOrUpdateCache(cacheRecord);
    }

    public <T> Flowable<T> getCache(String request, Type clazz) {
        return getCache(request, clazz, TIME_DAY);
    }

    public <T> Flowable<T> getCache(String request, Type clazz, long timeLife) {
        List<CacheRecord> recordList = CacheRecordDao.queryCache(UserNManager.getUserNManager().getUserId(), request);
        if (recordList != null && recordList.size() > 0) {
            CacheRecord record = recordList.get(0);
            long now = new Date().getTime();
            // Example with the default one-day life: a row stored 25 hours ago is 90,000,000 ms
            // old, above 86,400,000, so it is deleted and nothing is emitted.
            if (now - record.getTimestamp() > timeLife) {
                //缓存过期
                record.delete();
            } else {
                String response = record.getResponse();
                try {
                    // A parse failure is logged and falls through to the empty Flowable, so
                    // callers see a miss rather than an error.
                    return Flowable.just(GsonUtils.fromJson(response, clazz));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return Flowable.empty();
    }

    private static CacheUtil cacheUtil = new CacheUtil();

    public static CacheUtil getInstance() {
        return cacheUtil;
    }

    /**
     * 从网络或者缓存获取 对新
     */
    public static <T> Flowable<BaseResponse<T>> cacheFirst(String request, Flowable<BaseResponse<T>> api, Type clazz) {
        // The cached value, if any, comes first and the network reply second; distinct drops a
        // later item whose toString equals an earlier one's, so whether an unchanged reply is
        // suppressed depends on BaseResponse.toString.
        return Flowable.concat(CacheUtil.getInstance().getCache(request, clazz), api
                .compose(RxSchedulers.io_main())
                .map(response -> {
                    //请求成功时写入缓存
                    if (response.isSuccess()) {
                        getInstance().putToCache(request, response);
                    }
                    return response;
                })
        ).distinct(BaseResponse::toString);
    }

    /**
     * 先从网络获取，错误的话从缓存
     */
    public static <T> Flowable<BaseResponse<T>> netFirst(String request, Flowable<BaseResponse<T>> api, Type clazz) {
        Flowable<BaseResponse<T>> cache = CacheUtil.getInstance().getCache(request, clazz);
        return api.compose(RxSchedulers.io_main())
                .map(response -> {
                    //请求成功时写入缓存
                    if (response.isSuccess()) {
                        getInstance().putToCache(request, response);
                    }
                    return response;
                })
                .onErrorResumeNext((Throwable throwable) -> cache.switchIfEmpty(new Publisher<BaseResponse<T>>() {
                    @Override
                    public void subscribe(Subscriber<? super BaseResponse<T>> subscriber) {
                        // Reached only when the request failed and the cache held nothing; passes
                        // on the network error so subscribers still get onError.
                        subscriber.onError(throwable);
                    }
                }));

    }
}
