/*
 * When the player asks to clear its seek cache, resets the cached position of this topic's video
 * to 0 in BannerAdapter.typeCache, keyed by the video path.
 */
package app.shop.adapter;

import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;

public final
class VideoProgressResetListener implements SampleCoverVideo.UserInfoObserver {
    @Override
    public final void clearSeekCache() {
        BannerAdapter.typeCache.put(topic.getVideoPath(),0);
    }

    public VideoProgressResetListener(HomeBannerTopicBean topic) {
        this.topic = topic;
    }

    public final HomeBannerTopicBean topic;
}
