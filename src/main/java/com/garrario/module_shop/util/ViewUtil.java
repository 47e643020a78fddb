package com.garrario.module_shop.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * View helpers of the shop's lists.
 */
public class ViewUtil {

    /**
     * In a staggered grid the item spans every column; under other layout managers nothing
     * changes.
     */
    public static void setStaggeredFullScreen(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }
}
