package app.module.base.widget.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.DisplayUtils;

/**
 * Adds the same spacing, in dp, around every item of a list: left, top, right and bottom.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = DisplayUtils.dpToPx(left);
        this.top = DisplayUtils.dpToPx(top);
        this.right = DisplayUtils.dpToPx(right);
        this.bottom = DisplayUtils.dpToPx(bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
