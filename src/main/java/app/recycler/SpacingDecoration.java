/*
 * Adds horizontal gaps to the items of a two-column staggered grid, converting the dp spacing to
 * pixels on each call. The left column, meaning any span index other than 1, gets the full gap on
 * its left and half on its right, and the right column gets the reverse. This makes the centre gap
 * add up to one full spacing.
 */
package app.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流左右间距：外侧为整个间距，内侧为一半间距
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final Context context;
    public final float spacing;

    /**
     * 左右间距
     *
     * @param spacing 间距（dp）
     */
    public SpacingDecoration(Context context, float spacing, int columns) {
        this.context = context;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a StaggeredGridLayoutManager; full-span items are skipped and get no
        // offsets.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // 占满整行的item不设置
        if (lp.isFullSpan()) {
            return;
        }
        int spanIndex = lp.getSpanIndex();
        // For example, 10 dp at density 3 gives 30 px, so the left column gets left 30 and right
        // 15, and the right column gets left 15 and right 30.
        int itemOffsets = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context.getResources().getDisplayMetrics());
        if (spanIndex == 1) {//是右侧
            outRect.left = itemOffsets / 2;
            outRect.right = itemOffsets;
        } else {
            outRect.left = itemOffsets;
            outRect.right = itemOffsets / 2;
        }
    }

}
