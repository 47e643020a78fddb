package app.widget.sticky.headers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the letter of the first visible row's group pinned at the top of the list (over the
 * items), and each later group's letter in the room its first row leaves above it. dataObserver
 * is registered on the adapter and forgets the cached header when the data changes.
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public final StickyHeaderHelper helper;
    public final boolean renderInline;
    public final HeaderLayoutMode mode;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint();
    public long currentHeaderId = RecyclerView.NO_ID;

    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            currentHeaderId = RecyclerView.NO_ID;
        }
    };

    public StickyHeaderDecoration(StickyHeaderHelper helper, boolean renderInline, HeaderLayoutMode mode) {
        this.helper = helper;
        this.renderInline = renderInline;
        this.mode = mode;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(36f);
        backgroundPaint.setColor(Color.rgb(0xF0, 0xF0, 0xF0));
    }

    /** With renderInline false, the first row of each group gets the header's room above it. */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!renderInline && position != RecyclerView.NO_POSITION && helper.startsGroup(position)
                && helper.provider.getHeaderId(position) > 0) {
            outRect.top = (int) headerHeight();
        }
    }

    public float headerHeight() {
        return textPaint.getTextSize() * 1.6f;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        helper.headerHeight = 0;
        float height = headerHeight();
        for (int i = 1; i < parent.getChildCount() && !renderInline; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && helper.startsGroup(position)
                    && helper.provider.getHeaderId(position) > 0) {
                drawHeader(c, parent, helper.provider.getHeaderId(position), child.getTop() - height);
            }
        }
        int position = helper.firstVisiblePosition();
        if (position == RecyclerView.NO_POSITION) return;
        currentHeaderId = helper.provider.getHeaderId(position);
        if (currentHeaderId <= 0) return;
        drawHeader(c, parent, currentHeaderId, 0);
        helper.headerHeight = height;
    }

    private void drawHeader(Canvas c, RecyclerView parent, long headerId, float top) {
        float height = headerHeight();
        c.drawRect(0, top, parent.getWidth(), top + height, backgroundPaint);
        c.drawText(String.valueOf((char) headerId), textPaint.getTextSize(), top + height * 0.7f, textPaint);
    }
}
