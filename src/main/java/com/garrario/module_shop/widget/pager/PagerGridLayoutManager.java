package com.garrario.module_shop.widget.pager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns cells, each page as large as the list, pages following
 * one another in the orientation (0 vertical, 1 horizontal). The page listener hears the page
 * total and the page the list settles on.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /** Told of the page total and of the page the list settles on. */
    public interface PageListener {
        default void onPageSizeChanged(int pageSize) {
        }

        default void onPageSelect(int pageIndex, int pageTotal) {
        }
    }

    public final int rows;
    public final int columns;
    public final int orientation;
    /** Items on one page: rows x columns. */
    public final int pageSize;
    /** The page the list last settled on. */
    public int currentPageIndex = 0;
    /** The page total as last set or computed; -1 before either. */
    public int pageCount = -1;
    public PageListener pageListener;

    private int offsetX = 0;
    private int offsetY = 0;
    private int cellWidth;
    private int cellHeight;
    private final Rect cellRect = new Rect();

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
        this.pageSize = rows * columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /** Sets the page total; the listener hears of a change. */
    public void setPageCount(int pageCount) {
        if (pageCount < 0 || this.pageCount == pageCount) {
            return;
        }
        this.pageCount = pageCount;
        if (pageListener != null) {
            pageListener.onPageSizeChanged(pageCount);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int totalPages() {
        int count = getItemCount();
        return count == 0 ? 0 : (count + pageSize - 1) / pageSize;
    }

    /** Largest scroll offset: the start of the last page. */
    private int maxOffset() {
        int pages = totalPages();
        if (pages <= 1) {
            return 0;
        }
        return (pages - 1) * (orientation == HORIZONTAL ? pageWidth() : pageHeight());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = offsetY = 0;
            setPageCount(0);
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        cellWidth = pageWidth() / columns;
        cellHeight = pageHeight() / rows;
        // Keeps the settled page in range when items went away.
        int max = maxOffset();
        if (orientation == HORIZONTAL) {
            offsetX = Math.min(offsetX, max);
        } else {
            offsetY = Math.min(offsetY, max);
        }
        int pages = totalPages();
        if (pageCount < 0 || pageCount != pages) {
            setPageCount(pages);
        }
        fill(recycler);
    }

    /** The cell of an item, in list coordinates before scrolling. */
    private void cellOf(int position, Rect out) {
        int page = position / pageSize;
        int index = position % pageSize;
        int row = index / columns;
        int column = index % columns;
        int left = getPaddingLeft() + column * cellWidth;
        int top = getPaddingTop() + row * cellHeight;
        if (orientation == HORIZONTAL) {
            left += page * pageWidth();
        } else {
            top += page * pageHeight();
        }
        out.set(left, top, left + cellWidth, top + cellHeight);
    }

    /** Lays out again the items whose cells show at the current offset. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(offsetX, offsetY, offsetX + getWidth(), offsetY + getHeight());
        for (int i = 0; i < getItemCount(); i++) {
            cellOf(i, cellRect);
            if (!Rect.intersects(visible, cellRect)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int widthUsed = getDecoratedMeasurementHorizontal(child) + lp.leftMargin + lp.rightMargin;
            int heightUsed = getDecoratedMeasurementVertical(child) + lp.topMargin + lp.bottomMargin;
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - widthUsed), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight - heightUsed), View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(child,
                    cellRect.left - offsetX, cellRect.top - offsetY,
                    cellRect.right - offsetX, cellRect.bottom - offsetY);
        }
        // Views left in the scrap are no longer shown.
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int getDecoratedMeasurementHorizontal(View child) {
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        return insets.left + insets.right;
    }

    private int getDecoratedMeasurementVertical(View child) {
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        return insets.top + insets.bottom;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffset(), offsetX + dx));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffset(), offsetY + dy));
        int consumed = target - offsetY;
        offsetY = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int page = getPageIndexByOffset();
            currentPageIndex = page;
            if (pageListener != null) {
                pageListener.onPageSelect(page, totalPages());
            }
        }
    }

    /** The page nearest to the current scroll offset. */
    public int getPageIndexByOffset() {
        int size = orientation == HORIZONTAL ? pageWidth() : pageHeight();
        if (size <= 0) {
            return 0;
        }
        int offset = orientation == HORIZONTAL ? offsetX : offsetY;
        return (offset + size / 2) / size;
    }

    /** First position of the page after the current one; the last page's own when at the end. */
    public int getNextPageFirstPosition() {
        int pages = totalPages();
        int next = Math.min(currentPageIndex + 1, Math.max(0, pages - 1));
        return next * pageSize;
    }

    /** How far {x, y} the list must move to bring the page of this position to the start. */
    public int[] getSnapOffset(int targetPosition) {
        int page = targetPosition / pageSize;
        int[] out = new int[2];
        if (orientation == HORIZONTAL) {
            out[0] = page * pageWidth() - offsetX;
        } else {
            out[1] = page * pageHeight() - offsetY;
        }
        return out;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = getSnapOffset(targetPosition);
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int page = position / pageSize;
        if (orientation == HORIZONTAL) {
            offsetX = Math.min(maxOffset(), page * pageWidth());
        } else {
            offsetY = Math.min(maxOffset(), page * pageHeight());
        }
        currentPageIndex = page;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
