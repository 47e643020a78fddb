/*
 * Feeds a banner carousel with a mix of image and video pages, choosing the page layout from each
 * MediaEntry's type: 0 is an image, 1 a video, and any other value falls back to the image layout.
 * onBindView hands each entry to its matching holder and remembers that holder under the position
 * it was bound to. The preview activity can then fetch the holder on the current page through
 * getViewHolder and control its video player.
 */
package cn.brimetec.chat.kit.mm.preview;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.mm.preview.viewholder.ImageHolder;
import cn.brimetec.chat.kit.mm.preview.viewholder.VideoHolder;

import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_me.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<MediaEntry, RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Bound holders keyed by position; an entry is overwritten whenever another holder is bound to
     * that position.
     */
    private SparseArray<RecyclerView.ViewHolder> views=new SparseArray<>(3);

    public MultipleTypesAdapter(Context context, List<MediaEntry> list) {
        super(list);
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // Maps the adapter position to the data index with getRealPosition before reading the
        // type, so looped banner positions resolve to the same entry.
        return getData(getRealPosition(position)).getType();
    }

    public RecyclerView.ViewHolder getViewHolder(int position){
         // Returns the cached holder for the position, otherwise whatever the base adapter's
         // getViewHolder returns.
         if (views.get(position)!=null){
            return views.get(position);
        }
        return super.getViewHolder();
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, MediaEntry data, int position, int size) {
        final int itemViewType = holder.getItemViewType();
        views.put(position,holder);
        switch (itemViewType) {
            case 0:
                ImageHolder mHolder = (ImageHolder) holder;
                mHolder.onBindView(data);
                break;
            case 1:
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.onBindView(data);
            default:
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new ImageHolder(BannerUtils.getView(parent, R.layout.base_banner_image_fix));
                break;
            case 1:
                holder = new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
                break;
            default:
                holder = new ImageHolder(BannerUtils.getView(parent, R.layout.base_banner_image_fix));
                break;
        }
        return holder;
    }


}
