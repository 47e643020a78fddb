/*
 * Builds parameter maps for comment, reply and like endpoints, sends them through PublishApi, and
 * switches results to the main thread with RxSchedulers.io_main. Each call takes host as the full
 * request target, so the caller picks the endpoint. Most calls add the logged-in user's id from
 * getUserId, while the two delete calls send the user id passed in.
 */
package com.garrario.module_publish.repository;

import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_publish.PublishApi;
import com.garrario.module_publish.entity.SingleComment;
import com.garrario.module_publish.entity.UserBean;
import com.garrario.module_publish.entity.comment.CommentBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class CommentRepository extends AbsRepository {
    private PublishApi publishApi = createApiNet(PublishApi.class);

    //获取当前评论的全部回复
    public Flowable<BaseResponse<SingleComment>> getSingleCommentAllReply(String host, String userId, int page, String state) {
        HashMap<String, Object> map = new HashMap<>();
        // The parameter named userId goes out as the target id and state as category; the current
        // user goes under userId.
        map.put("id", userId);
        map.put("category", state);
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        map.put("userId", getUserId());
        return publishApi.getSingleCommentAllReply(host, map).compose(RxSchedulers.io_main());
    }

    //删除评论回复
    public Flowable<BaseResponse<String>> requestDeleteCommentReply(String host, String userId, String state, String commentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // state is sent under commentId and commentId under id.
        map.put("commentId", state);
        map.put("id", commentId);
        return publishApi.requestDeleteCommentReply(host, map).compose(RxSchedulers.io_main());
    }

    //普通点赞
    public Flowable<BaseResponse<String>> requestCommentZan(String host, String userId, String state) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("id", userId);
        map.put("category", state);
        return publishApi.requestCommentZan(host, map).compose(RxSchedulers.io_main());
    }

    //取消点赞
    public Flowable<BaseResponse<String>> requestCommentZanCancel(String host, String userId, String state) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        // Unlike the like call, the cancel sends state under "state" rather than "category".
        map.put("state", state);
        map.put("id", userId);
        return publishApi.requestCommentZanCancel(host, map).compose(RxSchedulers.io_main());
    }

    //回复点赞
    public Flowable<BaseResponse<String>> requestReplyZan(String host, String userId, String state) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("id", userId);
        map.put("category", state);
        return publishApi.requestReplyZan(host, map).compose(RxSchedulers.io_main());
    }

    //回复取消
    public Flowable<BaseResponse<String>> requestReplyZanCancel(String host, String commentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        // A reply-like cancel sends no category.
        map.put("id", commentId);
        return publishApi.requestReplyZanCancel(host, map).compose(RxSchedulers.io_main());
    }


    /***
     * 添加评论回复
     * @param id 评论id
     * @param userId 需要回复的用户id
     * @param state 回复内容
     * */
    public Flowable<BaseResponse<String>> requestAddCommentReply(String host, String id, String userId,
                                                                 String state, String pid, String category) {
        // id goes to commentId, userId to replyuserId, and state is sent as the reply content; pid
        // and category pass through unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", id);
        map.put("replyuserId", userId);
        map.put("content", state);
        map.put("pid", pid);
        map.put("category", category);
        map.put("userId", getUserId());
        return publishApi.requestAddCommentReply(host, map).compose(RxSchedulers.io_main());
    }

    /***
     * 删除评论
     * @param id 用户id
     * @param commentId 评论id
     * @param userId 详情id  动态id
     * */
    public Flowable<BaseResponse<String>> requestDeleteComment(String host, String id, String commentId, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        // id is sent as the acting user, commentId as id, and userId as noveltyId.
        map.put("userId", id);
        map.put("id", commentId);
        map.put("noveltyId", userId);
        return publishApi.requestDeleteComment(host, map).compose(RxSchedulers.io_main());
    }

    /**
     * 获取评论
     */
    public Flowable<BaseResponse<PageRecordList<CommentBean>>> requestDetailsComment(String host, String id,
                                                                                     String state, int
                                                                                             pageIndex) {
        // The map comes from the base class's getCommentMap, built from id, state and the page
        // index.
        return publishApi.requestDetailsComment(host, getCommentMap(id, state, pageIndex))
                .compose(RxSchedulers.io_main());
    }

    /**
     * 获取点赞
     *
     * @param host 路径;
     * @param id   id
     */
    public Flowable<BaseResponse<List<UserBean>>> requestDetailsLike(String host, String id, String state) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", getUserId());
        map.put("category", state);
        // A single request for page 1 with up to 100 entries, so the like list has no paging.
        map.put("pageSize", 100);
        map.put("pageIndex", 1);
        return publishApi.requestDetailsLike(host, map).compose(RxSchedulers.io_main());
    }

}
