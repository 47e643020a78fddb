package com.garrario.module_base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The page indicator of a banner (com.garrario.module_base.view.widget.BannerIndicator), under
 * the name this package's layouts use.
 */
public class BannerIndicator extends com.garrario.module_base.view.widget.BannerIndicator {

    public BannerIndicator(Context context) {
        super(context);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
