package app.widget.sticky.headers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the letter of the first visible row's group pinned at the top of the list (over the
 * items). dataObserver is registered on the adapter and forgets the cached header when the data
 * changes.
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

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        helper.headerHeight = 0;
        int position = helper.firstVisiblePosition();
        if (position == RecyclerView.NO_POSITION) return;
        currentHeaderId = helper.provider.getHeaderId(position);
        if (currentHeaderId <= 0) return;
        float height = textPaint.getTextSize() * 1.6f;
        c.drawRect(0, 0, parent.getWidth(), height, backgroundPaint);
        helper.headerHeight = height;
        c.drawText(String.valueOf((char) currentHeaderId), textPaint.getTextSize(), height * 0.7f, textPaint);
    }
}
