/*
 * Keeps the three category title images in step with the category banner. Each time a page is
 * selected, the title row is redrawn with that page's slot checked, and the scroll callbacks do
 * nothing.
 */
package app.shop.home.binder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.entity.home.HomeGlsProductBean;

import com.youth.banner.listener.OnPageChangeListener;

/**
 * 分类轮播切换页面时刷新分类标题图片
 */
public class CategoryPageChangeListener implements OnPageChangeListener {
    public final HomeGlsProductBinder binder;
    public final BaseViewHolder holder;
    public final HomeGlsProductBean bean;

    public CategoryPageChangeListener(HomeGlsProductBinder binder, BaseViewHolder holder, HomeGlsProductBean bean) {
        this.binder = binder;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 空实现
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is passed through unchanged. Only 0, 1 and 2 change any image, and a
        // higher position leaves the row as it was.
        HomeGlsProductBinder.bindCategoryImages(binder, position, holder, bean);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 空实现
    }
}
