/*
 * Binds the shop home page's category row: each bind gives the nested RecyclerView a new
 * CategoryAdapter over the item's category list and a Flexbox layout manager.
 */
package com.garrario.module_shop.adapter.binder.home;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.CategoryAdapter;
import com.garrario.module_shop.adapter.binder.ViewTypeEnum;
import com.garrario.module_shop.util.ViewUtil;

import org.jetbrains.annotations.NotNull;

/**
 * @description 商城首页之分类导航
 */
public class HomeCategoryBinder extends QuickItemBinder<ViewTypeEnum.HomeCategoryType> {

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_binder_home_category;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ViewTypeEnum.HomeCategoryType data) {
        //解决外层RecyclerView.LayoutManager为StaggeredGridLayoutManager在FullSpan时排布问题
        ViewUtil.setStaggeredFullScreen(holder.itemView);
        RecyclerView rv = holder.getView(R.id.recycler_category);
        // A new adapter and layout manager are made on every bind, so a recycled holder never
        // keeps the previous item's categories.
        CategoryAdapter tagImgAdapter = new CategoryAdapter(data.getListData());
        rv.setAdapter(tagImgAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(rv.getContext(), FlexDirection.ROW);
        // One flex line only, filled left to right, with the first item at the start, the last at
        // the end and equal gaps between them.
        flexboxLayoutManager.setMaxLine(1);
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        rv.setLayoutManager(flexboxLayoutManager);

    }
}
