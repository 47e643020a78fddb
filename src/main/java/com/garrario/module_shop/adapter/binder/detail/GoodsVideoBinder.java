/*
 * Binds the product video player at the top of the detail page. Each convert rebuilds a one-entry
 * media list through setData when the product has a cover video. It keeps the bound player in a
 * field, sizes the player to a 4:3 box after its first layout and sets it up with that entry.
 * setVideoRelease stops the kept player and then every player GSYVideoManager holds.
 */
package com.garrario.module_shop.adapter.binder.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GoodsVideoBinder extends QuickItemBinder<ProductDetailBean> {

    /**
     * Last bound player, which setVideoRelease reads.
     */
    SampleCoverVideo coverVideo;

    private ArrayList<MediaEntry> bannerData;

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ProductDetailBean data) {
        if (data == null) {
            return;
        }
        setData(data);
        coverVideo = baseViewHolder.getView(R.id.player);
        coverVideo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so the params are set only on the first
                // layout pass after this bind.
                coverVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Height is three quarters of the measured width, so 360 px wide gives 270 px
                // tall, with a 15 dp margin on every side.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(coverVideo.getWidth(), (int) (coverVideo.getWidth() * 0.75));
                params.setMargins(DensityUtils.dp2px(15), DensityUtils.dp2px(15),
                        DensityUtils.dp2px(15), DensityUtils.dp2px(15));
                coverVideo.setLayoutParams(params);
            }
        });
        // With no cover video the list is empty and the player is not set up in this bind.
        if (bannerData != null && bannerData.size() > 0) {
            onBindView(coverVideo, bannerData.get(0));
        }


    }

    /**
     * Sets up the player with the entry's media and thumbnail URLs. The view's context is cast to
     * Activity, so the player has to sit in an Activity.
     */
    public void onBindView(SampleCoverVideo coverVideo, MediaEntry mediaEntry) {
        coverVideo.setUpPlayerWithContext((Activity) coverVideo.getContext(), true, mediaEntry.getMediaUrl(), mediaEntry.getThumbnailUrl(), null, false, false, true);
        // A bitmap cover is used only when there is no thumbnail URL.
        if (TextUtils.isEmpty(mediaEntry.getThumbnailUrl()) && mediaEntry.getThumbnail() != null) {
            coverVideo.setCoverImageBitmap(mediaEntry.getThumbnail());
        }
        coverVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickBlank(String url, Object... objects) {
                super.onClickBlank(url, objects);
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                super.onClickStartThumb(url, objects);
                // Tapping the start thumbnail shows a toast with the callback's name.
                ToastUtils.showShort("onClickStartThumb");
            }
        });
    }

    /**
     * 返回对应的Layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_detail_goodvedio;
    }

    public void setData(ProductDetailBean productDetail) {
        ArrayList<MediaEntry> bannerData = new ArrayList<>();
        // Only a cover-video product gives an entry: type 1, with the video path and the first
        // picture as its thumbnail.
        if (productDetail.isCoverVideo()) {
            MediaEntry mediaEntry = new MediaEntry();
            mediaEntry.setMediaUrl(productDetail.getVideoPath());
            mediaEntry.setThumbnailUrl(productDetail.getFirstPicPath());
            mediaEntry.setType(1);
            bannerData.add(mediaEntry);
        }
        this.bannerData = bannerData;
    }

    public void setVideoRelease(){
        // Releases the last bound player, then all players GSYVideoManager holds.
        GSYVideoView coverVideo = this.coverVideo;
        if (coverVideo != null) {
            coverVideo.release();
        }
        GSYVideoManager.releaseAllVideos();
    }
}
