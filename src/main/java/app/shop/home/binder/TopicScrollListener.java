/*
 * Moves the custom scrollbar thumb of a horizontal product strip in step with its scrolling. Each
 * event adds the x change to this item's entry in HomeTopicBinder.scrollOffsets. It then shifts
 * the thumb across the same fraction of its track as the offset is of the strip's scrollable
 * distance.
 */
package app.shop.home.binder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;

import app.ui.widget.DisplayUtils;

import java.util.HashMap;

public class TopicScrollListener implements View.OnScrollChangeListener {

    public final RecyclerView recyclerView;
    public final BaseViewHolder holder;

    public TopicScrollListener(HomeTopicBinder owner, RecyclerView recyclerView, BaseViewHolder holder) {
        this.recyclerView = recyclerView;
        this.holder = holder;
    }

    //根据横向滚动距离移动自定义滚动条
    @Override
    public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
        // The scrollable distance is the content range plus 6.5dp, minus the screen width. For
        // example, a range plus padding of 1680 px on a 1080 px screen gives 600.
        float range = recyclerView.computeHorizontalScrollRange()
                + DisplayUtils.dpToPx(7 - 0.5f);
        float density = DisplayUtils.getDisplayMetrics2().density;
        float displayWidth = ((range) - DisplayUtils.getDisplayMetrics2().widthPixels);
        HashMap<String, Float> scrollOffsets = HomeTopicBinder.scrollOffsets;
        // This relies on convert having written 0 under this key before any scrolling. Because the
        // offset is accumulated from deltas rather than read from the view, each rebind restarts
        // the thumb from the left.
        float scrollDx = scrollOffsets.get("tag" + holder.getAdapterPosition())
                + (x - oldX);

        scrollOffsets.put("tag" + holder.getAdapterPosition(), scrollDx);
        // maxX is the track width left over by the thumb. With a 200 px track, a 60 px thumb and
        // an offset of 300 out of 600, the thumb moves 140 × 0.5 = 70 px.
        float maxX = ((ViewGroup) holder.getView(R.id.main_line).getParent()).getWidth()
                - holder.getView(R.id.main_line).getWidth();
        holder.getView(R.id.main_line).setTranslationX(maxX * (scrollDx / displayWidth));
    }
}
