/*
 * Renders member card rows with the brand name, the card number, a fixed label, the brand logo and
 * the card background. A null brand name or card number shows as an empty string. Taps on
 * ntn_shop_enter and layout_card reach whoever set the base adapter's child-click listener.
 */
package com.garrario.module_shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.card.CardListBean;

import org.jetbrains.annotations.NotNull;

public class CardAdapter extends BaseQuickAdapter<CardListBean, BaseViewHolder> {
    public CardAdapter() {
        super(R.layout.shop_member_card);
        addChildClickViewIds(R.id.ntn_shop_enter);
        addChildClickViewIds(R.id.layout_card);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CardListBean bean) {
        helper.setText(R.id.tv_shop_brand, bean.getBrandName() == null ? "" : bean.getBrandName())
                .setText(R.id.tv_number_one, bean.getCardNo() != null ? bean.getCardNo() : "")
                .setText(R.id.tv_shop_member, "会员卡");

        PhotoUtil.loadBgDefaultImg(helper.getView(R.id.iv_shop_icon), bean.getBrandLogo());
        // The logo is loaded first and the view is then set gone, so as bound here the icon is
        // never visible.
        helper.setGone(R.id.iv_shop_icon, true);
        PhotoUtil.loadBgDefaultImg(helper.getView(R.id.iv_shop_bg), bean.getCardBackgroud());
    }

}
