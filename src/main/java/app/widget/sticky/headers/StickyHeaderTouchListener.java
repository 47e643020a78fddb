package app.widget.sticky.headers;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on the pinned header (the top strip of the list, as high as the decoration drew it)
 * to headerClickListener; all other touches pass through to the list.
 */
public final class StickyHeaderTouchListener implements RecyclerView.OnItemTouchListener {

    public final RecyclerView recyclerView;
    public final StickyHeaderHelper helper;
    public OnHeaderClickListener headerClickListener;

    public StickyHeaderTouchListener(RecyclerView recyclerView, StickyHeaderHelper helper) {
        this.recyclerView = recyclerView;
        this.helper = helper;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && headerClickListener != null && e.getY() < helper.headerHeight) {
            int position = helper.firstVisiblePosition();
            if (position != RecyclerView.NO_POSITION) {
                headerClickListener.onHeaderClick(position, helper.provider.getHeaderId(position));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
