/*
 * Binds each TypeBean item to a shop_sort_item row, showing only its category name. The adapter
 * starts with no data.
 */
package shop.sort.tree;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.sort.TypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SortCategoryAdapter extends BaseQuickAdapter {

    public SortCategoryAdapter() {
        super(R.layout.shop_sort_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        // Items must be TypeBean objects, or this cast throws a ClassCastException.
        TypeBean item = (TypeBean) object;
        helper.setText(R.id.textView_sort_name, item.getCategoryName());
    }
}
