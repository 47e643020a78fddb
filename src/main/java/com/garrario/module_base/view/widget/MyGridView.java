/*
 * Makes a GridView measure at the full height of all its rows, so it never scrolls within its own
 * bounds.
 */
package com.garrario.module_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //给出足够大的高度，使GridView完全展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The width spec is kept, and a height of AT_MOST Integer.MAX_VALUE >> 2 lets rows take
        // all the height they need; the shift keeps the size clear of MeasureSpec's two mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
