/*
 * Spaces the items of a sectioned grid so columns get equal widths and edge gaps, while headers
 * get no offsets. On first use, getItemOffsets attaches dataObserver to the list's
 * BaseSectionQuickAdapter, so any data change reruns rebuildSections, which splits positions into
 * Section ranges at each header. Each item's offsets then come from its 1-based place within its
 * section.
 */
package app.ui.widget2;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分区网格 RecyclerView 的 Item 间距
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    public final float columnSpacingDp, topSpacingDp, sideSpacingDp, verticalSpacingDp;
    /**
     * A value of -1 marks the pixel fields as not yet converted. All four pixel fields and
     * itemWidth are filled together from the dp values on first use and never recomputed, so
     * itemWidth keeps the spanCount seen at that moment.
     */
    public int columnSpacing = -1;
    public int topSpacing = -1;
    public int sideSpacing;
    public int verticalSpacing;
    public int itemWidth;

    public final List<Section> sections = new ArrayList<>();

    public BaseSectionQuickAdapter adapter;

    public SectionItemDecoration(float columnSpacingDp, float topSpacingDp, float sideSpacingDp, float verticalSpacingDp) {
        this.columnSpacingDp = columnSpacingDp;
        this.topSpacingDp = topSpacingDp;
        this.sideSpacingDp = sideSpacingDp;
        this.verticalSpacingDp = verticalSpacingDp;
    }

    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuildSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            rebuildSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuildSections();
        }
    };

    /**
     * Each header closes the open section at i - 1 and starts a new one at i + 1, so [H, a, b, H,
     * c] gives 1..2 and 4..4. Items before any header form a section starting at 0. A leading
     * header adds no empty first section. A trailing header leaves a final section whose startPos
     * is past its endPos, so it matches no position.
     */
    public final void rebuildSections() {
        if (this.adapter == null) {
            return;
        }
        this.sections.clear();

        Section section = new Section();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            SectionEntity item = (SectionEntity) adapter.getItem(i);
            if (item != null && item.isHeader()) {
                if (i != 0) {
                    section.endPos = i - 1;
                    this.sections.add(section);
                }
                section = new Section();
                section.startPos = i + 1;
            } else {
                section.endPos = i;
            }
        }
        if (!this.sections.contains(section)) {
            this.sections.add(section);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Any other layout manager or adapter gets the default offsets.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
            || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        final GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        final BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
        // When the adapter changes, the observer is moved off the old adapter so that adapter no
        // longer triggers rebuilds.
        if (this.adapter != adapter) {
            if (this.adapter != null) {
                this.adapter.unregisterAdapterDataObserver(dataObserver);
            }
            this.adapter = adapter;
            this.adapter.registerAdapterDataObserver(dataObserver);
            this.rebuildSections();
        }

        final int spanCount = gridLayoutManager.getSpanCount();
        // Subtracting the header layout view gives the adapter data index, which is the same index
        // rebuildSections stored.
        int adapterPosition = parent.getChildAdapterPosition(view) - (this.adapter.hasHeaderLayout() ? 1 : 0);
        SectionEntity item = (SectionEntity) adapter.getItem(adapterPosition);
        if (item != null && !item.isHeader()) {

            // 该 position 位于哪个分区
            Section currentSection = null;
            for (Section section : this.sections) {
                if (adapterPosition >= section.startPos
                    && adapterPosition <= section.endPos) {
                    currentSection = section;
                    break;
                }
            }

            if (this.columnSpacing < 0 || this.topSpacing < 0) {
                DisplayMetrics metrics = new DisplayMetrics();
                Display display = parent.getDisplay();
                display.getMetrics(metrics);
                this.columnSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, columnSpacingDp, metrics);
                this.topSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topSpacingDp, metrics);
                this.sideSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sideSpacingDp, metrics);
                this.verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacingDp, metrics);
                // 每个 Item 分摊的左右间距之和 = (两侧边距 + 列间距 * (SpanCount - 1)) / SpanCount
                this.itemWidth = (sideSpacing * 2 + columnSpacing * (spanCount - 1)) / spanCount;
            }

            // topSpacing goes above every row except the first, which gets verticalSpacing
            // instead.
            outRect.top = this.topSpacing;
            outRect.bottom = 0;

            // 分区内相对位置
            int posInSection = adapterPosition + 1 - currentSection.startPos;
            // colIndex 1 is the first column, 0 is the last, and other values are the columns in
            // between; this holds only when each item takes one span. Example with 3 spans, a 12
            // px side and a 6 px column gap: itemWidth is (24 + 12) / 3 = 12, so left/right are
            // 12/0, 6/6 and 0/12, leaving 6 px between neighbours.
            int colIndex = posInSection % spanCount;
            if (colIndex == 1) {
                outRect.left = this.sideSpacing;
                outRect.right = this.itemWidth - outRect.left;
            } else if (colIndex == 0) {
                outRect.left = this.itemWidth - this.sideSpacing;
                outRect.right = this.sideSpacing;
            } else {
                outRect.left = this.sideSpacing + (colIndex - 1) * (this.columnSpacing - this.itemWidth);
                outRect.right = this.itemWidth - outRect.left;
            }

            // 第一行
            if (posInSection - spanCount <= 0) {
                outRect.top = this.verticalSpacing;
            }
            // 最后一行
            int rows = currentSection.endPos - currentSection.startPos + 1;
            int lastRows = rows % spanCount == 0 ? spanCount : rows % spanCount;
            if (posInSection > rows - lastRows) {
                outRect.bottom = this.verticalSpacing;
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }


    /**
     * Inclusive range of data positions after a header, not counting the header itself.
     */
    public class Section {
        public int startPos = 0;
        public int endPos = 0;

        @Override
        public String toString() {
            return "Section{" +
                "startPos=" + startPos +
                ", endPos=" + endPos +
                '}';
        }
    }

}
