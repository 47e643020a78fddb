/*
 * Snap helper for PagerGridLayoutManager that makes flings and idle scrolls land on whole pages.
 * onFling handles only flings faster than 1000 on either axis: it picks the first position of the
 * next or previous page and runs a PagerSmoothScroller to it. After a scroll settles, SnapHelper
 * uses findSnapView and calculateDistanceToFinalSnap to align the current page. The recyclerView
 * field is set on attach and shared by onFling and createSnapScroller, so both need
 * attachToRecyclerView to have been called first.
 */
package app.shop.search.pager;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.garrario.module_shop.widget.pager.PagerGridLayoutManager;

public class PagerSnapHelper extends SnapHelper {
    /**
     * Null until attachToRecyclerView runs.
     */
    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        final int targetPosition = layoutManager.getPosition(targetView);
        // Any other layout manager gets {0, 0}, so no snap movement happens.
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            out = ((PagerGridLayoutManager)layoutManager).getSnapOffset(targetPosition);
        }
        return out;
    }
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        boolean snap = false;

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }

        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }
        // Slower flings return false, which leaves the fling to RecyclerView's normal handling.
        if (Math.abs(velocityY) > 1000 || Math.abs(velocityX) > 1000) {
            final RecyclerView.SmoothScroller smoothScroller = createSnapScroller(layoutManager);
            if (smoothScroller != null) {
                final int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // A fast fling across the scroll axis, for example a vertical fling on a
                // horizontal pager, gives NO_POSITION and falls through to return false.
                if (targetPosition != RecyclerView.NO_POSITION) {
                    smoothScroller.setTargetPosition(targetPosition);
                    layoutManager.startSmoothScroll(smoothScroller);
                    snap = true;
                }
            }
        }
        return snap;
    }
    @Override
    public LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Without ScrollVectorProvider no scroller is made, so onFling does nothing.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new PagerSmoothScroller(recyclerView);
    }
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int lastSetpPosition = RecyclerView.NO_POSITION;

        if (layoutManager instanceof PagerGridLayoutManager) {
            final PagerGridLayoutManager pageLayoutManager = (PagerGridLayoutManager)layoutManager;
            // Only the axis the manager scrolls on is checked, with horizontal taking priority.
            if (pageLayoutManager.canScrollHorizontally()) {
                if (velocityX > 1000) {
                    lastSetpPosition = pageLayoutManager.getNextPageFirstPosition();
                } else if (velocityX < -1000) {
                    // The first position of the previous page is clamped at page 0; with pageSize
                    // 8 and currentPageIndex 3 it is 16, and with currentPageIndex 0 it is 0.
                    lastSetpPosition = Math.max(0, pageLayoutManager.currentPageIndex - 1) * pageLayoutManager.pageSize;
                }
            } else if (pageLayoutManager.canScrollVertically()) {
                if (velocityY > 1000) {
                    lastSetpPosition = pageLayoutManager.getNextPageFirstPosition();
                } else if (velocityY < -1000) {
                    lastSetpPosition = Math.max(0, pageLayoutManager.currentPageIndex - 1) * pageLayoutManager.pageSize;
                }
            }
        }
        return lastSetpPosition;
    }
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // A focused child wins. Otherwise the child at the first position of the page found from
        // the offset is used, for example position 12 for page 2 with pageSize 6. If that child is
        // not attached, the first child is used.
        if (layoutManager instanceof PagerGridLayoutManager) {
            final PagerGridLayoutManager pageLayoutManager = (PagerGridLayoutManager)layoutManager;
            final View focusedChild = pageLayoutManager.getFocusedChild();
            if (focusedChild != null) {
                return pageLayoutManager.getFocusedChild();
            }

            if (pageLayoutManager.getChildCount() > 0) {
                final int activePosition = pageLayoutManager.getPageIndexByOffset() * pageLayoutManager.pageSize;
                for (int i = 0; i < pageLayoutManager.getChildCount(); i++) {
                    final View child = pageLayoutManager.getChildAt(i);
                    if (pageLayoutManager.getPosition(child) == activePosition) {
                        return pageLayoutManager.getChildAt(i);
                    }
                }
                return pageLayoutManager.getChildAt(0);
            }
        }

        // Returned when there are no children or the manager is not a PagerGridLayoutManager.
        return null;
    }
}
