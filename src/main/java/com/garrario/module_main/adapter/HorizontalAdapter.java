/*
 * Binds the preview organisations of a label into dialog cells, showing each recommended name and
 * loading its image with the default head image.
 */
package com.garrario.module_main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.main.LabelKanBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_main.R;

import org.jetbrains.annotations.NotNull;

public class HorizontalAdapter extends BaseQuickAdapter<LabelKanBean.OrgInfoListBean, BaseViewHolder> {
    public HorizontalAdapter() {
        super(R.layout.main_dialog_item_grid);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LabelKanBean.OrgInfoListBean bean) {
        holder.setText(R.id.tv_text, bean.getRecommendName());

        ImageView iv_img = holder.getView(R.id.iv_img);
        // The image goes through the head-image loader instead of the background loader that
        // GridAdapter uses.
        PhotoUtil.loadHeadDefaultImg(iv_img, bean.getImg());
    }
}
