/*
 * Binds category entries to a cell that shows the category icon and name.
 */
package app.shop.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_shop.entity.home.CategoryBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;

public class CategoryAdapter extends BaseQuickAdapter {

    /**
     * Optional text styling; while it is null, the name keeps the layout's own colors.
     */
    public BaseStyleBean style;

    public CategoryAdapter(List<CategoryBean> data) {
        super(R.layout.shop_item_second_category_comodity, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object itemObj) {
        // The constructor takes a list of CategoryBean, so the cast holds for data supplied
        // through it.
        CategoryBean item = (CategoryBean) itemObj;
        // A default image is shown in place of the icon until the icon loads.
        AppUtils.loadImageWithPlaceholder(getContext(), helper.getView(R.id.iv_goods), item.getIcon(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        helper.setText(R.id.tv_goods, item.getName());

        if (style != null) {
            app.util.AppUtils.changeTextColor(style, helper, R.id.tv_goods);
        }

    }


}
