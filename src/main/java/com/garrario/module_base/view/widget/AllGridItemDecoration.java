/*
 * Spreads horizontal and vertical spacing around the items of a grid RecyclerView by column index,
 * so the gaps between columns are equal and, with includeEdge, the outer edges also get the full
 * spacing.
 */
package com.garrario.module_base.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/*
 * 计算网格 item 四周的间距
 */
public class AllGridItemDecoration extends RecyclerView.ItemDecoration {

    private int spacingWidth;
    private int spacingHeight;
    private int spanCount; // 列数
    private boolean includeEdge; // 是否计算在边缘Item 中

    public AllGridItemDecoration(int spanCount,
                                 int spacingWidth,
                                 int spacingHeight,
                                 boolean includeEdge) {
        this.spacingWidth = spacingWidth;
        this.spacingHeight = spacingHeight;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outrect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outrect, view, parent, state);

        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        if(includeEdge) {
            // 按列把 spacingWidth 分摊到左右两侧
            outrect.left = spacingWidth - column * spacingWidth / spanCount;
            outrect.right = (column + 1) * spacingWidth / spanCount;
            // Only the first row gets top spacing, and every item adds bottom spacing, so rows are
            // separated by one spacingHeight.
            if(position < spanCount) { // top edge
                outrect.top = spacingHeight;
            }
            outrect.bottom = spacingHeight; // item bottom
        } else {

            // The same example gives left/right offsets of 0/20, 10/10 and 20/0, which leaves
            // inner gaps of 30 and nothing at the outer edges.
            outrect.left = column * spacingWidth / spanCount;
            outrect.right = spacingWidth - (column + 1) * spacingWidth / spanCount;
            // Every row except the first gets top spacing and no item gets bottom spacing, so rows
            // are still separated by one spacingHeight.
            if(position >= spanCount) {
                outrect.top = spacingHeight; // item top
            }
        }


    }

    /**
     * 修改列数
     * @param n 列数
     */
    public void setSpanCount(int n){
        // The new count is used the next time offsets are computed, and it should match the grid's
        // column count.
        this.spanCount = n;
    }
}
