/*
 * Item decoration for a grid RecyclerView that splits the inner spacing between neighbouring
 * columns and applies edgeSpacing at row edges. The vertical flag picks between two offset
 * formulas.
 */
package app.ui.widget2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

	public final int edgeSpacing;//边间隙
	public final int spacing;//间隙
	public int spanCount;
	public final boolean vertical;//是否为垂直排列

	/**
	 * @param edgeSpacing 边间隙
	 * @param spacing     间隙
	 */
	public GridSpacingItemDecoration(int spanCount, int spacing, int edgeSpacing, boolean vertical) {
		this.spacing = spacing;
		this.edgeSpacing = edgeSpacing;
		this.spanCount = spanCount;
		this.vertical = vertical;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		int position = parent.getChildAdapterPosition(view);
		int column = position % spanCount; // item column
		if (vertical) {//垂直排列
			// With spanCount 3 and spacing 30, the columns get left/right 30/10, 20/20 and 10/30.
			// Outer edges get the full spacing, and each inner gap sums to 30.
			outRect.left = spacing - column * spacing / spanCount;
			outRect.right = (column + 1) * spacing / spanCount;
			if (position < spanCount) { // top edge
				outRect.top = edgeSpacing;
			}
			outRect.bottom = edgeSpacing; // item bottom
		} else {//水平排列
			// The same example gives 0/20, 10/10 and 20/0 here: no outer margin, while inner gaps
			// still sum to 30.
			outRect.left = column * spacing / spanCount;
			outRect.right = (spacing - (column + 1) * spacing / spanCount);
			// Every row after the first gets edgeSpacing on top; this branch sets no bottom
			// offset.
			if (position >= spanCount) {
				outRect.top = edgeSpacing;
			}
		}
	}

}
