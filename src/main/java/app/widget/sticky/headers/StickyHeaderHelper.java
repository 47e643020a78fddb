package app.widget.sticky.headers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the header of the list's first visible row and whether a row starts a new header group.
 */
public final class StickyHeaderHelper {

    public final RecyclerView recyclerView;
    public final HeaderProvider provider;
    public final boolean vertical;
    /** Height of the pinned header as the decoration last drew it; 0 while it draws none. */
    public float headerHeight;

    public StickyHeaderHelper(RecyclerView recyclerView, HeaderProvider provider, boolean vertical) {
        this.recyclerView = recyclerView;
        this.provider = provider;
        this.vertical = vertical;
    }

    /** Adapter position of the first row on screen, or NO_POSITION. */
    public int firstVisiblePosition() {
        if (recyclerView.getChildCount() == 0) return RecyclerView.NO_POSITION;
        View first = recyclerView.getChildAt(0);
        return recyclerView.getChildAdapterPosition(first);
    }

    /** True when the row at position has a different header than the row before it. */
    public boolean startsGroup(int position) {
        if (position <= 0) return position == 0;
        return provider.getHeaderId(position) != provider.getHeaderId(position - 1);
    }
}
