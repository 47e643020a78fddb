/*
 * Shows one comment with its replies: a header built from the routed commentBean and a paged reply
 * list loaded through CommentViewModel. Observers wired in onViewModelInitialized refresh the list
 * and title, while item clicks delete a reply, reply to it, or like and unlike it. The like paths
 * send the request directly and leave a follow-up in pendingAction. replyCount tracks the title
 * number, and hasChanged decides whether an all_reply event, observed by AllCommentActivity, is
 * posted on exit.
 */
package com.garrario.module_publish.activity;

import app.attrs.AppUtils;
import app.base.BaseQuickListFragment;
import app.core.base.store.UserManager;
import app.shop.web.CommonUtils;
import app.publish.adapter.ReplyListAdapter;
import app.publish.comment.listener.ReplyActionObserver;
import app.publish.comment.listener.ReplyEmptyObserver;
import app.publish.comment.listener.ReplyListObserver;
import app.publish.comment.listener.ReplyNumberObserver;
import app.publish.comment.listener.ReplyPublishCallback;
import app.publish.comment.listener.ReplyRemoveCallback;
import app.publish.comment.listener.ReplyResultObserver;
import app.publish.comment.listener.ReplySendClickListener;
import app.publish.comment.listener.ReplySubmitCallback;
import app.publish.comment.listener.ReplyZanOffRunnable;
import app.publish.comment.listener.ReplyZanOnRunnable;
import app.publish.remote.ActivityRepository;
import app.news.viewmodel2.CommentViewModel;
import app.news.viewmodel2.DecrementLikeCallback;
import app.news.viewmodel2.IncrementLikeCallback;
import app.util.CommonHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_publish.entity.comment.CommentBean;
import com.garrario.module_publish.entity.comment.ReplyBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * 评论回复列表页面
 */
@Route(path = "/publish/all_reply")
public class AllReplyActivity extends BaseQuickListFragment<CommentViewModel, ReplyBean> {

    /**
     * Initial reply count until initContentView reads the real one from commentBean.
     */
    public static final int defaultValue = 0;

    @Autowired
    public CommentBean commentBean;
    @Autowired
    public String state;
    @Autowired
    public String host;

    public TextView timeView;
    public TextView contentView;
    public TextView nameView;
    public TextView likeView;
    public RadiusImageView headImage;

    public int replyCount = defaultValue;
    public boolean hasChanged = false;
    /**
     * Follow-up set by the reply and like branches of onItemChildClick; the reply variant bumps
     * the count, marks a change and reloads from load state 1.
     */
    public Runnable pendingAction;
    public String lastReplyId;
    public String lastCategory;

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_novely_reply;
    }

    @Override
    public String getCenterTitleText() {
        // The first title uses the comment's discuss number; later updates in refreshTitle use
        // replyCount instead.
        return commentBean.getDiscussNumber() + getString(com.pribevel.yunzhiniao.R.string.publish_reply);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        headImage = findViewById(com.pribevel.yunzhiniao.R.id.iv_top_head);
        nameView = findViewById(com.pribevel.yunzhiniao.R.id.tv_top_name);
        contentView = findViewById(com.pribevel.yunzhiniao.R.id.tv_top_content);
        timeView = findViewById(com.pribevel.yunzhiniao.R.id.tv_top_time);
        likeView = findViewById(com.pribevel.yunzhiniao.R.id.tv_top_like);
        // The discuss bar opens the reply dialog for the comment itself, with ReplyPublishCallback
        // handling the result.
        findViewById(cn.rongcloud.im.R.id.ll_detail_discuss).setOnClickListener(v -> AppUtils.showDiscussDialog(this, new ReplyPublishCallback(this)));
        // replyCount starts from the comment's own reply count, e.g. 4, so the next counted reply
        // shows 5.
        replyCount = commentBean.getCommentReplies().getCount();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppUtils.loadImageWithPlaceholder(this, headImage, commentBean.getUserImage(), cn.rongcloud.im.R.mipmap.bg_default_head);
        nameView.setText(commentBean.getUserName());
        contentView.setText(commentBean.getContent());
        timeView.setText(commentBean.getAddTime());
        likeView.setText(AppUtils.emptyIfZero(commentBean.getZanNumber()));
        likeView.setSelected(AppUtils.isZeroValue(commentBean.getZan()));
        String commentId = commentBean.getCommentId();
        // First page of replies for this comment; state is passed through, the same value the like
        // request sends as category.
        viewModel.loadCommentReplies(commentId, loadState, state);
        // Likes on the header comment are handled by ReplySendClickListener with the comment id.
        likeView.setOnClickListener(new ReplySendClickListener(this, commentId));
    }

    @Override
    public void onInitData() {
        viewModel.loadCommentReplies(commentBean.getCommentId(), loadState, state);
    }

    @Override
    public void onViewModelInitialized() {
        viewModel.getLikeCount().observe(this, new ReplyNumberObserver(this));
        // Any result marks a change and reloads the list; only a non-empty result also counts a
        // new reply and updates the title.
        viewModel.getTopReplyResult().observe(this, (String replyModule) -> {
            hasChanged = true;
            refreshLayout.autoRefresh();
            if (!TextUtils.isEmpty(replyModule)) {
                replyCount++;
                refreshTitle();
            }
        });
        // the replies LiveData is created on first use
        // The field may still be null here. Whichever instance is used gets written back, so the
        // view model and this observer share one LiveData.
        MutableLiveData replies = viewModel.singleCommentReplies;
        if (replies == null) {
            replies = new MutableLiveData<>();
        }
        viewModel.singleCommentReplies = replies;
        replies.observe(this, new ReplyListObserver(this));
        viewModel.getReplyErrorResult().observe(this, new ReplyActionObserver(this));
        viewModel.getSubReplyResult().observe(this, new ReplyEmptyObserver(this));
        viewModel.getLikeCountSecondary().observe(this, new ReplyResultObserver(this));
    }

    @Override
    public void onLoadMoreData() {
        viewModel.loadCommentReplies(commentBean.getCommentId(), loadState, state);
    }

    @Override
    public BaseQuickAdapter<ReplyBean, BaseViewHolder> createAdapter() {
        return new ReplyListAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Recorded for every click, before the view id decides which action runs.
        selectedPosition = position;
        ReplyBean item = this.adapter.getData().get(position);
        // A reply carries both its parent comment id and its own reply id; delete and reply pass
        // both, while the like requests send only replyId.
        String id = item.getCommentId();
        String replyId = item.getReplyId();
        if (view.getId() == com.pribevel.yunzhiniao.R.id.tv_delete) {
            CommonUtils.showDefaultConfirm(mContext, getString(com.pribevel.yunzhiniao.R.string.publish_delete_comment), new ReplyRemoveCallback(this, id, replyId));
        } else if (view.getId() == com.pribevel.yunzhiniao.R.id.tv_reply) {
            AppUtils.showDiscussDialog(mContext, new ReplySubmitCallback(this, id, item, replyId));
            // Assigned after the dialog is opened and not run here: with replyCount 4 it later
            // shows 5, marks a change, resets loadState to 1 and pulls to refresh.
            pendingAction = () -> {
                replyCount++;
                refreshTitle();
                hasChanged = true;
                loadState = 1;
                refreshLayout.autoRefresh();
            };
        } else if (view.getId() == cn.rongcloud.im.R.id.tv_like) {
            // A selected view sends the cancel-like request and an unselected one sends the like
            // request; both branches build the same way apart from path, API method and category.
            if (view.isSelected()) {
                // Count before the change, handed to DecrementLikeCallback together with the view
                // model.
                int zanCount = AppUtils.parseIntSafe(item.getZanNumber());
                String baseUrl = viewModel.getApiPath();
                // isCustomApiPath picks between the /yzn and /pd endpoint families on the base URL
                // from getApiPath().
                String path = viewModel.isCustomApiPath()
                        ? CommonHelper.concat(baseUrl, "/yzn/api/v2/cms/comment/commentReplyCancelLike")
                        : CommonHelper.concat(baseUrl, "/pd/api/v2/cms/userComment/commentReplyCancelLike");
                ActivityRepository repository = viewModel.repository;
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", UserManager.Holder.INSTANCE.userId);
                map.put("id", replyId);
                Flowable source = CommonHelper.applySchedulers(repository.api.removeFavorite(path, map));
                DecrementLikeCallback callback = new DecrementLikeCallback(viewModel, zanCount);
                // The callback is both subscriber and disposable: registering it with the view
                // model ties the request to the view model's disposables.
                source.subscribe(callback);
                viewModel.addDisposable(callback);
                // Follow-up stored for after the request; nothing in this method runs it.
                pendingAction = new ReplyZanOnRunnable(this, item);
            } else {
                int zanCount = AppUtils.parseIntSafe(item.getZanNumber());
                String baseUrl = viewModel.getApiPath();
                String path = viewModel.isCustomApiPath()
                        ? CommonHelper.concat(baseUrl, "/yzn/api/v2/cms/comment/commentReplyLike")
                        : CommonHelper.concat(baseUrl, "/pd/api/v2/cms/userComment/commentReplyLike");
                ActivityRepository repository = viewModel.repository;
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", UserManager.Holder.INSTANCE.userId);
                map.put("id", replyId);
                // Only the like request sends category, taken from the routed state.
                map.put("category", state);
                Flowable source = CommonHelper.applySchedulers(repository.api.submitVote(path, map));
                IncrementLikeCallback callback = new IncrementLikeCallback(viewModel, zanCount);
                source.subscribe(callback);
                viewModel.addDisposable(callback);
                pendingAction = new ReplyZanOffRunnable(this, item);
            }
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // host becomes the view model's base URL, which the like requests read back through
        // getApiPath().
        viewModel.apiPath = this.host;
    }

    public final void refreshTitle() {
        // Example: replyCount 5 gives "5" followed by the publish_reply string.
        setCenterTextTitle(replyCount + getString(com.pribevel.yunzhiniao.R.string.publish_reply));
    }

    @Override
    public void onBackPressedSupport() {
        // all_reply is observed by AllCommentActivity; it is posted only after a change, from both
        // exit paths.
        if (hasChanged) {
            postEvent("all_reply", true);
        }
        super.onBackPressedSupport();
    }

    @Override
    public void LeftClickL() {
        if (hasChanged) {
            postEvent("all_reply", true);
        }
        super.LeftClickL();
    }
}
