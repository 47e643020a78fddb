/*
 * Same grid offset scheme as GridSpacingItemDecoration, except that spacing also serves as the top
 * and bottom margin instead of a separate edge value.
 */
package app.ui.widget2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecorationSimple extends RecyclerView.ItemDecoration {
	public final int spacing;
	public int spanCount;
	public final boolean vertical;
	//horizontal是否为垂直排列

	public GridSpacingItemDecorationSimple(int spanCount, int spacing, boolean horizontal) {
		this.spacing = spacing;
		this.spanCount = spanCount;
		// The horizontal argument is stored as vertical, so passing true selects the first branch
		// in getItemOffsets.
		this.vertical = horizontal;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		int position = parent.getChildAdapterPosition(view);
		int column = position % spanCount; // item column
		if (vertical) {//垂直排列
			// Integer division rounds down: with spacing 10 and spanCount 3, column 1 gets left 7
			// and right 6.
			outRect.left = spacing - column * spacing / spanCount;
			outRect.right = (column + 1) * spacing / spanCount;
			if (position < spanCount) { // top edge
				outRect.top = spacing;
			}
			outRect.bottom = spacing; // item bottom
		} else {//水平排列
			outRect.left = column * spacing / spanCount;
			outRect.right = (spacing - (column + 1) * spacing / spanCount);
			if (position >= spanCount) {
				outRect.top = spacing;
			}
		}
	}

}
