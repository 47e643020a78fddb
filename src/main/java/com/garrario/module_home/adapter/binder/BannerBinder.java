/*
 * Binds a list row of banner topics into a carousel. convert hands off to bindData, which reads
 * the row's list and builds an IndexTopBannerAdapter with the optional second layout id. It then
 * attaches a centered VariableIndicator, turns auto loop off and forwards a clicked topic to the
 * registered OnTopicClickListener. The listener is read when the click happens, so it can be set
 * after rows are bound.
 */
package com.garrario.module_home.adapter.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.HomeBannerTopicBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BannerBinder extends QuickItemBinder<ViewTypeEnum.BannerType> {

    /**
     * Holds the Banner of the most recently bound row only; each bind overwrites it.
     */
    private Banner banner;
    /**
     * Passed on to IndexTopBannerAdapter, where -1 selects that adapter's default layout.
     */
    private int sercondLayout=-1;
    public BannerBinder(){

    }
    public BannerBinder(int  sercondLayout){
        this.sercondLayout=sercondLayout;
    }
    public void bindData(final BaseViewHolder holder, ViewTypeEnum.BannerType data) {
        List<HomeBannerTopicBean> list = data.getListData();
        banner = (Banner) holder.getView(R.id.banner);
        // A new adapter is built on every bind, so a recycled row always shows the current row's
        // list and not the previous one.
        banner.setAdapter(new IndexTopBannerAdapter(list, sercondLayout)).setIndicator(new VariableIndicator(banner.getContext())).setIndicatorGravity(IndicatorConfig.Direction.CENTER).isAutoLoop(false).setScrollTime(5).setOnBannerListener(new OnBannerListener<HomeBannerTopicBean>() {
            @Override
            public void OnBannerClick(HomeBannerTopicBean data, int position) {
                // With no listener registered, banner clicks are ignored.
                if (onTopicClickListener != null) {
                    onTopicClickListener.onTopicClick(data);
                }
            }
        });
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ViewTypeEnum.BannerType data) {
        bindData(holder, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_binder_banner;
    }

    public interface OnTopicClickListener {
        void onTopicClick(HomeBannerTopicBean data);

    }

    private OnTopicClickListener onTopicClickListener;

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        this.onTopicClickListener = onTopicClickListener;
    }

}
