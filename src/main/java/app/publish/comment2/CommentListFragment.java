/*
 * Shows a paged list of comments for one item, identified by the detailsId, state and host
 * arguments, and handles taps on those comments. A tap on a row stores its position and
 * CommentBean in shared fields. The delete, reply and like paths then start a view model request,
 * and the observer classes registered in onInitialized apply each answer to those same fields and
 * rows. Likes work through pendingAction: the tap sets a task, and when the like count arrives it
 * is stored in zanNumber and the task updates the selected row. Every refresh restarts from page
 * one.
 */
package app.publish.comment2;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;
import app.base.BaseQuickRefreshStatusFragment;
import app.log.Logger2;
import app.news.viewmodel2.CommentViewModel;
import app.publish.adapter.CommentAdapter;
import app.router.ARouterHelper;
import app.shop.web.CommonUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.entity.comment.CommentBean;

public class CommentListFragment extends BaseQuickRefreshStatusFragment<CommentViewModel, CommentBean> implements View.OnClickListener {
    public String host;
    public String detailsId;
    public String state;

    public CommentAdapter adapter6;

    /**
     * 选中的对象
     */
    public CommentBean selectedComment;

    /**
     * 执行异步请求后的回调
     */
    public Runnable pendingAction;

    /**
     * 点赞数
     */
    public String zanNumber;
    /**
     * 选中对象位置
     */
    public int position;

    /**
     * Arguments must be supplied this way, because onCreate reads detailsId, state and host back
     * from the bundle under these same keys.
     */
    public static CommentListFragment newInstance(String host, String detailsId, String state) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = app.util.AppUtils.createBundleWithTwo("detailsId", detailsId, "state", state);
        bundle.putString("host", host);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getEmptyLayoutResId() {
        return cn.rongcloud.im.R.layout.base_empty_top;
    }

    @Override
    public void reloadData() {
        loadComments();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Hands the host argument to the view model as its apiPath.
        viewModel.apiPath = host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null unless the fragment was given a bundle such as the one
        // newInstance builds, and the reads below would then throw.
        Bundle arguments = getArguments();
        detailsId = arguments.getString("detailsId");
        state = arguments.getString("state");
        host = arguments.getString("host");
        "6".equals(state);
    }

    @Override
    public BaseQuickAdapter<CommentBean, BaseViewHolder> createAdapter() {
        // Stores the CommentAdapter in adapter6 as well as returning it, so the observer classes
        // can reach its rows and footer directly.
        adapter6 = new CommentAdapter(mContext, state);
        return adapter6;
    }

    public void onRetry() {
        loadComments();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both fields are set before branching because the delete, like and cancel-like results
        // arrive later and are applied to whatever position and selectedComment hold at that time.
        this.position = position;
        selectedComment = (CommentBean) adapter6.getData().get(position);
        String commentId = selectedComment.getCommentId();
        int id = view.getId();
        if (id == R.id.tv_more_reply || id == R.id.ll_container_tv || id == R.id.rl_layout) {
//            所有回复
            AppUtils.openAllReply(selectedComment, this.state, this.host);
        } else if (view.getId() == R.id.tv_delete) {
            // Confirming calls removeComment, and DeleteResultObserver then drops the row at the
            // stored position.
            CommonUtils.showDefaultConfirm(mContext, getString(R.string.publish_delete_comment), new DeleteCommentCallback(this, commentId));
        } else if (view.getId() == cn.rongcloud.im.R.id.tv_discuss) {
//            回复
            AppUtils.showDiscussDialog(getContext(), new SendReplyCallback(this, commentId));
        } else if (view.getId() == cn.rongcloud.im.R.id.tv_like) {
//            点赞
            if (view.isSelected()) {
                // A selected like view is treated as already liked, so this branch cancels the
                // like; parseIntSafe turns the current count string into an int.
                Logger2.log("zanCancel start");
//                取消点赞
                viewModel.cancelLikeComment(commentId, state, AppUtils.parseIntSafe(selectedComment.getZanNumber()));
                // PendingActionObserver runs this task once the like count LiveData emits.
                pendingAction = new ZanCancelTask(this);
            } else {
                Logger2.log("zan start");
                viewModel.likeComment(commentId, state, AppUtils.parseIntSafe(selectedComment.getZanNumber()));
                pendingAction = new ZanSuccessTask(this);
            }
        }
    }

    /**
     * The fragment is also the click listener of the more footer that PageRecordObserver adds when
     * state is 6.
     */
    @Override
    public void onClick(View v) {
//        查看更多,进入所有评论页
        ARouterHelper.getInstance().build("/publish/all_comment")
                .withString("detailsId", detailsId)
                .withString("state", state)
                .withString("host", host)
                .navigation();
    }

    public final void loadComments() {
        // pageIndex comes from the base class; onRefresh resets it to 1.
        viewModel.loadComments(host, detailsId, state, pageIndex);
    }

    @Override
    public void lazyLoad() {
        onRefresh();
    }

    public void onRefresh() {
        // With pageIndex at 1, PageRecordObserver clears the old rows before adding the new ones.
        pageIndex = 1;
        loadComments();
    }

    @Override
    public void onInitialized() {
        // Each result LiveData gets its own observer: a page fills the list, a removal drops the
        // selected row, a top-reply result posts all_reply, and a like count runs pendingAction.
        viewModel.getCommentPage().observe(this, new PageRecordObserver(this));
        viewModel.getRemoveResult().observe(this, new DeleteResultObserver(this));
        viewModel.getTopReplyResult().observe(this, new AllReplyObserver(this));
        viewModel.getLikeCount().observe(this, new PendingActionObserver(this));
        // Each event subscription ends in onRefresh; for all_reply this happens only when the
        // value is TRUE.
        observeEvent("DISCUSS_RESULT", new DiscussResultObserver(this));
        observeEvent("all_comment_action", new CommentActionObserver(this));
        observeEvent("all_reply", new RefreshOnTrueObserver(this));
    }
}
