/*
 * Banner adapter that shows MediaEntry items as long images or videos, with the layout chosen by
 * each entry's type. Type 0 loads the entry through the ImageLoader long-image path, and type 1
 * hands the entry to VideoHolder.bind. Each bound holder is recorded by position in holders, so
 * code outside the adapter can find a page's holder.
 */
package app.ui.home.banner;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.garrario.module_base.entity.MediaEntry;

import java.util.List;

import app.image.ImageLoader;
import app.ui.home.banner.holder.ImageLoadCallbackAdapter;
import app.ui.home.banner.holder.LongImageHolder;
import app.ui.home.banner.holder.VideoHolder;

public class BannerMediaAdapter extends com.youth.banner.adapter.BannerAdapter {

    /**
     * Keyed by bind position, with a starting capacity of 3; when a position is bound again, its
     * entry is replaced.
     */
    public final SparseArray<RecyclerView.ViewHolder> holders = new SparseArray<>(3);

    public BannerMediaAdapter(Context context, List<MediaEntry> entries) {
        super(entries);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        // Type 0 and any unknown type get a long-image holder; type 1 gets a video holder.
        switch (viewType) {
            case 0:
                return new LongImageHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.banner_image));
            case 1:
                return new VideoHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.banner_video));
            default:
                return new LongImageHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.banner_image));
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Maps the banner's adapter position to an index in mDatas, so the view type comes from
        // the same entry that onBindView later receives.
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
        // The branch follows the holder's own type, so each cast matches the holder made in
        // onCreateHolder. A holder of an unknown type matches neither case and loads nothing.
        int type = holder.getItemViewType();
        // Recorded before binding, so the map holds the holder even for types that load nothing.
        holders.put(position, holder);
        switch (type) {
            case 0:
                LongImageHolder longImageHolder = (LongImageHolder) holder;
                // If no global image engine has been set, ImageLoader is installed as the engine.
                if (PictureSelectionConfig.imageEngine == null) {
                    PictureSelectionConfig.imageEngine = ImageLoader.getInstance();
                }
                ((ImageLoader) PictureSelectionConfig.imageEngine).
                        loadLongImage(longImageHolder.imageView.getContext(),
                                entry.getMediaUrl(), longImageHolder.imageView, longImageHolder.longImageView,
                                new ImageLoadCallbackAdapter(longImageHolder));
                break;
            case 1:
                VideoHolder videoHolder = (VideoHolder) holder;
                // The video holder takes the whole entry and sets up its player from the URLs in
                // it.
                videoHolder.bind(entry);
                break;
        }
    }

}
