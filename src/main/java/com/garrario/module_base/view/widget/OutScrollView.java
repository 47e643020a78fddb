/*
 * A NestedScrollView that never intercepts touch events, so a child that consumes a gesture keeps
 * it.
 */
package com.garrario.module_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class OutScrollView extends NestedScrollView {
    public OutScrollView(Context context) {
        this(context,null);
    }

    public OutScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OutScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false for every event leaves scrolling only to events no child handles, which
        // reach this view's own onTouchEvent.
        return false;
    }
}
