/*
 * A plain list adapter that fills each shop_binder_comment row with a comment's avatar, member
 * name, creation time and text. Unlike the binders beside it, it registers no child clicks and
 * keeps no state between rows.
 */
package com.garrario.module_shop.adapter.binder.evaluation;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.evaluation.EvaluationAllComment;

import org.jetbrains.annotations.NotNull;

public class CommentItemAdapter extends BaseQuickAdapter<EvaluationAllComment,BaseViewHolder> {

    public CommentItemAdapter() {
        super(R.layout.shop_binder_comment);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, EvaluationAllComment data) {
        ImageView headImg =helper.getView(R.id.iv_head_image);
        // The avatar loads with the head placeholder image, the same as the evaluation header.
        PhotoUtil.loadHeadDefaultImg(headImg,data.getPic());
        helper.setText(R.id.tv_name,data.getMemberName())
                .setText(R.id.tv_time,data.getCreateTime())
                .setText(R.id.tv_content,data.getContent())
        ;
    }
}
