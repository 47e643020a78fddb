/*
 * clearSeekCache stores 0 for the banner's video path in HomeTopicBannerAdapter.cache, and the
 * scroll observers seek only when a cached value is above 0.
 */
package app.shop.adapter;

import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;

public final class BannerVideoResetListener implements SampleCoverVideo.UserInfoObserver {
    public final HomeBannerTopicBean banner;

    //重置播放进度
    @Override
    public final void clearSeekCache() {
        HomeTopicBannerAdapter.cache.put(banner.getVideoPath(), 0);
    }

    public BannerVideoResetListener(HomeBannerTopicBean banner) {
        this.banner = banner;
    }
}
