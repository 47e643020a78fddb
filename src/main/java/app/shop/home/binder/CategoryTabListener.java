/*
 * Rebinds the category grid and product banner in the stored holder to the category at the tapped
 * tab index. The list is the one the tabs were built from, so tab i maps to the i-th category; the
 * grid is bound first, then the banner.
 */
package app.shop.home.binder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.entity.home.CategoryBean;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.List;

public final class CategoryTabListener implements TabSegment.OnTabClickListener {

    public final HomeCategoryBinder owner;
    public final BaseViewHolder holder;
    /**
     * Raw list; each element is cast to CategoryBean when a tab is clicked.
     */
    public final List categories;

    public CategoryTabListener(HomeCategoryBinder owner, BaseViewHolder holder, List categories) {
        this.owner = owner;
        this.holder = holder;
        this.categories = categories;
    }

    @Override
    public final void onTabClick(int index) {
        owner.bindChildren(holder, (CategoryBean) categories.get(index));
        owner.bindBanner(holder, (CategoryBean) categories.get(index));
    }
}
