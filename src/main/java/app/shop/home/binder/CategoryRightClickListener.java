/*
 * Handles a tap on the right category title by redrawing the three title images with the right one
 * checked, then moving the category banner to the third category's page.
 */
package app.shop.home.binder;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.entity.home.HomeGlsProductBean;
import com.youth.banner.Banner;

/**
 * 点击右侧分类：刷新分类标题图片并切换分类轮播
 */
public class CategoryRightClickListener implements View.OnClickListener {
    public final HomeGlsProductBinder binder;
    public final BaseViewHolder holder;
    public final HomeGlsProductBean bean;
    public final Banner categoryBanner;

    public CategoryRightClickListener(HomeGlsProductBinder binder, BaseViewHolder holder, 
                                      HomeGlsProductBean bean, Banner categoryBanner) {
        this.binder = binder;
        this.holder = holder;
        this.bean = bean;
        this.categoryBanner = categoryBanner;
    }

    @Override
    public void onClick(View v) {
        HomeGlsProductBinder.bindCategoryImages(binder, 2, holder, bean);
        // Item 3 pairs with category index 2, keeping the banner index one ahead of the category
        // index as the left and center listeners do.
        categoryBanner.setCurrentItem(3);
    }
}
