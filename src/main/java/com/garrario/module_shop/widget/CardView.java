package com.garrario.module_shop.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Only the code constructor exists, so this view cannot be inflated from XML.
 */
public class CardView extends FrameLayout {

    public CardView(Context context) {
        super(context);
    }
}
