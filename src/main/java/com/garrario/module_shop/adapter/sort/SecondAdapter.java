/*
 * Binds a sectioned list in which SecondSortBean objects are headers and ThirdSortBean objects are
 * normal items; each shows an icon loaded through PhotoUtil and a name.
 */
package com.garrario.module_shop.adapter.sort;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.sort.SecondSortBean;
import com.garrario.module_shop.entity.sort.ThirdSortBean;

import org.jetbrains.annotations.NotNull;

public class SecondAdapter extends BaseSectionQuickAdapter<SecondSection, BaseViewHolder> {

    public SecondAdapter() {
        super(R.layout.shop_item_second_sort);
        setNormalLayout(R.layout.shop_item_third_sort);
        // Registers R.id.layout_goods so the library's child-click listener fires for that view in
        // each item.
        addChildClickViewIds(R.id.layout_goods);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SecondSection item) {
        // The cast expects every non-header section to wrap a ThirdSortBean; any other object type
        // throws ClassCastException.
        ThirdSortBean bean = (ThirdSortBean) item.getObject();
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        PhotoUtil.loadBgDefaultImg(iv_goods, bean.getIcon());
        helper.setText(R.id.tv_goods, bean.getName());
    }


    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull SecondSection item) {
        SecondSortBean bean = (SecondSortBean) item.getObject();
        ImageView ivSecond = helper.getView(R.id.iv_second);
        PhotoUtil.loadBgDefaultImg(ivSecond, bean.getIcon());
        helper.setText(R.id.tv_second, bean.getName());
    }


}
