/*
 * Binds each ReplyBean to one row of publish_list_item_reply: avatar, name, time, reply and like
 * counts, a delete control shown only for the signed-in user's own reply, and a report button that
 * opens the report route. The body text comes from convertTextView, which HTML-escapes the user
 * text and, when the reply quotes another, appends a grey "@name" and the quoted text before
 * Html.fromHtml renders it. Taps on like, delete and reply are only registered here, and the
 * adapter's child-click listener handles them.
 */
package com.garrario.module_publish.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.comment.ReplyBean;

import org.jetbrains.annotations.NotNull;

/**
 * 回复评论适配器
 */
public class ReplyAdapter extends BaseQuickAdapter<ReplyBean, BaseViewHolder> {
    public ReplyAdapter() {
        super(R.layout.publish_list_item_reply);
        // Registering these ids is what lets taps on them reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.tv_like);
        addChildClickViewIds(R.id.tv_delete);
        addChildClickViewIds(R.id.tv_reply);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ReplyBean replyBean) {
        // True when the reply's author id equals the current user's id; it drives only the delete
        // control's visibility.
        boolean isDel=replyBean.getUserId().equals(UserNManager.getUserNManager().getUserId());
        String name=replyBean.getUserName();
        PhotoUtil.loadHeadDefaultImg((ImageView) baseViewHolder.getView(R.id.iv_head),replyBean.getUserImage());
        baseViewHolder.setText(R.id.tv_name,name)
                .setText(R.id.tv_time,replyBean.getAddTime())
                .setText(R.id.tv_reply, CdzUtil.getReplyNumber(replyBean.getDiscussNumber()))
                .setText(R.id.tv_like, CdzUtil.getZanNumber(replyBean.getZanNumber()))
                .setVisible(R.id.tv_delete, isDel);
        TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        convertTextView(tv_content, replyBean);


        // The like view's selected state marks whether the current user has liked this reply.
        baseViewHolder.getView(R.id.tv_like).setSelected(CdzUtil.getZanSelect(replyBean.getZan()));
        baseViewHolder.getView(R.id.iv_comment_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen with type "1", this reply's comment id and the reporting
                // user's id.
                ARouter.getInstance().build("/im/report")
                        .withString("id",replyBean.getCommentId())
                        .withString("type","1")
                        .withString("userId",UserNManager.getUserNManager().getUserId())
                        .navigation();
            }
        });
    }
    protected void convertTextView(TextView holder, ReplyBean bean) {
        String name = bean.getUserName();
        String replyName = bean.getReplyuserName();
        String content = bean.getContent();
        String replyContent = bean.getCoverContent();
        String start = "", end = "";
        start = "<font color='" + "#999999" + "'>" + name + "：" + "</font>";
        // Example: content "hi", reply name "Ann" and cover content "ok" render as hi//@Ann：ok
        // with "@Ann" in grey; with empty cover content only "hi" is shown.
        if (!TextUtils.isEmpty(replyContent)) {
            end = "<font color='" + "#999999" + "'>" + "@" + TextUtils.htmlEncode(String.valueOf(replyName)) + "</font>";
        }
        // htmlEncode escapes characters such as < and & so user text shows literally and is not
        // read as markup; String.valueOf turns a null content into the text "null".
        String contentStr = TextUtils.htmlEncode(String.valueOf(content));
        if (!TextUtils.isEmpty(replyContent)) {
            contentStr = contentStr + "//" + end + "：" + TextUtils.htmlEncode(replyContent);
        }
        holder.setText(Html.fromHtml(contentStr));
    }

}
