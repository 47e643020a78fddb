/*
 * Binds one CommentBean per publish_item_novelty_comment row: author, content, time, reply and
 * like counts, a delete control for the current user's own comment, and the supplied replies as
 * inflated discuss_textview rows. Taps on the registered child views reach onChildClick, which
 * maps each view id to one method of the CommentClick callback set through setCommentClick.
 * notifyItem and removeItem act on the owning adapter by position, so callers must pass positions
 * that match the ones the callback received.
 */
package com.garrario.module_publish.adapter.itemBinder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.comment.CommentBean;
import com.garrario.module_publish.entity.comment.ReplyBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 评论列表的Binder
 */
public class CommentItemBinder extends QuickItemBinder<CommentBean> {

    /**
     * Created from the constructor's context and used to inflate one TextView per shown reply.
     */
    private final LayoutInflater mInflater;
    public CommentClick mCommentClick;
    public CommentItemBinder(Context context) {

        // Registering these ids is what makes taps on them reach onChildClick.
        addChildClickViewIds(R.id.rl_layout);
        addChildClickViewIds(R.id.tv_more_reply);
        addChildClickViewIds(R.id.tv_delete);
        addChildClickViewIds(R.id.tv_discuss);
        addChildClickViewIds(R.id.tv_like);
        addChildClickViewIds(R.id.iv_comment_report);
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CommentBean commentBean) {
        String replyNum;
        // Prefers the count inside the nested replies object and falls back to the comment's
        // discussNumber when there is none.
        if (commentBean.getCommentReplies() != null) {
            replyNum = String.valueOf(commentBean.getCommentReplies().getCount());
        } else {
            replyNum = commentBean.getDiscussNumber();
        }
        //头像
        PhotoUtil.loadHeadDefaultImg((ImageView) baseViewHolder.getView(R.id.iv_head),commentBean.getUserImage());
        baseViewHolder.setText(R.id.tv_name,commentBean.getUserName())
                .setText(R.id.tv_content, commentBean.getContent())
                .setText(R.id.tv_time,commentBean.getAddTime())
                .setText(R.id.tv_discuss, CdzUtil.getReplyNumber(replyNum))
                .setText(R.id.tv_like,CdzUtil.getZanNumber(commentBean.getZanNumber()))
                .setVisible(R.id.tv_delete,commentBean.getUserId().equals(UserNManager.getUserNManager().getUserId()));
        baseViewHolder.getView(R.id.tv_like).setSelected(CdzUtil.getZanSelect(commentBean.getZan()));
        CommentBean.CommentRepliesBean commentReplies = commentBean.getCommentReplies();
        //无回复
        if (commentReplies == null) {
            // The whole reply block is hidden when there is no replies object, and also when its
            // list is null or empty.
            baseViewHolder.setGone(R.id.rl_layout, true);
        } else { //有回复
            List<ReplyBean> list = commentReplies.getList();
            if (list == null || list.isEmpty()) {
                baseViewHolder.setGone(R.id.rl_layout, true);
            } else {
                baseViewHolder.setGone(R.id.rl_layout, false)
                        .setGone(R.id.tv_more_reply, commentReplies.getCount() <= 3);
                LinearLayout ll_container_tv = baseViewHolder.getView(R.id.ll_container_tv);
                // Row views are recycled, so the old reply views must be removed first, or replies
                // from earlier comments would pile up.
                ll_container_tv.removeAllViews();
                TextView tv_discuss;
                for (ReplyBean replyBean : list) {
                    // With attachToRoot false the view gets the container's layout params, and
                    // addView then attaches it once.
                    tv_discuss = (TextView) mInflater.inflate(R.layout.discuss_textview, ll_container_tv, false);
                    convertTextView(tv_discuss, replyBean);
                    ll_container_tv.addView(tv_discuss);
                }
            }
        }
    }

    private void convertTextView(TextView holder, ReplyBean bean) {
        // All user text is escaped with htmlEncode so it shows literally inside the generated font
        // markup; a null value becomes the text "null".
        String name = TextUtils.htmlEncode(String.valueOf(bean.getUserName()));
        String replyName = TextUtils.htmlEncode(String.valueOf(bean.getReplyuserName()));
        String content = TextUtils.htmlEncode(String.valueOf(bean.getContent()));
        String replyContent = bean.getCoverContent();
        String start = "", end = "";
        start = "<font color='" + "#999999" + "'>" + name + "：" + "</font>";
        if (!TextUtils.isEmpty(replyContent)) {
            end = "<font color='" + "#999999" + "'>" + "@" + replyName + "</font>";
        }
        String contentStr = content;
        if (!TextUtils.isEmpty(replyContent)) {
            contentStr = content + "//" + end + "：" + TextUtils.htmlEncode(replyContent);
        }
        holder.setText(Html.fromHtml(start + contentStr));
    }

    @Override
    public int getLayoutId() {
        return R.layout.publish_item_novelty_comment;
    }

    /**
     * Replaces the item at that position in the owning adapter, which also refreshes the row.
     */
    public void notifyItem(int postion, CommentBean commentBean) {
        getAdapter().setData(postion, commentBean);
    }

    public void removeItem(int postion) {
        getAdapter().removeAt(postion);
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, CommentBean data, int position) {
        // Nothing is dispatched when no callback is set, and taps on ids not listed below are
        // ignored.
        super.onChildClick(holder, view, data, position);
        if (null != mCommentClick) {
            // A tap on the reply block and a tap on the "more replies" link both go to
            // clickOrAllReply.
            if (view.getId() == R.id.rl_layout || view.getId() == R.id.tv_more_reply) {
                mCommentClick.clickOrAllReply(data, position);
            } else if (view.getId() == R.id.tv_delete) {
                mCommentClick.delete(data, position);
            } else if (view.getId() == R.id.tv_discuss) {
                mCommentClick.reply(data, position);
            } else if (view.getId() == R.id.tv_like) {
                mCommentClick.like(data, position);
            } else if (view.getId() == R.id.iv_comment_report) {
                mCommentClick.report(data, position);
            }
        }
    }

    public CommentItemBinder setCommentClick(CommentClick mCommentClick) {
        this.mCommentClick = mCommentClick;
        return this;
    }

    /**
     * Each method receives the tapped comment and its adapter position.
     */
    public interface CommentClick {
        void clickOrAllReply(CommentBean data, int position);

        void delete(CommentBean data, int position);

        void reply(CommentBean data, int position);
        void like(CommentBean data, int position);
        void report(CommentBean data, int position);
    }
}
