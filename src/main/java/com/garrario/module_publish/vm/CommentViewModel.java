/*
 * Drives comment features on a detail page: liking and unliking comments and replies, loading
 * comment pages, reply sets and the users who liked an item, and adding or deleting comments and
 * replies. Most request methods build an endpoint from getHost(), taking a /yzn/ path when
 * isPrivate() is true and a /pd/ path otherwise, then call the matching repository method and
 * register the subscription with addDisposable. Results land in lazily created MutableLiveData
 * fields that the UI reads through the accessors at the bottom. Like and unlike results share one
 * LiveData per level.
 */
package com.garrario.module_publish.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_publish.entity.SingleComment;
import com.garrario.module_publish.entity.UserBean;
import com.garrario.module_publish.entity.comment.CommentBean;
import com.garrario.module_publish.repository.CommentRepository;

import java.util.List;

/**
 * 描述  详情comment  VM
 * <p>
 */
public class CommentViewModel extends AbsViewModel<CommentRepository> {

    /**
     * 请求评论点赞
     *
     * @param commentId
     * @param userId
     * @param like
     */
    public void requestCommentZan(String commentId, String userId, int like) {
        // A server payload is published as-is. An empty response with code 200 instead publishes
        // the locally computed count, so with like at 5 the observer receives "6". An empty
        // response with any other code leaves singleCommentZanLiveData unchanged.
        String host = getHost();
        String api = isPrivate() ? host + "/yzn/api/cms/comment/commentLike"
                : host + "/pd/api/org/ApiUserCommentClient/commentLike";
        addDisposable(mRepository.requestCommentZan(api, commentId, userId).subscribeWith(
                new RxSubscriber<String>(
                        "single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(String data) {
                        singleCommentZanLiveData().setValue(data);
                    }

                    @Override
                    protected void onEmpty(int code) {
                        super.onEmpty(code);
                        if (200 == code) {
                            singleCommentZanLiveData().setValue(String.valueOf(like + 1));
                        }
                    }

                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                    }
                }));
    }

    /**
     * 请求评论取消点赞
     *
     * @param commentId
     * @param userId
     * @param like
     */
    public void requestCommentZanCancel(String commentId, String userId, int like) {
        // Mirrors requestCommentZan, but an empty 200 response publishes like minus one, so 5
        // becomes "4". It writes to the same LiveData as the like request, so observers tell the
        // two apart only by the value.
        String host = getHost();
        String api = isPrivate() ? host + "/yzn/api/cms/comment/commentCancelLike"
                : host + "/pd/api/org/ApiUserCommentClient/commentCancelLike";
        addDisposable(mRepository.requestCommentZanCancel(api, commentId, userId)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(String data) {
                        singleCommentZanLiveData().setValue(data);
                    }

                    @Override
                    protected void onEmpty(int code) {
                        super.onEmpty(code);
                        if (200 == code) {
                            singleCommentZanLiveData().setValue(String.valueOf(like - 1));
                        }
                    }

                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                    }
                }));
    }

    /**
     * 请求二级评论点赞
     *
     * @param commentId
     * @param replyId
     * @param like
     */
    public void requestReplyZan(String commentId, String replyId, int like) {
        // Reply-level like: the subscriber gets no tag or view model, unlike the comment-level
        // one, and results go to singleReplyZanLiveData. An empty 200 response with like at 2
        // publishes "3".
        String host = getHost();
        String api = isPrivate() ? host + "/yzn/api/cms/comment/commentReplyLike"
                : host + "/pd/api/org/ApiUserCommentClient/commentReplyLike";
        addDisposable(mRepository.requestReplyZan(api, commentId, replyId).subscribeWith(
                new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        singleReplyZanLiveData().setValue(data);
                    }

                    @Override
                    protected void onEmpty(int code) {
                        super.onEmpty(code);
                        if (200 == code) {
                            singleReplyZanLiveData().setValue(String.valueOf(like + 1));
                        }
                    }

                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                    }
                }));
    }

    /**
     * 请求二级评论取消点赞
     *
     * @param commentId
     * @param like
     */
    public void requestReplyZanCancel(String commentId, int like) {
        // Only the comment id reaches the repository here. On an empty 200 response, like minus
        // one goes into singleReplyZanLiveData.
        String host = getHost();
        String api = isPrivate() ? host + "/yzn/api/cms/comment/commentReplyCancelLike"
                : host + "/pd/api/org/ApiUserCommentClient/commentReplyCancelLike";
        addDisposable(mRepository.requestReplyZanCancel(api, commentId).subscribeWith(
                new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        singleReplyZanLiveData().setValue(data);
                    }

                    @Override
                    protected void onEmpty(int code) {
                        super.onEmpty(code);
                        if (200 == code) {
                            singleReplyZanLiveData().setValue(String.valueOf(like - 1));
                        }
                    }

                    // Overridden without calling super, so the base no-code empty handling does
                    // not run for this request.
                    @Override
                    protected void onEmpty() {
                    }
                }));
    }

    /**
     * 评论列表
     *
     * @param code
     * @param infoId
     * @param pId
     * @param page
     */
    public void requestDetailsComment(String code, String infoId, String pId, int page) {
        // Branches on the host passed in as code rather than on isPrivate(): if it equals
        // URL.URL_PUBLIC_GLOBAL, the /pd/ path is used, otherwise the /yzn/ path. code must be
        // non-null because equals is called on it.
        String api = code.equals(URL.URL_PUBLIC_GLOBAL) ? code + "/pd/api/org/ApiUserCommentClient/getComment"
                : code + "/yzn/api/cms/comment/getComment";
        addDisposable(mRepository.requestDetailsComment(api, infoId, pId, page).subscribeWith(
                new RxSubscriber<PageRecordList<CommentBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<CommentBean> pageRecordList) {
                        getDetailDiscussListLiveData().setValue(pageRecordList);
                    }
                }));
    }

    /**
     * 点赞用户列表
     *
     * @param infoId
     * @param userId
     */
    public void requestDetailsLike(String infoId, String userId) {
        // Picks its path by comparing the host with URL.URL_PUBLIC_GLOBAL, as the comment list
        // does. Its private path sits under /yzn/api/articleOperation instead of the comment
        // client.
        String host = getHost();
        String api = host.equals(URL.URL_PUBLIC_GLOBAL) ? host + "/pd/api/org/ApiUserCommentClient/listPraiseUser"
                : host + "/yzn/api/articleOperation/listPraiseUser";
        addDisposable(mRepository.requestDetailsLike(api, infoId, userId).subscribeWith(
                new RxSubscriber<List<UserBean>>() {
                    @Override
                    public void onSuccess(List<UserBean> userBeans) {
                        detailsLikeListLiveData().setValue(userBeans);
                    }
                }));
    }

    /**
     * 删除评论
     *
     * @param commentId
     * @param deleteId
     */
    public void requestDeleteComment(String commentId, String deleteId, String userId) {
        String host = getHost();
        String api = isPrivate() ? host + "/yzn/api/cms/comment/removeUserComment"
                : host + "/pd/api/org/ApiUserCommentClient/removeUserComment";

        // An empty response sets the removal LiveData to null, while reply removal below sets an
        // empty string, so each observer must check for its own marker.
        addDisposable(mRepository.requestDeleteComment(api, commentId, deleteId, userId).subscribeWith(
                new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        getCommentRemoveLiveData().setValue(data);
                    }

                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                        getCommentRemoveLiveData().setValue(null);
                    }
                }));
    }

    /**
     * 删除二级评论
     *
     * @param commentId
     * @param deleteId
     */
    public void requestDeleteCommentReply(String commentId, String deleteId, String userId) {
        String host = getHost();
        String api = isPrivate() ? host + "/yzn/api/cms/comment/removeUserCommentReply"
                : host + "/pd/api/org/ApiUserCommentClient/removeUserCommentReply";

        addDisposable(mRepository.requestDeleteCommentReply(api, commentId, deleteId, userId)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        getReplyRemoveLiveData().setValue(data);
                    }

                    // Unlike the comment-removal subscriber, this onEmpty does not call super
                    // before publishing "".
                    @Override
                    protected void onEmpty() {
                        getReplyRemoveLiveData().setValue("");
                    }
                }));
    }

    /**
     * 添加评论或二级评论
     *
     * @param infoId
     * @param userId
     * @param replyToId
     * @param pid
     * @param content
     */
    public void requestAddCommentReply(String infoId, String userId, String replyToId, String pid, String content) {
        String host = getHost();
        String api = isPrivate() ? host + "/yzn/api/cms/comment/addUserCommentReply"
                : host + "/pd/api/org/ApiUserCommentClient/addUserCommentReply";
        // pid "0" marks a top-level comment and routes the result to getAddCommentLiveData(); any
        // other pid is a reply and goes to getAddReplyLiveData(). pid must be non-null because
        // equals is called on it. An empty response still notifies the chosen LiveData with "".
        RxSubscriber<String> rxSubscriber = new RxSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                (pid.equals("0") ? getAddCommentLiveData() : getAddReplyLiveData()).setValue(data);
            }

            @Override
            protected void onEmpty() {
                super.onEmpty();
                (pid.equals("0") ? getAddCommentLiveData() : getAddReplyLiveData()).setValue("");
            }
        };
        addDisposable(mRepository.requestAddCommentReply(api, infoId, userId, replyToId, pid, content).subscribeWith(rxSubscriber));
    }

    /**
     * 加载二级评论列表
     */
    public void getAllReply(String infoId, int pId, String userId) {
        // pId is an int here, while the add path takes pid as a string. The whole reply set
        // arrives as one SingleComment and replaces the previous value.
        String host = getHost();
        String url = isPrivate() ? host + "/yzn/api/cms/comment/getCommentReplyList"
                : host + "/pd/api/org/ApiUserCommentClient/getCommentReplyList";
        addDisposable(mRepository.getSingleCommentAllReply(url, infoId, pId, userId).subscribeWith(
                new RxSubscriber<SingleComment>() {
                    @Override
                    public void onSuccess(SingleComment list) {
                        getAllReplyLiveData().setValue(list);
                    }
                }));
    }

    /**
     * All nine fields stay null until their accessor is first called. The request callbacks always
     * go through the accessors, so none of them reads a field while it is still null.
     */
    private MutableLiveData<PageRecordList<CommentBean>> commentDiscussListLiveData;
    private MutableLiveData<List<UserBean>> likeListLiveData;
    private MutableLiveData<String> addCommentLiveData;
    private MutableLiveData<String> addReplyLiveData;
    private MutableLiveData<SingleComment> mAllReply;
    private MutableLiveData<String> mCommentRemoveLiveData;
    private MutableLiveData<String> mReplyRemoveLiveData;
    private MutableLiveData<String> commentZanLiveData;
    private MutableLiveData<String> replyZanLiveData;

    public CommentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 二级评论列表
     *
     * @return
     */
    public MutableLiveData<SingleComment> getAllReplyLiveData() {
        // Same pattern as every accessor below: the first call creates the LiveData and later
        // calls return that instance, so UI observers and request callbacks share it.
        mAllReply = (mAllReply == null ? new MutableLiveData<>() : mAllReply);
        return mAllReply;
    }

    /**
     * 评论添加
     *
     * @return
     */
    public MutableLiveData<String> getAddCommentLiveData() {
        addCommentLiveData = (addCommentLiveData == null ? new MutableLiveData<>() : addCommentLiveData);
        return addCommentLiveData;
    }

    /**
     * 二级评论添加
     *
     * @return
     */
    public MutableLiveData<String> getAddReplyLiveData() {
        addReplyLiveData = (addReplyLiveData == null ? new MutableLiveData<>() : addReplyLiveData);
        return addReplyLiveData;
    }

    /**
     * 评论删除
     *
     * @return
     */
    public MutableLiveData<String> getCommentRemoveLiveData() {
        mCommentRemoveLiveData = (mCommentRemoveLiveData == null ? new MutableLiveData<>() : mCommentRemoveLiveData);
        return mCommentRemoveLiveData;
    }

    /**
     * 二级评论删除
     *
     * @return
     */
    public MutableLiveData<String> getReplyRemoveLiveData() {
        mReplyRemoveLiveData = (mReplyRemoveLiveData == null ? new MutableLiveData<>() : mReplyRemoveLiveData);
        return mReplyRemoveLiveData;
    }


    /**
     * 评论计数
     *
     * @return
     */
    public MutableLiveData<String> singleCommentZanLiveData() {
        // Receives both like and unlike results for top-level comments, either the server string
        // or the computed count.
        commentZanLiveData = (commentZanLiveData == null ? new MutableLiveData<>() : commentZanLiveData);
        return commentZanLiveData;
    }

    /**
     * 二级评论计数
     *
     * @return
     */
    public MutableLiveData<String> singleReplyZanLiveData() {
        // Receives both like and unlike results for replies, in the same two forms as the comment
        // counter.
        replyZanLiveData = (replyZanLiveData == null ? new MutableLiveData<>() : replyZanLiveData);
        return replyZanLiveData;
    }

    public MutableLiveData<List<UserBean>> detailsLikeListLiveData() {
        likeListLiveData = (likeListLiveData == null ? new MutableLiveData<>() : likeListLiveData);
        return likeListLiveData;
    }

    public MutableLiveData<PageRecordList<CommentBean>> getDetailDiscussListLiveData() {
        commentDiscussListLiveData = (commentDiscussListLiveData == null ? new MutableLiveData<>() : commentDiscussListLiveData);
        return commentDiscussListLiveData;
    }
}
