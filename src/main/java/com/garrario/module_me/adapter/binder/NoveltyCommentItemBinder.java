/*
 * Renders a comment row that pairs the post's text with the item's own content, and forwards taps
 * on two child views to a listener. The constructor registers the more button and the comment area
 * as clickable children, and onChildClick tells them apart by view id to call the matching
 * listener method. The listener is optional and is set afterwards through setMoreListener; until
 * then those taps do nothing.
 */
package com.garrario.module_me.adapter.binder;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.adapter.interflow.NoveltyItemBinder;
import com.garrario.module_base.entity.ImageBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.util.PhotoUtil;
import com.garrario.module_me.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NoveltyCommentItemBinder extends NoveltyItemBinder {

    /**
     * Receiver for the two child taps; may stay null.
     */
    private CommentMoreListener mMoreListener;

    public NoveltyCommentItemBinder(Activity activity) {
        super(activity);
        addChildClickViewIds(R.id.iv_item_more);
        addChildClickViewIds(R.id.comment_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_list_item_comment;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NoveltyListBean item) {
        holder.setText(R.id.tv_content, item.getNoveltyContent())
                .setText(R.id.tv_title, item.getContent());
        List<ImageBean> images= item.getNoveltyImage();
        // Only the first image is shown; a null or empty list hides the image view, so a recycled
        // row does not keep a previous item's image visible.
        if(images!=null&&!images.isEmpty()){
            PhotoUtil.loadImgDefault(holder.getView(R.id.iv_img),images.get(0).getImageUrl());
            holder.setGone(R.id.iv_img,false);
        }else {
            holder.setGone(R.id.iv_img,true);
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, NoveltyListBean data, int position) {
        if (view.getId() == R.id.iv_item_more) {
            if(mMoreListener!=null){
                mMoreListener.commentClickMore(data, position);
            }
        } else if (view.getId() == R.id.comment_layout) {
            if(mMoreListener!=null){
                mMoreListener.commentLayout(data, position);
            }
        }
    }
    /**
     * Returns this so it can be chained onto the constructor.
     */
    public NoveltyCommentItemBinder setMoreListener(CommentMoreListener mMoreListener) {
        this.mMoreListener = mMoreListener;
        return this;
    }

    public interface CommentMoreListener {
        //点击更多
        void commentClickMore(NoveltyListBean bean, int position);
        /**
         * Called with the tapped item and its adapter position when the comment area is tapped.
         */
        void commentLayout(NoveltyListBean bean, int position);
    }
}
