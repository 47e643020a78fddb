/*
 * Binds a full-width subject banner on the shop home page. convert turns the item's SubjectBean
 * list into BannerBeans through setData, which writes the shared bannerData field, then builds a
 * titled banner and sets the item title. Tapping a slide opens the /shop/subject route, the path
 * SubjectActivity declares, with that slide's SubjectBean.
 */
package com.garrario.module_shop.adapter.binder.home;

import android.text.TextUtils;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.view.banner.BannerBean;
import com.garrario.module_base.view.banner.BannerUtilBuilder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.ViewTypeEnum;
import com.garrario.module_shop.entity.home.SubjectBean;
import com.garrario.module_shop.util.ViewUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @description 商城首页
 */
public class SubjectBinder extends QuickItemBinder<ViewTypeEnum.SubjectType> {
    /**
     * Shared across all binds of this binder. It holds the list converted for the current bind,
     * or null when that item has no list.
     */
    private ArrayList<BannerBean> bannerData;

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_binder_special_banner;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ViewTypeEnum.SubjectType data) {
        ViewUtil.setStaggeredFullScreen(holder.itemView);
        Banner banner = holder.getView(R.id.banner);
        // setData ignores null, so bannerData is cleared first to drop data from an earlier bind.
        bannerData = null;
        setData(data.getListData());
        if (bannerData != null) {//普通类Banner
            // The cast back to SubjectBean holds because setData stores each source SubjectBean as
            // its BannerBean's extra.
            BannerUtilBuilder.getInstance(banner).setBannerData(bannerData).setOnBannerClickListener((bannerBean, pos) -> {
                SubjectBean subjectBean = (SubjectBean) bannerBean.getExtra();
                RouterUtil.navActivity("/shop/subject", subjectBean);
            }).buildWithTitle();
        }
        // isEmpty is true for both null and the empty string, and either case clears the title so
        // a recycled holder shows none.
        if (TextUtils.isEmpty(data.textFirstTitle)) {
            holder.setText(R.id.tv_item_title, "");
        } else {
            holder.setText(R.id.tv_item_title, data.textFirstTitle);
        }
    }


    /**
     * 设置数据并转化成BannerBean
     */
    public void setData(List<SubjectBean> subjectBeans) {
        // A null list returns at once and leaves bannerData unchanged. An empty list yields an
        // empty, non-null list, so convert still builds the banner.
        if (subjectBeans == null) return;
        ArrayList<BannerBean> beans = new ArrayList<>();
        for (SubjectBean bannerBean : subjectBeans) {
            // Order is kept: with two subjects, slide 0 gets the first subject's pic, title and
            // bean, and slide 1 gets the second's.
            BannerBean bb = BannerBean.getInstanceByPic(bannerBean.getPic())
                    .setTitle(bannerBean.getTitle())
                    .setExtra(bannerBean);
            beans.add(bb);
        }
        bannerData = beans;
    }

}
