/*
 * Binds a TopicBannerData row as a non-looping banner of OrgTopicBannerAdapter pages with a
 * centred VariableIndicator. Page clicks reach itemClickListener through a
 * BannerItemClickListener.
 */
package app.home.section;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_home.entity.HomeBannerTopicBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.util.List;

public class TopicBannerBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {

    /**
     * Refers only to the banner of the most recently bound row.
     */
    public Banner bannerView;
    public OnBannerItemClickListener itemClickListener;

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        List bannerData = ((TopicBannerData) o).items;
        bannerView = (Banner) helper.getView(R.id.banner);
        // A new adapter on every bind means a reused row always shows its current items.
        bannerView.setAdapter(new OrgTopicBannerAdapter(bannerData));
        bannerView.setIndicator(new VariableIndicator(bannerView.getContext()));
        bannerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        bannerView.isAutoLoop(false);
        bannerView.setScrollTime(5);
        // Created per bind but reads itemClickListener only when clicked, so a listener assigned
        // later still works.
        BannerItemClickListener clickListener = new BannerItemClickListener(this);
        if (bannerView.getAdapter() != null) {
            bannerView.getAdapter().setOnBannerListener(clickListener);
        }
    }


    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.company_activity_binder_banner;
    }

    @FunctionalInterface
    public interface OnBannerItemClickListener {

        void onBannerClick(HomeBannerTopicBean data);
    }
}
