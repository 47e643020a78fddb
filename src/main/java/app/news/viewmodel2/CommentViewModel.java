/*
 * Drives comment features: paging comments and replies, adding replies, liking and unliking
 * comments, listing users who praised an item, and removing comments. Each request method builds
 * its endpoint from a pd or yzn path and fills a map with the request fields, usually including
 * the current user's id from UserSession. It then subscribes a BaseSubscriber to the repository's
 * Flowable and hands it to addDisposable. Results reach the UI only through MutableLiveData
 * fields, which are created lazily by their getters or by the handler that first writes to them.
 * Liking and unliking fall back to a locally computed count when the server returns no data.
 */
package app.news.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.UserBean;
import com.garrario.module_publish.entity.comment.AllReplyOfSingleCommentBean;
import com.garrario.module_publish.entity.comment.CommentBean;

import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;
import app.net.subscriber.BaseSubscriber;
import app.org.UserSession;
import app.base.BaseViewModel;
import app.publish.remote.ActivityRepository;
import app.util.AppUtils;
import io.reactivex.Flowable;

public class CommentViewModel extends BaseViewModel<ActivityRepository> {
    public CommentViewModel(Application application) {
        super(application);
    }

    /**
     * Receives results of top-level replies, meaning those sent with pid "0"; see addReply.
     */
    public MutableLiveData<String> topReplyResult;

    public MutableLiveData<String> getTopReplyResult() {
        if (topReplyResult == null) {
            topReplyResult = new MutableLiveData<>();
        }
        return topReplyResult;
    }


    /**
     * Receives results of replies with any pid other than "0", including a null pid.
     */
    public MutableLiveData<String> subReplyResult;

    public MutableLiveData<String> getSubReplyResult() {
        if (subReplyResult == null) {
            subReplyResult = new MutableLiveData<>();
        }
        return subReplyResult;
    }

    /**
     * Has no getter. It is created inside loadCommentReplies' handler, so it stays null until the
     * first page arrives.
     */
    public MutableLiveData<AllReplyOfSingleCommentBean> singleCommentReplies;

    /**
     * Loads one page of replies to a comment, ten per page. pageIndex is sent unchanged, so its
     * starting value is whatever the server expects. Each page replaces the previous value instead
     * of being appended to it.
     */
    public void loadCommentReplies(String id, int pageIndex, String category) {
        String apiUrl = getApiPath();
        if (isCustomApiPath()) {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/cms/comment/getCommentReplyList");
        } else {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/cms/userComment/getCommentReplyList");

        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("category", category);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        Flowable<BaseResponse<AllReplyOfSingleCommentBean>> observable = AppUtils.applySchedulers(repository.api.getCommentReplies(apiUrl, map));
        BaseSubscriber<AllReplyOfSingleCommentBean> baseObserver = new BaseSubscriber<AllReplyOfSingleCommentBean>() {
            @Override
            public void onData(AllReplyOfSingleCommentBean result) {
                if (singleCommentReplies == null) {
                    singleCommentReplies = new MutableLiveData<>();
                }
                singleCommentReplies.setValue(result);
            }
        };
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * IncrementLikeCallback and DecrementLikeCallback publish to this field; likeComment and
     * cancelLikeComment use likeCount instead.
     */
    public MutableLiveData<String> likeCountSecondary;

    public MutableLiveData<String> getLikeCountSecondary() {
        if (likeCountSecondary == null) {
            likeCountSecondary = new MutableLiveData<>();
        }
        return likeCountSecondary;
    }

    /**
     * Receives the outcome of removeComment. An empty reply is published here as null, while the
     * reply results use the empty string in that case.
     */
    public MutableLiveData<String> removeResult;

    public MutableLiveData<String> getRemoveResult() {
        if (removeResult == null) {
            removeResult = new MutableLiveData<>();
        }
        return removeResult;
    }

    public MutableLiveData<PageRecordList<CommentBean>> commentPage;

    public MutableLiveData<PageRecordList<CommentBean>> getCommentPage() {
        if (commentPage == null) {
            commentPage = new MutableLiveData<>();
        }
        return commentPage;
    }

    /**
     * Filled by ClearValueCallback2: the empty string for an empty reply, the reply text
     * otherwise.
     */
    public MutableLiveData<String> replyErrorResult;

    public MutableLiveData<String> getReplyErrorResult() {
        if (replyErrorResult == null) {
            replyErrorResult = new MutableLiveData<>();
        }
        return replyErrorResult;
    }

    /**
     * Adds a reply to a comment. pid picks the output: "0" sends the result to topReplyResult, and
     * any other value, null included, sends it to subReplyResult. An empty reply publishes the
     * empty string to the same target.
     */
    public void addReply(String commentId, String replyUserId, String content, String pid, String category) {
        String apiUrl = getApiPath();
        if (isCustomApiPath()) {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/cms/comment/addUserCommentReply");
        } else {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/org/ApiUserCommentClient/addUserCommentReply");

        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("replyUserId", replyUserId);
        map.put("content", content);
        map.put("pid", pid);
        map.put("category", category);
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        Flowable<BaseResponse<String>> observable = AppUtils.applySchedulers(repository.api.submitComment(apiUrl, map));
        BaseSubscriber<String> baseObserver = new BaseSubscriber<String>() {
            @Override
            public void onEmptyData() {
                if ("0".equals(pid)) {
                    getTopReplyResult().setValue("");
                } else {
                    getSubReplyResult().setValue("");
                }
            }

            @Override
            public void onData(String result) {
                if ("0".equals(pid)) {
                    getTopReplyResult().setValue(result);
                } else {
                    getSubReplyResult().setValue(result);
                }
            }
        };
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * Likes a comment and publishes the new count to likeCount. If the server returns data, that
     * text is used. If it returns nothing, the count is computed locally as count + 1, so a count
     * of 4 gives "5".
     */
    public void likeComment(String id, String category, int count) {
        String apiUrl = getApiPath();

        if (isCustomApiPath()) {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/cms/comment/commentLike");
        } else {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/cms/userComment/commentLike");

        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        map.put("id", id);
        map.put("category", category);
        Flowable<BaseResponse<String>> observable = AppUtils.applySchedulers(repository.api.submitVote(apiUrl, map));
        BaseSubscriber<String> baseObserver = new BaseSubscriber<String>(1, self) {
            @Override
            public void onEmptyData() {
                getLikeCount().setValue(String.valueOf(count + 1));
            }

            @Override
            public void onData(String result) {
                getLikeCount().setValue(result);
            }
        };
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * Reverses a like. The comment id is appended as a path segment, as in
     * base/commentCancelLike/42, instead of going in a request map. An empty reply yields count -
     * 1, so 4 gives "3".
     */
    public void cancelLikeComment(String id, String category, int count) {
        String apiUrl = getApiPath();

        if (isCustomApiPath()) {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/cms/comment/commentCancelLike");
        } else {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/org/ApiUserCommentClient/commentCancelLike");

        }

        Flowable<BaseResponse<String>> observable = AppUtils.applySchedulers(repository.api.removeRecord(apiUrl + "/" + id));
        BaseSubscriber<String> baseObserver = new BaseSubscriber<String>(1, self) {
            @Override
            public void onEmptyData() {
                getLikeCount().setValue(String.valueOf(count - 1));
            }

            @Override
            public void onData(String result) {
                getLikeCount().setValue(result);
            }
        };
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * Deletes a comment. The authorId argument is sent under the noveltyId key. The reply text, or
     * null when the reply is empty, goes to removeResult.
     */
    public void removeComment(String id, String authorId) {

        String apiUrl = getApiPath();

        if (isCustomApiPath()) {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/cms/comment/removeUserComment");
        } else {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/org/ApiUserCommentClient/removeUserComment");

        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("noveltyId", authorId);
        Flowable<BaseResponse<String>> observable = AppUtils.applySchedulers(repository.api.submitData(apiUrl, map));
        BaseSubscriber<String> baseObserver = new BaseSubscriber<String>() {
            @Override
            public void onEmptyData() {
                getRemoveResult().setValue(null);
            }

            @Override
            public void onData(String result) {
                getRemoveResult().setValue(result);
            }
        };
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * Loads a page of fifteen comments for the given answerId. The base is chosen by comparing
     * apiUrl with AppConfig.apiUrl, so apiUrl must not be null. After that step the reassigned
     * parameter holds the full endpoint.
     */
    public void loadComments(String apiUrl, String answerId, String categoryCode, int pageIndex) {
        if ((apiUrl.equals(AppConfig.apiUrl))) {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/cms/userComment/getComment");
        } else {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/cms/comment/getComment");
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("answerId", answerId);
        map.put("pageSize", 15);
        map.put("pageIndex", pageIndex);
        map.put("category", categoryCode);
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        Flowable<BaseResponse<PageRecordList<CommentBean>>> observable = AppUtils.applySchedulers(repository.api.getCommentPage(apiUrl, map));
        BaseSubscriber<PageRecordList<CommentBean>> baseObserver = new BaseSubscriber<PageRecordList<CommentBean>>() {
            @Override
            public void onData(PageRecordList<CommentBean> result) {

                getCommentPage().setValue(result);

            }
        };
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);

    }

    public MutableLiveData<List<UserBean>> praiseUsers;

    /**
     * Loads the users who praised an item. Only page 1, with twenty per page, is ever requested.
     * The base comes from getApiPath, but the path is picked by comparing it with AppConfig.apiUrl
     * instead of calling isCustomApiPath.
     */
    public void loadPraiseUsers(String id, String category) {
        String apiUrl = getApiPath();

        if ((apiUrl.equals(AppConfig.apiUrl))) {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/pd/api/v2/org/ApiUserCommentClient/listPraiseUser");

        } else {
            apiUrl = AppUtils.concatTwoStrings(apiUrl, "/yzn/api/v2/articleOperation/listPraiseUser");

        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        map.put("category", category);
        map.put("pageSize", 20);
        map.put("pageIndex", 1);
        Flowable<BaseResponse<List<UserBean>>> observable = AppUtils.applySchedulers(repository.api.getUserList(apiUrl, map));
        BaseSubscriber<List<UserBean>> baseObserver = new BaseSubscriber<List<UserBean>>() {
            @Override
            public void onData(List<UserBean> result) {
                if (praiseUsers == null) {
                    praiseUsers = new MutableLiveData<>();
                }
                praiseUsers.setValue(result);
            }
        };
        observable.subscribe(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * Shared by likeComment and cancelLikeComment, so an observer sees whichever of the two
     * replied last.
     */
    public MutableLiveData<String> likeCount;

    public MutableLiveData<String> getLikeCount() {
        if (likeCount == null) {
            likeCount = new MutableLiveData<>();
        }
        return likeCount;
    }
}
