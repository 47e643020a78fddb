/*
 * Binds interest labels into grid cells: the name, an image, and a selection marker whose selected
 * state follows the label's check flag.
 */
package com.garrario.module_main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_main.R;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

import org.jetbrains.annotations.NotNull;

public class GridAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    public GridAdapter() {
        super(R.layout.main_item_grid, null);
        // Registers the marker for child clicks, while GuideActivity sets only an item click
        // listener.
        addChildClickViewIds(R.id.iv_select);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LabelBean bean) {
        holder.setText(R.id.tv_text, bean.getName());
        ImageView iv_img = holder.getView(R.id.iv_img);
        View iv_select = holder.getView(R.id.iv_select);
        // Because the flag is read on every bind, notifying a changed row is enough to refresh the
        // marker.
        iv_select.setSelected(bean.isCheck());
        // The image is loaded with the ALL disk cache strategy and the default background image.
        PhotoUtil.loadBgDefaultImg(iv_img, bean.getImg(), DiskCacheStrategyEnum.ALL);
    }
}
