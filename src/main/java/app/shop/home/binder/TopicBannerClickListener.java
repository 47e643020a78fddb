/*
 * Handles taps on a topic's cover carousel by opening the topic detail page. The decision ignores
 * which page was tapped and looks only at the first entry's focus type, which convert copies from
 * the topic into every entry.
 */
package app.shop.home.binder;

import app.attrs.AppUtils;
import app.shop.cart.HomePresenterRef;
import app.shop.sku.ShopUtils;

import com.garrario.module_shop.entity.home.HomeBannerTopicBean;
import com.garrario.module_shop.entity.home.HomeTopicBean;
import com.garrario.module_shop.entity.home.TopicDetailBean;

import java.util.List;

public class TopicBannerClickListener implements com.youth.banner.listener.OnBannerListener {


    public final HomeTopicBinder owner;
    public final List<HomeBannerTopicBean> bannerDatas;
    public final HomeTopicBean topic;

    public TopicBannerClickListener(HomeTopicBinder owner, List<HomeBannerTopicBean> bannerDatas,
                                    HomeTopicBean topic) {
        this.owner = owner;
        this.bannerDatas = bannerDatas;
        this.topic = topic;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The list always holds at least one entry, because every branch in convert adds one, so
        // index 0 exists. Type "1" navigates, while the video type "2" and any other value do
        // nothing.
        HomeBannerTopicBean home = bannerDatas.get(0);
        if ("1".equals(home.getFocusType())) { //点击跳转专题详情
            HomeTopicBinder.OnTopicClickListener listener = owner.listener;
            if (listener != null) {
                // The binder's listener must be a HomePresenterRef for this cast. The topic is
                // converted to a detail bean whose id is passed along with the presenter's shop
                // parameters.
                HomePresenterRef presenter = (HomePresenterRef) listener;
                TopicDetailBean detail = ShopUtils.toTopicDetail(topic);
                AppUtils.openTopic("/shop/topicDetail", presenter.presenter.shopParam, detail, detail.getId());
            }
        }
    }
}
