/*
 * Banner adapter for in-app preview of MediaEntry items, as images or videos chosen by entry type.
 * Each image is forced to the display width with a 4:3 height and loaded with a placeholder;
 * videos go to VideoHolder.bind. Bound holders are kept by position in holders, and the most
 * recent size is kept in itemWidth and itemHeight.
 */
package app.ui.home.banner;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.MediaEntry;

import java.util.List;

import app.attrs.AppUtils;
import app.ui.home.banner.holder.ImageHolder;
import app.ui.home.banner.holder.VideoHolder;
import app.ui.widget.DisplayUtils;

public class BannerPreviewAdapter extends com.youth.banner.adapter.BannerAdapter {

    /**
     * Keyed by bind position; when a position is bound again, its holder is replaced.
     */
    public final SparseArray<RecyclerView.ViewHolder> holders = new SparseArray<>(3);
    public int itemWidth;
    public int itemHeight;

    public BannerPreviewAdapter(Context context, List<MediaEntry> entries) {
        super(entries);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Type 0 uses the normal image layout, while unknown types fall back to the
                // banner_image layout, still in an ImageHolder.
                return new ImageHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.banner_image_normal));
            case 1:
                return new VideoHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.banner_video));
            default:
                return new ImageHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.banner_image));
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Converts the looping banner position to the data index before reading the entry's type.
        int trueLayoutPosition = getRealPosition(position);
        MediaEntry entry = (MediaEntry) mDatas.get(trueLayoutPosition);
        return entry.getType();
    }

    /**
     * app内预览和视频查看，这里复用banner控件
     */
    @Override
    public void onBindView(Object holderObject, Object data, int position, int size) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderObject;
        MediaEntry entry = (MediaEntry) data;
        int type = holder.getItemViewType();
        holders.put(position,holder);
        // Recomputed on every bind, so both fields follow the current display width.
        itemWidth = DisplayUtils.getDisplayMetrics2().widthPixels;
        // Height is four thirds of the width; for example 1080 * 4 = 4320, and 4320 / 3 = 1440.
        // Multiplying first keeps the integer division exact to within one pixel.
        itemHeight = DisplayUtils.getDisplayMetrics2().widthPixels * 4 /3;

        switch (type) {
            case 0:
                ImageHolder imageHolder = (ImageHolder) holder;
                AppUtils.loadImageWithPlaceholder(imageHolder.image.getContext(),
                        imageHolder.image, entry.getMediaUrl(), R.mipmap.bg_default_new_origin);
                // Replaces the image's layout params with FrameLayout params of the computed size.
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(itemWidth,itemHeight);
                imageHolder.image.setLayoutParams(params);
                break;
            case 1:
                VideoHolder videoHolder = (VideoHolder) holder;
                // Videos keep their layout size; only image pages are resized.
                videoHolder.bind(entry);
                break;
        }
    }

}
