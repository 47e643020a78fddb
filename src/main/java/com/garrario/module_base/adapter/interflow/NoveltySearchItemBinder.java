/*
 * Search-result version of the novelty row: it reuses the parent's header and image-grid binding
 * but shows a static frame image under a play overlay instead of a live player, and a tap on the
 * row opens the detail route directly.
 */
package com.garrario.module_base.adapter.interflow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;

import org.jetbrains.annotations.NotNull;

public class NoveltySearchItemBinder extends NoveltyItemBinder {

    public NoveltySearchItemBinder(Activity context) {
        super(context);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NoveltyListBean data) {
        setDate(holder, data);
        // Only states 0, 1 and 2 are handled; any other value leaves the grid and play overlay as
        // the recycled view had them.
        if (data.getVideoState() == 1) {
            holder.setGone(R.id.layout_play, true).setGone(R.id.iv_grid, false);
            setImgGrid(holder, data);
        } else if (data.getVideoState() == 2) {
            holder.setGone(R.id.iv_grid, true).setGone(R.id.layout_play, false);
            ImageView frameImage = holder.getView(R.id.frameImage);
            PhotoUtil.loadBgDefaultImg(frameImage, data.getFrameImage());
        } else if (data.getVideoState() == 0) {
            holder.setGone(R.id.iv_grid, true).setGone(R.id.layout_play, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_item_novelty_search;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, NoveltyListBean data, int position) {
        super.onClick(holder, view, data, position);
        // Uses the two-argument route with an empty second value, ignoring the type, host and
        // listener that the parent's child-click path uses.
        RouterUtil.navNoveltyActivity(data.getNoveltyId(), "");
    }
}
