/*
 * Player observer that, when the seek cache is cleared, stores 0 as the saved position for this
 * banner's video URL in TopicBannerAdapter.bannerTypeIds.
 */
package app.home.section;

import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_home.entity.OrgTopicBannerBean;

public final class VideoResetCallback implements SampleCoverVideo.UserInfoObserver {

    public final OrgTopicBannerBean bannerBean;

    public VideoResetCallback(OrgTopicBannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    @Override
    public final void clearSeekCache() {
        TopicBannerAdapter.bannerTypeIds.put(bannerBean.getVideoUrl(), 0);
    }
}
