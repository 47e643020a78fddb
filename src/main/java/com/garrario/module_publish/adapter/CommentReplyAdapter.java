/*
 * Lists the replies under one comment, each as the replier's name with a colon and a content line
 * that can carry a quoted reply.
 */
package com.garrario.module_publish.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.comment.ReplyBean;

import org.jetbrains.annotations.NotNull;

public class CommentReplyAdapter extends BaseQuickAdapter<ReplyBean, BaseViewHolder> {
    private String commentName;

    public CommentReplyAdapter(String commentName) {
        super(R.layout.publish_item_novelty_reply);
        // The colon is appended once here, so the stored value is already in display form.
        this.commentName = commentName + ":";
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ReplyBean item) {
        String userName = item.getUserName();
        String replyuserName = item.getReplyuserName();
        String content = item.getContent();
        String coverContent = item.getCoverContent();
        String result = "";
        // With no quoted content the text is just the content; otherwise, e.g. content ok, replied
        // user B, quote hey gives ok//@B:hey.
        result += (TextUtils.isEmpty(coverContent) ? content : (content + "//@" + replyuserName + ":" + coverContent));
        helper.setText(R.id.tv_name, item.getUserName() + ":")
                .setText(R.id.tv_content, result);
    }
}
