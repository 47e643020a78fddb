/*
 * Moves a row's scrollbar thumb, the main_line view, sideways as its horizontal product list
 * scrolls. It keeps a running offset per row in the binder's shared scrollOffsets map. That
 * offset, taken as a fraction of the list's scrollable width, is mapped onto the free space of the
 * thumb's track.
 */
package app.shop.home.binder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;

import app.common.text.util.StringHelper;
import app.ui.widget.DisplayUtils;

/**
 * 横向商品列表滚动时同步移动滚动条指示器
 */
public class CategoryScrollListener implements View.OnScrollChangeListener {
    public final RecyclerView recyclerView;
    public final BaseViewHolder holder;

    public CategoryScrollListener(HomeGlsProductBinder binder, RecyclerView recyclerView, BaseViewHolder holder) {
        this.recyclerView = recyclerView;
        this.holder = holder;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float scrollRange = recyclerView.computeHorizontalScrollRange();
        float dm = DisplayUtils.getDisplayMetrics2().density;
        // Scrollable distance is content width plus dpToPx(6.5f) minus screen width. For example,
        // a range of 2000, a padding of 13 and a width of 1080 give 933.
        float totalScroll = scrollRange + DisplayUtils.dpToPx(6.5f) - DisplayUtils.getDisplayMetrics2().widthPixels;
        // Adds this scroll step to the stored offset. It needs the entry that convert seeds with 0
        // under "tag" plus this row's position, because a missing entry cannot be unboxed to a
        // float.
        float offset = HomeGlsProductBinder.scrollOffsets.get(StringHelper.stringToBuilder("tag").append(holder.getAdapterPosition()).toString()).floatValue() + (scrollX - oldScrollX);
        HomeGlsProductBinder.scrollOffsets.put(StringHelper.stringToBuilder("tag").append(holder.getAdapterPosition()).toString(), offset);
        float scrollBarWidth = ((ViewGroup) holder.getView(R.id.main_line).getParent()).getWidth() - holder.getView(R.id.main_line).getWidth();
        // The thumb moves by the free track width times the scrolled fraction. A track of 200, a
        // thumb of 50 and an offset of 466.5 out of 933 give a shift of 75.
        holder.getView(R.id.main_line).setTranslationX(scrollBarWidth * (offset / totalScroll));
    }
}
