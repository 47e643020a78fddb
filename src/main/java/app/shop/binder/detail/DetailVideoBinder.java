/*
 * Binds the product cover video. When the item has a cover video, it builds a one-entry media list
 * of type 1 that holds the video path and a first-picture thumbnail, and sets up the player with
 * it. It also attaches a VideoLayoutListener, which reads the player field to resize it after
 * layout. player and mediaList are public and replaced on each bind.
 */
package app.shop.binder.detail;

import android.app.Activity;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_shop.entity.ProductDetailBean;

import java.util.ArrayList;

import com.chad.library.adapter.base.binder.QuickItemBinder;

public class DetailVideoBinder extends QuickItemBinder {


    public SampleCoverVideo player;
    public ArrayList<MediaEntry> mediaList;

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.shop_binder_detail_goodvedio;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        // Unlike DetailInfoBinder, the data here is the ProductDetailBean itself, not a wrapper.
        ProductDetailBean item = (ProductDetailBean) data;
        if (item == null) {
            return;
        }
        ArrayList<MediaEntry> medias = new ArrayList<>();
        if (item.isCoverVideo()) {
            MediaEntry media = new MediaEntry();
            media.setMediaUrl(item.getVideoPath());
            media.setThumbnailUrl(item.getFirstPicPath());
            media.setType(1);
            medias.add(media);
        }
        mediaList = medias;

        player = holder.getView(R.id.player);
        // A new one-shot listener is added on every bind, and it removes itself after its first
        // layout pass.
        player.getViewTreeObserver().addOnGlobalLayoutListener(new VideoLayoutListener(this));

        // Without a cover video the list is empty, and the player is laid out but not set up.
        if (mediaList != null && mediaList.size() > 0) {
            // The player's context must be an Activity, or this cast throws ClassCastException.
            player.setUpPlayerWithContext((Activity) player.getContext(),
                    true, mediaList.get(0).getMediaUrl(), mediaList.get(0).getThumbnailUrl(), null,
                    false, true, false);
        }
    }
}
