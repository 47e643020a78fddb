/*
 * Shows the comment list for one detail item in a paged list fragment, loading it through
 * CommentViewModel and redrawing when that view model's LiveData or posted events deliver results.
 * onCreate reads detailsId, state and host from the arguments and passes them with every request,
 * and initViewModel also hands host to the view model. Child clicks open the reply screen, confirm
 * a delete, open a reply input, or toggle a like. A like click queues a Runnable that
 * runPendingZanAction runs once the like LiveData delivers the new count. When state is "6" only
 * the first three comments are shown, with a footer linking to the full comment screen.
 */
package com.garrario.module_publish.fragment.details;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;
import com.garrario.module_base.util.pure.DataUtil;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_publish.R;
import com.garrario.module_publish.adapter.CommentAdapter;
import com.garrario.module_publish.entity.comment.CommentBean;
import com.garrario.module_publish.vm.CommentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻动态评论界面  ;
 */
public class DiscussFragment extends BaseListFragment<CommentViewModel, CommentBean> implements View.OnClickListener {

    /**
     * Kept beside the base mAdapter so getActivityList can check for and add a footer; created in
     * getAdapter with the current state.
     */
    private CommentAdapter mCommentAdapter;
    private String detailsId;
    private String state;
    public static final String DETAILS_DISCUSS_RESULT = "DISCUSS_RESULT";
    public static final String DELETE_RESULT = "DELETE_RESULT";
    /**
     * Comment chosen by the last child click; the like callbacks and the reply navigation act on
     * this object, so it is set before any request starts.
     */
    private CommentBean mCommentBean;
    private String host;

    @Override
    protected void dataObserver() {
        // Loads, adds and posted events all end in a reload, while deletes and likes change the
        // adapter in place.
        mViewModel.getDetailDiscussListLiveData().observe(this, this::handleDiscussList);
        mViewModel.getCommentRemoveLiveData().observe(this, this::onCommentRemoved);
        // 评论添加成功;
        mViewModel.getAddCommentLiveData().observe(this, this::onCommentAdded);
        // zan
        mViewModel.singleCommentZanLiveData().observe(this, this::runPendingZanAction);
        getEventMsg(DETAILS_DISCUSS_RESULT, this::onDiscussResult);
        getEventMsg("all_comment_action", this::onAllCommentAction);
        getEventMsg("all_reply", this::onAllReplyAction);
    }

    @Override
    protected BaseQuickAdapter<CommentBean, BaseViewHolder> getAdapter() {
        // The adapter gets state as read in onCreate, so this relies on onCreate having run first.
        mCommentAdapter = new CommentAdapter(mContext, state);
        return mCommentAdapter;
    }

    @Override
    protected int getEmptyViewResId() {
        return R.layout.base_empty_top;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // host comes from the arguments read in onCreate.
        mViewModel.setHost(host);
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        //检测是否已经加入了个人站点
        if (!UserNManager.getUserNManager().checkIsAdd(host))
            return;
        // Current item from the base class; its comment id and the logged-in user's id feed every
        // branch below.
        CommentBean commentBean = getItemData();
        mCommentBean = commentBean;
        String commentId = commentBean.getCommentId();
        String userId = UserNManager.getUserNManager().getUserId();
        if (view.getId() == R.id.tv_more_reply || view.getId() == R.id.ll_container_tv
                || view.getId() == R.id.rl_layout) {
            RouterUtil.navigationAllReply(mCommentBean, state, host);
        } else if (view.getId() == R.id.tv_delete) {
            DialogUtils.contentDialog(mContext, "是否删除该评论", () -> deleteComment(userId, commentId));
        } else if (view.getId() == R.id.tv_discuss) {
            // 评论回复
            DialogBottomInputUtil.showInputDiscussDialog(getContext(), content -> addCommentReply(commentId, userId, content));
        } else if (view.getId() == R.id.tv_like) {
            // The view's selected flag picks the direction: selected sends a cancel, otherwise a
            // like; the current count is parsed from the bean's zanNumber string.
            boolean selected = view.isSelected();
            // Set when a like request starts and cleared in runPendingZanAction when its result
            // arrives.
            isStart = true;
            if (selected) {
                LogUtils.d("zanCancel start");
                mViewModel.requestCommentZanCancel(commentId, state, DataUtil.stringToInt(commentBean.getZanNumber()));
                // Queued so the bean changes only after the view model reports the new count; this
                // path sets zan to "1", the like path to "0".
                runnable = () -> onZanCancelSuccess();
            } else {
                LogUtils.d("zan start");
                mViewModel.requestCommentZan(commentId, state, DataUtil.stringToInt(commentBean.getZanNumber()));
                runnable = () -> onZanSuccess();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Reset to the first page so every reload triggered by an event starts over; page is the
        // base list fragment's field.
        page = 1;
        requestComment();
    }

    @Override
    protected void loadMoreData(int page) {
        super.loadMoreData(page);
        // requestComment reads the inherited page field rather than this parameter.
        requestComment();
    }

    @Override
    public void onClick(View v) {
        // Opens the all-comments screen with the same three arguments; registered as the footer's
        // click listener in getActivityList.
        ARouter.getInstance().build("/publish/all_comment").withString("detailsId",
                detailsId).withString("state", state)
                .withString("host", host)
                .navigation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only by getInstance; building the fragment another way leaves
        // getArguments() null.
        detailsId = getArguments().getString("detailsId");
        state = getArguments().getString("state");
        host = getArguments().getString("host");
        boolean content = "6".equals(state);
    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        requestComment();
    }

    @Override
    protected void removeItem() {
        // Removes the item last chosen by a child click; if it was the final one the empty view is
        // shown.
        mAdapter.remove(getItemData());
        if (mAdapter.getData().size() == 0) {
            setRecyclerViewEmpty();
        }
    }


    private void onAllCommentAction(Object event) {
        lazyLoad();
    }

    private void onAllReplyAction(Object event) {
        // The payload must be a Boolean; only true reloads.
        boolean refresh = (boolean) event;
        if (refresh) lazyLoad();
    }

    private void onZanSuccess() {
        // mNumber holds the count that the like LiveData delivered just before this ran.
        upDateLike(mNumber, mCommentBean, "0");
        LogUtils.d("zan success" + mNumber);
    }

    /***
     * 删除评论
     */
    private void deleteComment(String userId, String commentId) {
        mViewModel.requestDeleteComment(userId, commentId, detailsId);
    }

    /***
     * 添加评论回复
     */
    private void addCommentReply(String commentId, String toUserId, String content) {
        mViewModel.requestAddCommentReply(commentId, toUserId, content, "0", state);
    }

    private void onZanCancelSuccess() {
        upDateLike(mNumber, mCommentBean, "1");
        LogUtils.d("zanCancel success" + mNumber);
    }

    /**
     * Keeps indexes 0 to 2, so a list of five yields three. The footer is added only when more
     * than three came back and none exists yet, so repeated loads do not stack footers.
     */
    private List<CommentBean> getActivityList(List<CommentBean> data) {
        List<CommentBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i <= 2) {
                list.add(data.get(i));
            }
        }
        if (data.size() > 3 && mCommentAdapter.getFooterLayoutCount() == 0) {
            if (mCommentAdapter.getFooterLayoutCount() == 0) {
                View inflate = getLayoutInflater().inflate(R.layout.publish_activity_foot_more, mRecyclerView, false);
                View layout = inflate.findViewById(R.id.layout_more);
                layout.setOnClickListener(this);
                mCommentAdapter.addFooterView(inflate);
            }
        }
        return list;
    }

    /**
     * Stores the three values that onCreate reads back.
     */
    public static DiscussFragment getInstance(String host, String detailsId, String state) {
        DiscussFragment fragment = new DiscussFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detailsId", detailsId);
        bundle.putString("state", state);
        bundle.putString("host", host);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void handleDiscussList(PageRecordList<CommentBean> data) {

        List<CommentBean> recordList = data.getRecordList();
        // A null or empty list shows the empty view and leaves the adapter data as it was.
        if (recordList == null || recordList.isEmpty()) {
            setRecyclerViewEmpty();
        } else {
            // In state "6" the three-item preview is set and both setEnable flags are false;
            // otherwise the second flag is true.
            if ("6".equals(state)) {
                setData(getActivityList(recordList));
                setEnable(false, false);
            } else {
                setData(recordList);
                setEnable(false, true);
            }
        }
        // Paging uses the server's hasMore value whichever branch ran.
        setTotalPage(data.getHasMore());
    }

    private void requestComment() {
        // Uses the inherited page field, so callers set or advance it first.
        mViewModel.requestDetailsComment(host, detailsId, state, page);
    }

    private void onCommentRemoved(String event) {
        removeItem();
        // Posts DELETE_RESULT with -1 after the local removal.
        postEventMsg(DELETE_RESULT, -1);
    }


    private void onCommentAdded(String data) {
        // 刷新列表数据
        requestComment();
    }


    private void upDateLike(String number, CommentBean position, String zan) {
        position.setZan(zan);
        position.setZanNumber(number);
        notifyCurrentItem();
    }

    boolean isStart = false;
    /**
     * Latest like count string from the LiveData, read by the queued action.
     */
    private String mNumber;

    /**
     * Action matching the last like request; it is not cleared after running, so a later emission
     * runs it again.
     */
    private Runnable runnable;

    private void runPendingZanAction(String content) {
        isStart = false;
        // With no queued action the count is dropped and mNumber stays unchanged.
        if (null != runnable) {
            mNumber = content;
            runnable.run();
        }
    }

    private void onDiscussResult(Object data) {
        lazyLoad();
    }
}
