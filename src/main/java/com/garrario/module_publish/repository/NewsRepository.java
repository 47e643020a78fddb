/*
 * A thin pass-through for news lists, search and category state. Each method appends one fixed
 * path to the caller's base URL, hands the caller's parameter map to PublishApi unchanged and
 * returns the Flowable after RxSchedulers.io_main(). No user id is added and nothing is cached
 * here, so paging, search terms and ids must already be in the map.
 */
package com.garrario.module_publish.repository;

import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_publish.PublishApi;
import com.garrario.module_publish.entity.NewsClassList;
import com.garrario.module_publish.entity.NewsInfoBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public class NewsRepository extends AbsRepository {
    /**
     * Obtained once from createApiNet in the constructor.
     */
    private PublishApi publishApi;

    public NewsRepository() {
        publishApi = createApiNet(PublishApi.class);
    }


    public Flowable<BaseResponse<NewsClassList>> requestClassList(String url, HashMap<String, Object> param) {
        return publishApi.requestClassList(url + "/yzn/api/cms/newsCategory/list", param)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<PageRecordList<NewsInfoBean>>> requestListNewsInfo(String url, HashMap<String, Object> param) {
        return publishApi.requestListNewsInfo(url + "/yzn/api/cms/news/list", param)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<PageRecordList<NewsInfoBean>>> requestSearch(String url, HashMap<String, Object> param) {
        return publishApi.requestSearch(url + "/yzn/api/cms/news/listSearch", param)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Posts to the newsCategory setState path, not a news path, with whatever state fields the
     * caller put in the map.
     */
    public Flowable<BaseResponse<String>> requestNewsStateUpdate(String url, HashMap<String, Object> param) {
        return publishApi.requestNewsStateUpdate(url + "/yzn/api/cms/newsCategory/setState", param)
                .compose(RxSchedulers.io_main());

    }

}
