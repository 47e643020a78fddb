/*
 * Binds the full-width carousel at the top of the home list. Each convert call takes the item's
 * list data and picks the carousel height and page layout from the style's show type. It then
 * installs a fresh BannerAdapter with a centred indicator and auto-looping turned off. style is a
 * public field read on every bind, so a new value only shows up on the next convert.
 */
package app.shop.home.binder;

import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.adapter.BannerAdapter;
import shop.ui.binder.HomeBannerTopicItem;
import app.shop.sku.ShopUtils;

import android.view.View;
import android.view.ViewGroup;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_shop.entity.CommonItemBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.util.List;

/**
 * 首页顶部的Banner轮播,布局:shop_item_binder_banner.xml
 */
public class HomeBannerBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {

    public Banner banner;
    public BaseStyleBean style;
    public BannerAdapter adapter;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        CommonItemBean bannerItem = (HomeBannerTopicItem) item;
        ShopUtils.setFullSpan(helper.itemView);
        List bannerDatas = bannerItem.getListData();
        banner = (Banner) helper.getView(R.id.banner);
        // A missing style and a show type of 0 both fall back to 1. For example, a null style
        // gives 1, while a style with show type 2 keeps 2.
        int showType = style == null || style.getShowType() == 0 ? 1 : style.getShowType();
        if (showType == 1) {
            // Type 1 gets a fixed 472dp height; every other type lets the carousel wrap its
            // content.
            banner.getLayoutParams().height = DisplayUtils.dpToPx(472);
        } else {
            banner.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Only type 2 uses the shop_home_top_banner page layout; types 1, 3 and any other value
        // use the _h variant. The type itself is also passed to the adapter.
        int layout = showType == 2 ? R.layout.shop_home_top_banner
                : com.pribevel.yunzhiniao.R.layout.shop_home_top_banner_h;
        // A new adapter is built on every bind and replaces the one held in the field. The style
        // is handed to it after construction.
        adapter = new BannerAdapter(bannerDatas, layout, showType);
        adapter.styleBean = style;
        banner.setAdapter(adapter);
        banner.setIndicator(new VariableIndicator(banner.getContext()));//设置指示器
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.isAutoLoop(false);
        banner.setScrollTime(5);
        banner.setLoopTime(3000L);
        View bannerView = helper.getView(R.id.banner);
        // The background is loaded only when a style exists and reports one. Otherwise the view
        // keeps whatever background it already had, which may be one from an earlier bind.
        if (style != null && style.isBackground()) {
            ViewBackgroundHelper.loadBackgroundImage(bannerView, style.getBackground());
        }
    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.shop_item_binder_banner;
    }

}
