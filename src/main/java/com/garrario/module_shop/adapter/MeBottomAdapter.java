package com.garrario.module_shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Menu rows of the shop's "Me" tab. Each entry is a title and a caption joined by a comma, e.g.
 * "我的地址,管理您的订单地址"; an entry without a comma shows no caption.
 */
public class MeBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MeBottomAdapter(List<String> data) {
        super(R.layout.shop_item_me_bottom, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        String[] parts = item.split(",", 2);
        helper.setText(R.id.tv_title, parts[0])
                .setText(R.id.tv_sub_title, parts.length > 1 ? parts[1] : "");
    }
}
