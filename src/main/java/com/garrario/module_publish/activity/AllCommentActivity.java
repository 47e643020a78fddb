/*
 * Shows the full comment list for one item, routed by ARouter with detailsId, state and host as
 * extras. The view model loads each page, and the observers wired in onViewModelInitialized feed
 * the results back into the list and title. Item actions come through CommentAdapter's listener,
 * and hasChanged decides whether an all_comment_action event is posted when the user leaves.
 */
package com.garrario.module_publish.activity;

import app.base.BaseRecyclerAdapterFragment;
import app.publish.comment.CommentAdapter;
import app.publish.comment.listener.CommentEnabledObserver;
import app.publish.comment.listener.CommentPageObserver;
import app.publish.comment.listener.CommentRefreshObserver;
import app.publish.comment.listener.CommentReloadObserver;
import app.publish.comment.listener.CommentTitleObserver;
import app.news.viewmodel2.CommentViewModel;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_publish.entity.comment.CommentBean;

/**
 * 全部评论
 */

@Route(path = "/publish/all_comment")
public class AllCommentActivity extends BaseRecyclerAdapterFragment<CommentViewModel> implements CommentAdapter.OnCommentActionListener {

    @Autowired
    public String detailsId;
    @Autowired
    public String state;
    @Autowired
    public String host;

    public CommentAdapter adapter11;

    public boolean likeInProgress = false;
    public boolean hasChanged = false;
    public Runnable pendingAction;
    /**
     * Like count written into the item by applyZanUpdate; it must be assigned before that call, or
     * null is written.
     */
    public String zanNumber;

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.publish_all_comment);
    }

    @Override
    public void onInitData() {
        loadComments();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts from load state 1 before the first request; the same field is passed through
        // every loadComments call.
        loadState = 1;
        loadComments();
    }


    public final void loadComments() {
        viewModel.loadComments(host, detailsId, state, loadState);
    }

    @Override
    public void onViewModelInitialized() {
        viewModel.getCommentPage().observe(this, new CommentPageObserver(this));
        viewModel.getRemoveResult().observe(this, new CommentRefreshObserver(this));
        viewModel.getTopReplyResult().observe(this, new CommentReloadObserver(this));
        viewModel.getLikeCount().observe(this, new CommentTitleObserver(this));
        // all_reply is the event AllReplyActivity posts when it closes after a change.
        observeEvent("all_reply", new CommentEnabledObserver(this));

    }

    @Override
    public void onLoadMoreData() {
        loadComments();
    }

    /**
     * Runs the stored action if there is one; the field is left set afterwards.
     */
    public final void runPendingAction() {
        if (pendingAction != null) {
            pendingAction.run();
        }
    }

    public void applyZanUpdate(int position, CommentBean bean, String newZanValue) {
        hasChanged = true;
        bean.setZan(newZanValue);
        bean.setZanNumber(zanNumber);
        // Writes the updated bean back at its position in the inner adapter.
        adapter11.getAdapter().setData(position, bean);
        likeInProgress = false;
    }

    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        adapter11 = new CommentAdapter(mContext);
        // Routes item actions to this screen's OnCommentActionListener methods.
        adapter11.listener = this;
        adapter.addItemBinder(CommentBean.class, adapter11);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // The view model takes host as its base, which AllReplyActivity reads back through
        // getApiPath().
        viewModel.apiPath = this.host;
    }

    @Override
    public void onBackPressedSupport() {
        // Both exit paths, the back press here and the title bar's left button below, post the
        // same event, and only after a change.
        if (hasChanged) {
            postEvent("all_comment_action", "");
        }
        super.onBackPressedSupport();
    }

    @Override
    public void LeftClickL() {
        if (hasChanged) {
            postEvent("all_comment_action", "");
        }
        super.LeftClickL();
    }
}
