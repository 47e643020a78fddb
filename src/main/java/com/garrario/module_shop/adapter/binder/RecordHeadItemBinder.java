/*
 * Renders a day header row from a DaySectionBean, writing its day string into the record time
 * label of its own layout, with no click handling.
 */
package com.garrario.module_shop.adapter.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.footprint.DaySectionBean;

import org.jetbrains.annotations.NotNull;

public class RecordHeadItemBinder extends QuickItemBinder<DaySectionBean> {

    @Override
    public void convert(@NotNull BaseViewHolder holder, DaySectionBean item) {
        holder.setText(R.id.tv_record_time, item.getDay());
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_record_head_binder;
    }


}
