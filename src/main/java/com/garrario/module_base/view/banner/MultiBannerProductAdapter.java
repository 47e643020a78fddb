/*
 * Feeds a banner with a mix of image and video pages from MediaEntry items. Each entry's getType
 * value selects the page kind: 0 gives an ImageHolder and 1 gives a VideoHolder. onBindView
 * records each bound holder by position in views, so outside code can reach a page's holder, for
 * example a video page, through getViewHolder.
 */
package com.garrario.module_base.view.banner;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.R;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.banner.viewholder.ImageHolder;
import com.garrario.module_base.view.banner.viewholder.VideoHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultiBannerProductAdapter extends BannerAdapter<MediaEntry, RecyclerView.ViewHolder> {
    /**
     * Maps a bind position to the holder last bound there. The capacity of 3 is only an initial
     * size; the map grows as needed.
     */
    private SparseArray<RecyclerView.ViewHolder> views = new SparseArray<>(3);
    private Context context;

    public MultiBannerProductAdapter(Context context, List<MediaEntry> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Converts the banner's adapter position to an index in the data list before reading the
        // entry's type.
        return getData(getRealPosition(position)).getType();
    }

    public RecyclerView.ViewHolder getViewHolder(int position) {
        // Returns the base adapter's holder when no holder has been recorded for that position
        // yet.
        return views.get(position) != null ? views.get(position) : super.getViewHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Placing default above case 0 makes any unknown type, for example 5, fall through to
            // an image holder.
            default:
            case 0:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 1:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, MediaEntry data, int position, int size) {
        int itemViewType = holder.getItemViewType();
        // Overwrites any earlier entry for this position. A recycled holder can stay recorded
        // under its old position as well.
        views.put(position, holder);
        // Types other than 0 and 1 are created as image holders but are not bound here.
        switch (itemViewType) {
            case 0:
                ImageHolder imageHolder = (ImageHolder) holder;
                imageHolder.onBindView(data);
                break;
            case 1:
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.onBindView(data);
                break;
        }
    }

}
