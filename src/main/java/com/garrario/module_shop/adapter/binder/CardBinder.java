/*
 * Renders one member card row from a CardListBean. It writes the brand name, the card number and a
 * fixed member-card label, then loads the brand logo and the card background image through
 * PhotoUtil's default-background loader.
 */
package com.garrario.module_shop.adapter.binder;

import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.card.CardListBean;

import org.jetbrains.annotations.NotNull;

public class CardBinder extends QuickItemBinder<CardListBean> {


    @Override
    public void convert(@NotNull BaseViewHolder holder, CardListBean item) {
        holder.setText(R.id.tv_shop_brand, item.getBrandName())
                .setText(R.id.tv_number_one, item.getCardNo())
                .setText(R.id.tv_shop_member, "会员卡");
        PhotoUtil.loadBgDefaultImg(((ImageView) holder.getView(R.id.iv_shop_icon)), item.getBrandLogo());
        PhotoUtil.loadBgDefaultImg((ImageView) holder.getView(R.id.iv_shop_bg), item.getCardBackgroud());
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for every card row; each view ID that convert looks up must exist in it.
        return R.layout.shop_member_card;
    }
}
