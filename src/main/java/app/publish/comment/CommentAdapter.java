/*
 * Binds CommentBean rows for a comment list and handles their child clicks. convert fills the
 * header fields and, when replies exist, inflates one text line per reply into a container.
 * onChildClick routes taps through the listener activity, which holds the view model, the
 * likeInProgress flag, pendingAction, and the state and host values passed on. A like or unlike
 * calls the view model and leaves a runnable in pendingAction for that row's position and bean.
 */
package app.publish.comment;

import app.org.UserSession;
import app.shop.web.CommonUtils;
import app.publish.comment.listener.CommentDeleteCallback;
import app.publish.comment.listener.CommentVoteOffRunnable;
import app.publish.comment.listener.CommentVoteOnRunnable;
import app.publish.comment.listener.CommentReplySubmitCallback;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.activity.AllCommentActivity;
import com.garrario.module_publish.entity.comment.CommentBean;
import com.garrario.module_publish.entity.comment.ReplyBean;

import java.util.List;
import java.util.Objects;

import app.attrs.AppUtils;

/**
 * Item binder for comment rows. The listener must be an AllCommentActivity, because onChildClick
 * casts it without a check.
 */
public class CommentAdapter extends QuickItemBinder {
    public final LayoutInflater inflater;
    /**
     * Stays null until it is set; while it is null, onChildClick ignores every click.
     */
    public OnCommentActionListener listener;
    /**
     * Declares no methods; the listener is used only after a cast to AllCommentActivity.
     */
    public interface OnCommentActionListener {

    }

    public CommentAdapter(Context context) {
        addChildClickViewIds( R.id.rl_layout);
        addChildClickViewIds( R.id.tv_more_reply);
        addChildClickViewIds( R.id.tv_delete);
        addChildClickViewIds( cn.rongcloud.im.R.id.tv_discuss);
        addChildClickViewIds( cn.rongcloud.im.R.id.tv_like);
        addChildClickViewIds( R.id.iv_comment_report);
        // The inflater from the constructor's context builds the reply lines in convert.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert( BaseViewHolder holder, Object item) {
        final CommentBean bean = (CommentBean) item;
        // The reply count prefers the nested replies' count and falls back to getDiscussNumber
        // when there is no nested block.
        String discussNum= bean.getCommentReplies() != null ? String.valueOf(bean.getCommentReplies().getCount()) : bean.getDiscussNumber();
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(R.id.iv_head), bean.getUserImage(), cn.rongcloud.im.R.mipmap.bg_default_head);
        // The discuss view shows a fixed reply label instead of a number when the count is empty
        // or "0"; the delete view appears only on the signed-in user's own comments.
        holder.setText(io.rong.recognizer.R.id.tv_name, bean.getUserName())
                .setText(io.rong.sight.R.id.tv_content, bean.getContent())
                .setText(io.rong.recognizer.R.id.tv_time, bean.getAddTime())
                .setText( cn.rongcloud.im.R.id.tv_discuss, TextUtils.isEmpty(discussNum) ||"0".equals(discussNum) ? "回复" : discussNum)
                .setText(cn.rongcloud.im.R.id.tv_like, AppUtils.emptyIfZero(bean.getZanNumber()))
                .setVisible( R.id.tv_delete,bean.getUserId().equals(UserSession.SessionHolder.INSTANCE.userId));
        holder.getView( cn.rongcloud.im.R.id.tv_like).setSelected(AppUtils.isZeroValue(bean.getZan()));
        CommentBean.CommentRepliesBean discuss = bean.getCommentReplies();
        // With no reply block or an empty reply list, the reply area is hidden and binding ends
        // here.
        if (discuss == null) {
            holder.setGone( R.id.rl_layout, true);
            return;
        }
        List<ReplyBean> contents = discuss.getList();
        if (contents == null || contents.isEmpty()) {
            holder.setGone( R.id.rl_layout, true);
            return;
        }
        holder.setGone( R.id.rl_layout, false);
        // The more-replies link shows only when the total count is above 3: a count of 5 shows it
        // and a count of 3 hides it, whatever the list holds.
        holder.setGone( R.id.tv_more_reply, discuss.getCount() <= 3);
        LinearLayout llTvList =  holder.getView( R.id.ll_container_tv);
        // Recycled rows still hold their old reply views, so the container is emptied before the
        // new lines are added.
        llTvList.removeAllViews();
        for (ReplyBean content : contents) {
            TextView tv = (TextView) inflater.inflate(cn.rongcloud.im.R.layout.discuss_textview, llTvList, false);
            // Fields are escaped before they are wrapped in font tags, so user text cannot add
            // markup. Each line reads the grey name and "：", then the content, with //@name：cover
            // added when cover content exists.
            String userName = escapeHtml(content.getUserName());
            String childName = escapeHtml(content.getReplyuserName());
            String childContent = escapeHtml(content.getContent());
            String coverContent = escapeHtml(content.getCoverContent());
            String nameFormat = "<font color='#999999'>" + userName + "：</font>";
            String conentFormat = !TextUtils.isEmpty(coverContent) ?
                    "<font color='#999999'>" + "@" + childName + "</font>" : "";
            String formattedContent = !TextUtils.isEmpty(coverContent) ?
                    childContent + "//" + conentFormat + "：" + coverContent : childContent;
            String rsp = nameFormat + formattedContent;
            tv.setText(Html.fromHtml(rsp));
            llTvList.addView(tv);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, Object item, int position) {
        final CommentBean bean = (CommentBean) item;
        if (listener==null){
            return;
        }
        // A tap on the reply area or on the more link opens the full reply view with the
        // activity's state and host.
        if (view.getId() == R.id.rl_layout
                || view.getId() == R.id.tv_more_reply) {
            AppUtils.openAllReply(bean, ((AllCommentActivity)listener).state,((AllCommentActivity)listener).host);
        } else if (view.getId() == R.id.tv_delete) {
             AllCommentActivity commentActivity=(AllCommentActivity)listener;
            // Deletion waits for the user to confirm; the callback gets the activity, the bean and
            // the row position.
            CommonUtils.showDefaultConfirm(commentActivity.mContext, commentActivity. getString( R.string.publish_delete_comment),
                    new CommentDeleteCallback(commentActivity, bean, position)
            );
        } else if (view.getId() == cn.rongcloud.im.R.id.tv_discuss) {
            AllCommentActivity commentActivity=(AllCommentActivity)listener;
            AppUtils.showDiscussDialog(commentActivity.mContext,new CommentReplySubmitCallback(commentActivity,bean));
        } else if (view.getId() == cn.rongcloud.im.R.id.tv_like) {
          AllCommentActivity commentActivity=(AllCommentActivity)listener;
            // While a like is in progress, further like taps do nothing.
            if (commentActivity.likeInProgress) {
                return;
            }
            String bookId = bean.getCommentId();
            // A zero zan value means not yet liked, so this branch likes and sets the in-progress
            // flag, while the other branch unlikes without touching it. Both pass the current like
            // count parsed with parseIntSafe.
            if (AppUtils.isZeroValue(bean.getZan())) {
                commentActivity.likeInProgress = true;
                commentActivity.viewModel.likeComment(bookId, commentActivity.state, AppUtils.parseIntSafe(bean.getZanNumber()));
                commentActivity.pendingAction = new CommentVoteOnRunnable(commentActivity, position, bean);
            } else {
                commentActivity.viewModel.cancelLikeComment(bookId, commentActivity.state, AppUtils.parseIntSafe(bean.getZanNumber()));
                commentActivity.pendingAction = new CommentVoteOffRunnable(commentActivity, position, bean);
            }
        }else if (view.getId() == R.id.iv_comment_report) {
            Objects.requireNonNull((AllCommentActivity) listener);
            // Uses the same report route and arguments as ReportClickListener, keyed by the
            // comment id.
            ARouter.getInstance().build("/me/report")
                    .withString("id", bean.getCommentId())
                    .withString("type","1")
                    .withString("userId", UserSession.SessionHolder.INSTANCE.userId).navigation();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for each comment row.
        return R.layout.publish_item_novelty_comment;
    }

    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }
}
