/*
 * Binds CommentBean rows to the comment item layout, setting two text fields and a cover image.
 * The more icon and the whole comment layout are registered as child click targets for the hosting
 * screen to handle.
 */
package com.garrario.module_me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.PhotoUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.entity.CommentBean;

import org.jetbrains.annotations.NotNull;

public class ActivityCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public ActivityCommentAdapter() {
        super(R.layout.me_list_item_comment);
        addChildClickViewIds(R.id.iv_item_more);
        addChildClickViewIds(R.id.comment_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommentBean item) {
        holder.setText(R.id.tv_content, item.getTitle())
                .setText(R.id.tv_title, item.getContent());
        // The cover goes through PhotoUtil's default image loader.
        PhotoUtil.loadImgDefault((ImageView) holder.getView(R.id.iv_img), item.getCover());

    }
}
