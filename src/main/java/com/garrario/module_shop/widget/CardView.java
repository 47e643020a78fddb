package com.garrario.module_shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A member card: the card layout (shop_member_card) whose "enter shop" button and card number can
 * be hidden.
 */
public class CardView extends FrameLayout {

    public CardView(Context context) {
        super(context);
        inflate(context, com.pribevel.yunzhiniao.R.layout.shop_member_card, this);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, com.pribevel.yunzhiniao.R.layout.shop_member_card, this);
    }

    /** Shows or hides the enter-shop button. */
    public void visibleEnter(boolean visible) {
        View view = findViewById(com.pribevel.yunzhiniao.R.id.ntn_shop_enter);
        if (view != null) view.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows or hides the card number. */
    public void visibleNum(boolean visible) {
        View view = findViewById(com.pribevel.yunzhiniao.R.id.tv_number_one);
        if (view != null) view.setVisibility(visible ? VISIBLE : GONE);
    }
}
