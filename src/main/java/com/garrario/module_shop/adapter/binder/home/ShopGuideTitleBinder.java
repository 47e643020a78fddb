/*
 * Binds a full-width guide header that shows either one remote image or a title and subtitle pair,
 * switching the visibility of the two containers for each item. In image mode the Glide target of
 * the current load is stored in the view's tag. The next bind of the same recycled view can then
 * cancel that load before starting its own.
 */
package com.garrario.module_shop.adapter.binder.home;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.home.ShopGuideTitleBean;
import com.garrario.module_shop.util.ViewUtil;

import org.jetbrains.annotations.NotNull;

public class ShopGuideTitleBinder extends QuickItemBinder<ShopGuideTitleBean> {
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ShopGuideTitleBean shopGuideTitleBean) {
        ViewUtil.setStaggeredFullScreen(baseViewHolder.itemView);
        //图片模式
        if (shopGuideTitleBean.isPicMode()) {
            baseViewHolder.setVisible(R.id.iv_image, true);
            baseViewHolder.setGone(R.id.ll_content, true);
            final ImageView iv = baseViewHolder.getView(R.id.iv_image);
            // The tag keyed by R.id.iv_image holds the target from the previous bind. Clearing it
            // stops a late bitmap from overwriting this item's image.
            Object previous = iv.getTag(R.id.iv_image);
            if (previous instanceof SimpleTarget) {
                Glide.with(iv.getContext()).clear((SimpleTarget<?>) previous);
            }
            // Blanks the view so the old picture is not shown while the new one loads.
            iv.setImageDrawable(null);
            SimpleTarget<Bitmap> target = Glide.with(iv.getContext()).asBitmap().load(shopGuideTitleBean.getPicPath()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    iv.setImageBitmap(resource);
                }
            });
            // Stored so the next bind of this view can clear it.
            iv.setTag(R.id.iv_image, target);
        } else {
            baseViewHolder.setVisible(R.id.ll_content, true);
            baseViewHolder.setGone(R.id.iv_image, true);
            // In text mode, p1 is shown as the title and p2 as the subtitle.
            baseViewHolder.setText(R.id.tv_title, shopGuideTitleBean.getP1());
            baseViewHolder.setText(R.id.tv_sub_title, shopGuideTitleBean.getP2());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_binder_guide;
    }
}
