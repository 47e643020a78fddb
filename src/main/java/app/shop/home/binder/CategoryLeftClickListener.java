/*
 * Handles a tap on the left category title by redrawing the three title images with the left one
 * checked, then moving the category banner to the first category's page.
 */
package app.shop.home.binder;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.entity.home.HomeGlsProductBean;
import com.youth.banner.Banner;

/**
 * 点击左侧分类：刷新分类标题图片并切换分类轮播
 */
public class CategoryLeftClickListener implements View.OnClickListener {
    public final HomeGlsProductBinder binder;
    public final BaseViewHolder holder;
    public final HomeGlsProductBean bean;
    public final Banner categoryBanner;

    public CategoryLeftClickListener(HomeGlsProductBinder binder, BaseViewHolder holder, 
                                     HomeGlsProductBean bean, Banner categoryBanner) {
        this.binder = binder;
        this.holder = holder;
        this.bean = bean;
        this.categoryBanner = categoryBanner;
    }

    @Override
    public void onClick(View v) {
        HomeGlsProductBinder.bindCategoryImages(binder, 0, holder, bean);
        // Item 1 pairs with category index 0 above; the banner index stays one ahead, as in the
        // center (2) and right (3) listeners.
        categoryBanner.setCurrentItem(1);
    }
}
