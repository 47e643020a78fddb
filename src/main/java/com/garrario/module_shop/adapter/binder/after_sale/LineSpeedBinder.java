/*
 * Draws one step of an after-sale progress timeline: a dot, a line above and below, a hint text
 * and an optional time. The row's adapter position decides which connecting lines show. The step's
 * state decides the colours. Finished steps are brown throughout. Pending steps (state 1) are
 * grey, except that the first pending step keeps a brown top line. isFirstPending finds that step
 * by scanning the adapter's whole data list on every bind.
 */
package com.garrario.module_shop.adapter.binder.after_sale;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.after_sale.AfterSaleDetailsBean;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义Item Binder，用于时间线
 */
public class LineSpeedBinder extends QuickItemBinder<AfterSaleDetailsBean.StartBean> {
    /**
     * 申请过程是否在审核
     */
    private boolean notProcess = false;
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, AfterSaleDetailsBean.StartBean entity) {
        baseViewHolder.setText(R.id.tv_hint, entity.getHint());
        // The time view collapses when the step has no time, leaving the hint alone.
        baseViewHolder.setGone(R.id.tv_time,TextUtils.isEmpty(entity.getCreateTime())).setText(R.id.tv_time, entity.getCreateTime());
        int adapterPosition = baseViewHolder.getAdapterPosition();
        // The first row hides its top line but keeps its space, and the last row removes its
        // bottom line. A one-item list takes the first branch, so its only row keeps a bottom
        // line.
        if (adapterPosition == 0) {
            baseViewHolder.setVisible(R.id.view_top_line,false).setGone(R.id.view_bottom_line,false);
        } else if (adapterPosition == getData().size() - 1) {
            baseViewHolder.setGone(R.id.view_bottom_line,true).setVisible(R.id.view_top_line,true);
        } else {
            baseViewHolder.setGone(R.id.view_bottom_line,false).setVisible(R.id.view_top_line,true);
        }
        if (entity.getState() == 1) {
            int line = R.color.shape_color_DDDDDD;
            // The first state 1 row in the data gets a brown top line linking it to the finished
            // steps, and later ones get grey.
            if (!isFirstPending(entity)) {
                line = R.color.shape_color_DDDDDD;
            } else {
                line = R.color.shape_color_A66354;
                notProcess = true;
            }
            // A pending step's bottom line is always grey, whatever colour its top line gets.
            baseViewHolder.setBackgroundColor(R.id.view_bottom_line, color(R.color.shape_color_DDDDDD));
            baseViewHolder.setBackgroundColor(R.id.view_top_line, color(line));
            baseViewHolder.setBackgroundResource(R.id.view_dots, R.drawable.shop_shape_dots_gray);
            baseViewHolder.setTextColorRes(R.id.tv_hint, R.color.color_text_666666);
        } else {
            int dots = R.drawable.shop_shape_dots_brown;
            int hintColor = R.color.color_text_333333;
            // The match is tested against the time text, not the hint; it swaps in the yellow dot
            // and hint colour.
            if ("申请被拒".equals(entity.getCreateTime())){
                dots = R.drawable.shop_shape_dots_yellow;
                hintColor = R.color.color_text_EAB312;
            }
            baseViewHolder.setBackgroundColor(R.id.view_top_line, color(R.color.shape_color_A66354));
            baseViewHolder.setBackgroundColor(R.id.view_bottom_line, color(R.color.shape_color_A66354));
            baseViewHolder.setBackgroundResource(R.id.view_dots, dots);
            baseViewHolder.setTextColorRes(R.id.tv_hint, hintColor);

        }
    }

    private int color(int res){
        return ContextCompat.getColor(getContext(),res);
    }

    private boolean isFirstPending(AfterSaleDetailsBean.StartBean entity) {
        // Items are compared by identity, so only this exact object counts as the first pending
        // step; a list with no state 1 step gives false.
        for (Object item : getData()) {
            if (item instanceof AfterSaleDetailsBean.StartBean && ((AfterSaleDetailsBean.StartBean) item).getState() == 1) {
                return item == entity;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_timeline;
    }
}
