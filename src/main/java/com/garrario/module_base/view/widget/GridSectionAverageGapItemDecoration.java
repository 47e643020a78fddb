package com.garrario.module_base.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Gaps for a grid (GridLayoutManager) that keep every column equally wide: gapHorizontal between
 * columns, gapVertical between rows, and the edge paddings around each section. A section is a
 * run of cells between two full-width items (headers), which get no gaps. All values are in dp.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        if (lookup.getSpanSize(position) >= spanCount && spanCount > 1) {
            // A full-width item (a section header) keeps its own layout.
            return;
        }
        int gapH = SizeUtils.dp2px(gapHorizontalDp);
        int gapV = SizeUtils.dp2px(gapVerticalDp);
        int edgeH = SizeUtils.dp2px(sectionEdgeHPaddingDp);
        int edgeV = SizeUtils.dp2px(sectionEdgeVPaddingDp);

        // First and last cell of this item's section.
        int first = position;
        while (first > 0 && !isFullWidth(lookup, first - 1, spanCount)) {
            first--;
        }
        int last = position;
        int itemCount = adapter.getItemCount();
        while (last < itemCount - 1 && !isFullWidth(lookup, last + 1, spanCount)) {
            last++;
        }

        // Every cell gives up the same width: the two edges and the gaps shared out.
        int eachWidth = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        int column = lookup.getSpanIndex(position, spanCount);
        outRect.left = edgeH + column * (gapH - eachWidth);
        outRect.right = eachWidth - outRect.left;

        int row = lookup.getSpanGroupIndex(position, spanCount);
        int firstRow = lookup.getSpanGroupIndex(first, spanCount);
        int lastRow = lookup.getSpanGroupIndex(last, spanCount);
        outRect.top = row == firstRow ? edgeV : gapV;
        outRect.bottom = row == lastRow ? edgeV : 0;
    }

    private static boolean isFullWidth(GridLayoutManager.SpanSizeLookup lookup, int position, int spanCount) {
        return spanCount > 1 && lookup.getSpanSize(position) >= spanCount;
    }
}
