/*
 * Binds the full-width banner on a subject page. convert reads the holder's Banner view and lets
 * setData turn the item's HomeBannerBean list into picture-only BannerBeans in bannerData. It then
 * builds the banner from that list when the list is set.
 */
package com.garrario.module_shop.adapter.binder.subject;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.view.banner.BannerBean;
import com.garrario.module_base.view.banner.BannerUtilBuilder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.ViewTypeEnum;
import com.garrario.module_shop.entity.home.HomeBannerBean;
import com.garrario.module_shop.util.ViewUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @description 专题banner
 */
public class SubjectBannerBinder extends QuickItemBinder<ViewTypeEnum.BannnerType> {

    /**
     * Both fields are shared by every bind of this binder and hold the values from the most recent
     * bind.
     */
    private Banner banner;
    private ArrayList<BannerBean> bannerData;

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_binder_banner;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ViewTypeEnum.BannnerType data) {
        //解决外层RecyclerView.LayoutManager为StaggeredGridLayoutManager在FullSpan时排布问题
        ViewUtil.setStaggeredFullScreen(holder.itemView);
        banner = holder.getView(R.id.banner);
        setData(data.getListData());
        if (bannerData != null) {//普通类Banner
            BannerUtilBuilder.getInstance(banner).setBannerData(bannerData).setOnBannerClickListener((bannerBean, pos) -> {

            }).buildTitleWithCount();
        }
    }


    /**
     * 设置数据并转化成BannerBean
     */
    public void setData(List<HomeBannerBean> homeBannerBeans) {
        // A null list returns at once and leaves bannerData as an earlier bind set it. An empty
        // list stores an empty list.
        if (homeBannerBeans == null) return;
        ArrayList<BannerBean> beans = new ArrayList<>();
        for (HomeBannerBean bannerBean : homeBannerBeans) {
            // Only the image is taken, so these BannerBeans carry no title or extra.
            beans.add(BannerBean.getInstanceByPic(bannerBean.getImg()));
        }
        bannerData = beans;
    }
}
