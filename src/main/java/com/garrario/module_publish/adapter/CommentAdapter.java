/*
 * Renders comment rows, each with avatar, name, text, time, reply and like counts, a delete button
 * shown only on the viewer's own comments, and up to a list of inline reply lines. Reply lines are
 * inflated into a container on each bind and formatted as HTML by convertTextView. Taps on the
 * registered child views go to the adapter's child click listener. The report icon instead opens a
 * report screen through ARouter.
 */
package com.garrario.module_publish.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.comment.CommentBean;
import com.garrario.module_publish.entity.comment.ReplyBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    /**
     * Inflater built once from the constructor's context and reused to add one reply TextView per
     * reply on every bind.
     */
    private LayoutInflater layoutInflater;
    private final String state;

    /**
     * Each id registered here is delivered to the adapter's child click listener; tv_delete,
     * tv_discuss, tv_like and the reply container all route through it.
     */
    public CommentAdapter(Context context, String state) {
        super(R.layout.publish_item_novelty_comment);
        addChildClickViewIds(R.id.tv_more_reply);
        addChildClickViewIds(R.id.tv_delete);
        addChildClickViewIds(R.id.tv_discuss);
        addChildClickViewIds(R.id.tv_like);
        addChildClickViewIds(R.id.rl_layout);
        addChildClickViewIds(R.id.ll_container_tv);
        this.state = state;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommentBean item) {
        PhotoUtil.loadHeadDefaultImg((ImageView) helper.getView(R.id.iv_head), item.getUserImage());
        // The delete button appears only when the comment's user id equals the signed-in user's
        // id.
        boolean isMy = item.getUserId().equals(UserNManager.getUserNManager().getUserId());
        // When nested replies exist, their total count wins over the comment's own discussNumber
        // string, e.g. count 7 gives "7".
        String discussNumber = item.getCommentReplies() == null ? item.getDiscussNumber() : String.valueOf(item.getCommentReplies().getCount());
        String userName = item.getUserName();
        helper.setText(R.id.tv_name, userName)
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getAddTime())
                .setText(R.id.tv_discuss, CdzUtil.getReplyNumber(discussNumber))
                .setText(R.id.tv_like, CdzUtil.getZanNumber(item.getZanNumber()))
                .setVisible(R.id.tv_delete, isMy);
        // The like view's selected state, read from the zan value, drives its checked look.
        helper.getView(R.id.tv_like).setSelected(CdzUtil.getZanSelect(item.getZan()));
        CommentBean.CommentRepliesBean commentReplies = item.getCommentReplies();
        List<ReplyBean> replyBeans = commentReplies == null ? null : commentReplies.getList();
        if (replyBeans != null && !replyBeans.isEmpty()) {
            helper.setGone(R.id.rl_layout, false);
            // More replies stays hidden while the total count is 3 or less; a count of 5 shows it.
            helper.setGone(R.id.tv_more_reply, commentReplies.getCount() <= 3);
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_container_tv);
            // Holders are recycled, so old reply lines must be cleared first or they would pile up
            // under this comment.
            linearLayout.removeAllViews();
            for (ReplyBean replyBean : replyBeans) {
                // Inflating with attach true returns the parent, not the new view, so the new
                // TextView is read back as the container's last child.
                layoutInflater.inflate(R.layout.discuss_textview, linearLayout, true);
                TextView textView = (TextView) linearLayout.getChildAt(linearLayout.getChildCount() - 1);
                convertTextView(textView, replyBean);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwards the tap to the container, whose id is registered, so tapping
                        // any reply line fires the same child click as tapping the container.
                        linearLayout.performClick();
                    }
                });
            }
        } else {
            // With no reply list, or an empty one, the whole replies block is hidden.
            helper.setGone(R.id.rl_layout, true);
        }
        // The listener is set on every bind so it captures the item currently bound to this
        // recycled holder.
        helper.getView(R.id.iv_comment_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/im/report").withString("id",item.getCommentId()).withString("type","1").withString("userId", UserNManager.getUserNManager().getUserId()).navigation();
            }
        });

    }

    protected void convertTextView(TextView textView, ReplyBean replyBean) {
        // User text is HTML-escaped so characters such as < show literally instead of being read
        // as tags by Html.fromHtml; String.valueOf turns a null field into the text "null".
        String userName = TextUtils.htmlEncode(String.valueOf(replyBean.getUserName()));
        String replyuserName = TextUtils.htmlEncode(String.valueOf(replyBean.getReplyuserName()));
        String content = TextUtils.htmlEncode(String.valueOf(replyBean.getContent()));
        String coverContent = replyBean.getCoverContent();
        String result = "";
        String replyStr = "<font color='#999999'>" + userName + "：</font>";
        // The @name part is only built when there is quoted content to attach it to.
        if (!TextUtils.isEmpty(coverContent)) {
            String replyUser = "@" + replyuserName;
            String replyUserStr = "<font color='#999999'>" + replyUser + "</font>";
            result = replyUserStr;
        }
        // Example: name A, content hi, replied user B, quote yo gives A：hi//@B：yo, with A： and @B
        // in the 999999 font color.
        replyStr += (TextUtils.isEmpty(coverContent) ? content : (content + "//" + result + "：" + TextUtils.htmlEncode(coverContent)));
        textView.setText(Html.fromHtml(replyStr));

    }
}
