/*
 * Smooth scroller for the paged grid that moves to the snap offset of whole pages instead of
 * aligning the target view's edge. When the target view is found, it asks PagerGridLayoutManager
 * for the offset and runs a decelerating scroll over that distance.
 */
package app.shop.search.pager;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_shop.widget.pager.PagerGridLayoutManager;

public class PagerSmoothScroller extends LinearSmoothScroller {
    public final RecyclerView recyclerView;

    public PagerSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel, so larger means slower; at 480 dpi this gives 0.125 ms per
        // pixel.
        return 60f / displayMetrics.densityDpi;
    }
    @Override
    public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // With any other layout manager the action is left unchanged.
        if (layoutManager instanceof PagerGridLayoutManager) {
            int childPosition = recyclerView.getChildAdapterPosition(view);
            int[] offsets = ((PagerGridLayoutManager)layoutManager).getSnapOffset(childPosition);
            int dx = offsets[0];
            int dy = offsets[1];
            // The longer axis sets the duration; for dx = -720, dy = 0 the distance is 720.
            final int distance = Math.max(Math.abs(dx), Math.abs(dy));
            final int time = calculateTimeForDeceleration(distance);
            // A zero time means there is nothing to move, so the action is not updated.
            if (time > 0) {
                action.update(dx, dy, time, mDecelerateInterpolator);
            }
        }
    }
}
