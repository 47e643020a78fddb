/*
 * Forwards a banner page click to the owning TopicBannerBinder's item listener, casting the page
 * data to HomeBannerTopicBean.
 */
package app.home.section;

import com.garrario.module_home.entity.HomeBannerTopicBean;

public class BannerItemClickListener implements com.youth.banner.listener.OnBannerListener {
    public final TopicBannerBinder owner;

    public BannerItemClickListener(TopicBannerBinder owner) {
        this.owner = owner;
    }

    @Override
    public void OnBannerClick(Object o, int position) {
        HomeBannerTopicBean data = (HomeBannerTopicBean) o;
        // Read at click time, so a listener set after the banner was bound still receives clicks.
        // A null listener ignores them.
        TopicBannerBinder.OnBannerItemClickListener bannerItemClickListener = owner.itemClickListener;
        if (bannerItemClickListener != null) {
            bannerItemClickListener.onBannerClick(data);
        }
    }
}
