/*
 * Binds a ViewTypeEnum.TopicRecommand wrapper into a recommendation row. The wrapped topic's
 * title, subtitle and cover fill the row, and the wrapper's isFirst flag decides whether the
 * ll_first block is shown.
 */
package com.garrario.module_shop.adapter.binder.topic;

import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.ViewTypeEnum;

import org.jetbrains.annotations.NotNull;

public class TopicRecommandBinder extends QuickItemBinder<ViewTypeEnum.TopicRecommand> {
    @Override
    public int getLayoutId() {
        return R.layout.shop_item_topic_recommand_binder;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ViewTypeEnum.TopicRecommand data) {
        // A wrapper with no topic returns before any view is touched.
        if(data.getData()==null){
            return;
        }
        // Both branches set ll_first explicitly, so a recycled row never keeps the previous row's
        // visibility.
        if(data.isFirst){
            holder.setVisible(R.id.ll_first,true);
        }else{
            holder.setGone(R.id.ll_first,true);
        }
        holder.setText(R.id.tv_title,data.getData().getTitle())
                .setText(R.id.tv_sub_title,data.getData().getSubTitle());
        PhotoUtil.loadBgDefaultImg((ImageView) holder.getView(R.id.iv_recommand_cover),data.getData().getCover());
    }
}
