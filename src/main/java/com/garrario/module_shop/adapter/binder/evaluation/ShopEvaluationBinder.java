/*
 * An evaluation row for a product's own list, with the more icon shown and the product link card
 * hidden.
 */
package com.garrario.module_shop.adapter.binder.evaluation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;

public class ShopEvaluationBinder extends AlreadyEvaluationBinder{
    public ShopEvaluationBinder() {
        super(true);
    }

    @Override
    protected void setShopLink(BaseViewHolder helper, EvaluationListBean data) {
        // Only setShopLink is overridden, so the card is hidden instead of filled while every
        // other section still binds as usual.
        helper.setGone(R.id.layout_link,true);
    }
}
