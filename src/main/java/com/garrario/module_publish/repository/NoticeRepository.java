/*
 * Creates notices, lists them, fetches a single notice and uploads files, all through PublishApi.
 * Creation copies each field from NoticeCreateParam into a map and adds the current userId.
 * Listing forwards the caller's map, and the detail call builds its URL with the id as a query
 * parameter. None of the results are cached.
 */
package com.garrario.module_publish.repository;

import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_publish.PublishApi;
import com.garrario.module_publish.entity.NoticeBean;
import com.garrario.module_publish.entity.NoticeDetailBean;
import com.garrario.module_publish.entity.param.NoticeCreateParam;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class NoticeRepository extends AbsRepository {
    private PublishApi publishApi;

    public NoticeRepository() {
        publishApi = createApiNet(PublishApi.class);
    }


    /**
     * No base URL is taken, so the endpoint comes only from PublishApi; getter values are copied
     * as they are, and HashMap keeps null values as entries.
     */
    public Flowable<BaseResponse<String>> requestCreateNotice(NoticeCreateParam param) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeTitle", param.getNoticeTitle());
        map.put("publish", param.getPublish());
        map.put("noticeImage", param.getNoticeImage());
        map.put("noticeContent", param.getNoticeContent());
        map.put("groupState", param.getGroupState());
        map.put("orgName", param.getOrgName());
        map.put("orgId", param.getOrgId());
        map.put("communityId", param.getCommunityId());
        map.put("type", param.getType());
        map.put("userId", getUserId());
        return publishApi.requestCreateNotice(map).compose(RxSchedulers.io_main());
    }


    public Flowable<BaseResponse<PageRecordList<NoticeBean>>> requestNoticeList(String baseUrl, HashMap<String, Object> param) {
        return publishApi.requestNoticeList(baseUrl + "/yzn/api/cms/notice/list", param)
                .compose(RxSchedulers.io_main());

    }

    /**
     * 公告详情
     */
    public Flowable<BaseResponse<NoticeDetailBean>> requestNoticeDetail(String baseUrl,String id) {
        // The id is concatenated without URL encoding, so it must already be valid in a query
        // string; a null id becomes the text "null".
        return publishApi.requestNoticeDetail(baseUrl + "/yzn/api/cms/notice/getDetails" + "?id=" + id)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<String>>> uploadFiles(List<File> files) {
        // The list is turned into a request body by getFilesRequestBody from AbsRepository.
        return publishApi.uploadFiles(getFilesRequestBody(files))
                .compose(RxSchedulers.io_main());
    }

}
