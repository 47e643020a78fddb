/*
 * Lists novelty items and sends actions on them: operate, cancel an operation, collect and reply
 * to a comment. The action bodies take the current userId from getUserId and fix category to the
 * string "5", where DetailsRepository takes category from the caller for the same
 * requestDetailsSDF and requestDetailsSDFCancel calls. Operate and cancel append their own paths
 * to the base URL, while collect and reply use the caller's URL as the whole endpoint.
 */
package com.garrario.module_publish.repository;

import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_publish.PublishApi;

import io.reactivex.Flowable;

import java.util.HashMap;

public class NoveltyRepository extends AbsRepository {
    private PublishApi publishApi;

    public NoveltyRepository() {
        publishApi = createApiNet(PublishApi.class);
    }

    public Flowable<BaseResponse<PageRecordList<NoveltyListBean>>> requestNoveltyList(String url, HashMap<String, Object> param) {
        return publishApi.requestNoveltyList(url + "/yzn/api/cms/noveltyInfo/list", param)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> requestNoveltyOperate(String url, String id,int operation) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("userId", getUserId());
        param.put("category", "5");
        param.put("operation", operation);
        return publishApi.requestDetailsSDF(url +"/yzn/api/articleOperation/articleOperation", param)
                .compose(RxSchedulers.io_main());
    }
    /**
     * Builds the same body as requestNoveltyOperate; only the path and the API method differ.
     */
    public Flowable<BaseResponse<String>> requestNoveltyOperateCancel(String url, String id, int operation) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("userId", getUserId());
        param.put("category", "5");
        param.put("operation", operation);
        return publishApi.requestDetailsSDFCancel(url +"/yzn/api/articleOperation/articleCancelOperation", param)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unlike the other actions, this body carries no category; state is fixed to the string "5",
     * and commentId, replyuserId and pid are passed through as given, nulls included.
     */
    public Flowable<BaseResponse<String>> requestAddCommentReply(String url, String commentId, String replyuserId,String content,String pid) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("commentId", commentId);
        param.put("replyuserId", replyuserId);
        param.put("content", content);
        param.put("pid", pid);
        param.put("state", "5");
        param.put("userId", getUserId());
        return publishApi.requestAddCommentReply(url, param)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same fields as DetailsRepository.collectionDetails, but category is fixed to "5" and url is
     * used as the whole endpoint.
     */
    public Flowable<BaseResponse<String>> collectionDetails(String url, String id, int operation, String image, String title) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("userId", getUserId());
        param.put("category", "5");
        param.put("operation", operation);
        param.put("image", image);
        param.put("title", title);
        return publishApi.requestDetailsSDF(url, param)
                .compose(RxSchedulers.io_main());
    }
}
