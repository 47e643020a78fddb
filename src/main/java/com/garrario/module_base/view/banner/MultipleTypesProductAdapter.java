/*
 * Feeds a banner with image and video pages from MediaEntry items, choosing the page kind from
 * each entry's getType. Type 0 uses ImageNormalHolder, and its image is sized on each bind to the
 * screen width with a height four thirds of that. Type 1 uses VideoHolder. As in
 * MultiBannerProductAdapter, every bound holder is recorded by position so getViewHolder can
 * return it later.
 */
package com.garrario.module_base.view.banner;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.R;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.banner.viewholder.ImageNormalHolder;
import com.garrario.module_base.view.banner.viewholder.VideoHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesProductAdapter extends BannerAdapter<MediaEntry, RecyclerView.ViewHolder> {
    /**
     * Holder last bound at each position, used by getViewHolder. The capacity of 3 is only an
     * initial size.
     */
    private SparseArray<RecyclerView.ViewHolder> views = new SparseArray<>(3);
    private Context context;

    /**
     * Pixel size of image pages, recomputed from the display on every bind rather than set once.
     */
    int height;
    int width;

    public MultipleTypesProductAdapter(Context context, List<MediaEntry> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type of the data entry behind the banner's adapter position, after converting
        // that position to a data index.
        return getData(getRealPosition(position)).getType();
    }

    public RecyclerView.ViewHolder getViewHolder(int position) {
        // Falls back to the base adapter's holder when this position has not been bound yet.
        return views.get(position) != null ? views.get(position) : super.getViewHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ImageNormalHolder(BannerUtils.getView(parent, R.layout.banner_image_normal));
            case 1:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            default:
                // Unknown types get an ImageNormalHolder over the banner_image layout, but
                // onBindView leaves them unbound.
                return new ImageNormalHolder(BannerUtils.getView(parent, R.layout.banner_image));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, MediaEntry data, int position, int size) {
        int itemViewType = holder.getItemViewType();
        views.put(position, holder);
        width = DensityUtils.getDisplayMetrics().widthPixels;
        // Multiplies before dividing, so a 1080-pixel width gives 1440 and a 1081-pixel width
        // gives 4324 / 3 = 1441.
        height = DensityUtils.getDisplayMetrics().widthPixels * 4 / 3;

        switch (itemViewType) {
            case 0:
                ImageNormalHolder imageHolder = (ImageNormalHolder) holder;

                imageHolder.onBindView(data);
                // Explicit pixel params override the layout's own size, so every image page is
                // full-width with height equal to four thirds of the width, such as 1080 by 1440.
                imageHolder.imageView.setLayoutParams(new FrameLayout.LayoutParams(
                        width, height));

                break;
            case 1:
                VideoHolder videoHolder = (VideoHolder) holder;
                // Video pages keep their layout size; only image pages are resized.
                videoHolder.onBindView(data);
                break;
        }
    }

}
