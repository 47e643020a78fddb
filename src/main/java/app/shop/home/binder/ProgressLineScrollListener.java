/*
 * Moves an indicator line in proportion to the horizontal scroll of a product row. Each scroll
 * delta is added to the offset stored in HomeGlsProductBinder.scrollOffsets under "tag" plus the
 * holder's adapter position. The line is then translated by the free width of its parent times the
 * offset's share of the scrollable range.
 */
package app.shop.home.binder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.DisplayUtils;
import app.util.AppUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;

import java.util.HashMap;

public class ProgressLineScrollListener implements View.OnScrollChangeListener {
    public final RecyclerView recyclerView;
    public final BaseViewHolder holder;

    public ProgressLineScrollListener(HomeGlsProductBinder homeGlsProductBinder, RecyclerView recyclerView, BaseViewHolder holder) {
        this.recyclerView = recyclerView;
        this.holder = holder;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();
        float density = DisplayUtils.getDisplayMetrics2().density;
        // Scrollable range: content width plus 6.5dp, minus screen width.
        float horizontalScrollRange = computeHorizontalScrollRange + DisplayUtils.dpToPx(6.5f) - DisplayUtils.getDisplayMetrics2().widthPixels;
        float diff = scrollX - oldScrollX;
        HashMap<String, Float> scrollOffsets = HomeGlsProductBinder.scrollOffsets;
        String key = AppUtils.stringToBuilder("tag").append(holder.getAdapterPosition()).toString();
        // An entry for this key must already exist; a missing one throws when unboxed.
        float newX = scrollOffsets.get(key) + diff;
        HomeGlsProductBinder.scrollOffsets.put(AppUtils.stringToBuilder("tag").append(holder.getAdapterPosition()).toString(), newX);
        float prop = ((ViewGroup) holder.getView(R.id.main_line).getParent()).getWidth() - holder.getView(R.id.main_line).getWidth();
        holder.getView(R.id.main_line).setTranslationX(prop * (newX / horizontalScrollRange));

    }
}
