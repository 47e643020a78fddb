// Stand-in for XUI (com.xuexiang.xui): spaces the cells of a grid by dividerWidth pixels between
// columns and between rows, with no space at the outer edges. Each cell of a row gives up the same
// width, so the columns stay equal.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mDividerWidth;

    public GridDividerItemDecoration(Context context, int spanCount, int dividerWidth) {
        mSpanCount = spanCount;
        mDividerWidth = dividerWidth;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        int spanSize = 1;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            column = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
        }
        // For 3 columns and 30px: left/right are 0/20, 10/10 and 20/0, so every gap is 30px.
        outRect.left = column * mDividerWidth / mSpanCount;
        outRect.right = mDividerWidth - (column + spanSize) * mDividerWidth / mSpanCount;
        if (position >= mSpanCount) {
            outRect.top = mDividerWidth;
        }
    }
}
