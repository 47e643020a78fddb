/*
 * Binds the home-page banner row of a multi-type list: it shows the shop name, fills a Banner with
 * the item's topic list through IndexTopBannerAdapter, and passes banner clicks to an optional
 * OnTopicClickListener. convert first makes the row span every staggered column and then hands off
 * to bindData. The binder keeps the last bound banner and its parent view in fields. isInvisible
 * therefore reports on whichever row was bound most recently, and it needs at least one bind to
 * have happened.
 */
package com.garrario.module_shop.adapter.binder.home;

import android.view.View;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.IndexTopBannerAdapter;
import com.garrario.module_shop.adapter.binder.ViewTypeEnum;
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;
import com.garrario.module_shop.util.ViewUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BannerBinder extends QuickItemBinder<ViewTypeEnum.BannerType> {


    /**
     * Overwritten on every bind and read by isInvisible.
     */
    View banner_parent;
    private Banner banner;
    /**
     * Layout id passed on to IndexTopBannerAdapter; it stays -1 when the no-argument constructor
     * is used.
     */
    private int sercondLayout = -1;

    public BannerBinder() {
    }

    public BannerBinder(int sercondLayout) {
        this.sercondLayout = sercondLayout;
    }

    public void bindData(BaseViewHolder helper, ViewTypeEnum.BannerType item) {
        banner_parent = helper.getView(R.id.banner_parent);


        helper.setText(R.id.tv_shop_name, item.shopName);
        final List<HomeBannerTopicBean> topicBeanList = item.getListData();

        banner = helper.getView(R.id.banner);
        // A new adapter is built on each bind, replacing whatever a recycled banner showed before.
        // Auto-loop is off, so pages change only when the user swipes.
        banner.setAdapter(new IndexTopBannerAdapter(topicBeanList, sercondLayout))
                .setIndicator(new VariableIndicator(banner.getContext()))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .isAutoLoop(false)
                .setScrollTime(5)
                .setOnBannerListener(new OnBannerListener<HomeBannerTopicBean>() {
                    @Override
                    public void OnBannerClick(HomeBannerTopicBean data, int position) {
                        // The listener field is read at click time, so a listener set after
                        // binding still receives clicks; while it is null, clicks are ignored.
                        if (topClickListen != null) {
                            topClickListen.onTopicClick(data);
                        }
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.shop_item_binder_banner;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ViewTypeEnum.BannerType item) {
        ViewUtil.setStaggeredFullScreen(helper.itemView);
        bindData(helper, item);
    }

    private OnTopicClickListener topClickListen;

    public boolean isInvisible() {
        // Compares the parent's bottom edge with a fixed 100-pixel line in its container's
        // coordinates. For example, a bottom of 80 gives true and a bottom of 100 gives false.
        return banner_parent.getBottom() < 100;
    }

    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.topClickListen = listener;
    }

    public interface OnTopicClickListener {
        void onTopicClick(HomeBannerTopicBean data);
    }
}
