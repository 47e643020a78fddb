/*
 * Handles a click on a first-level category: records its index, empties the third-level list and
 * shows that category's children in the second-level list. The second-level adapter is created on
 * first use, with SortSubItemListener for its clicks, and is reused afterwards by swapping its
 * items.
 */
package app.shop.sort.callback;

import com.garrario.module_shop.activity.sort.ShopSortActivity;
import com.garrario.module_shop.entity.sort.SortBean;

import java.util.List;

import shop.sort.tree.SortTreeAdapter;

public final class SortCategoryListener implements SortTreeAdapter.ItemClickListener {

    public final ShopSortActivity activity;

    public SortCategoryListener(ShopSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        // SortSubItemListener later reads firstSortIndex to find these children, so it must be set
        // before the second level can be clicked.
        activity.firstSortIndex = position;
        // 清空三级列表
        if (activity.sortAdapterSecond != null) {
            activity.sortAdapterSecond.items.clear();
            activity.sortAdapterSecond.notifyDataSetChanged();
        }
        List<SortBean> beans = activity.mSortBeanList.get(position).getList();//获取二级数据
        SortTreeAdapter adapterSecond = activity.sortAdapterFirst;
        if (adapterSecond == null) {
            activity.sortAdapterFirst = new SortTreeAdapter(activity, beans, 2, new SortSubItemListener(activity));
            activity.secondSortRecyclerView.setAdapter(activity.sortAdapterFirst);
        } else {
            adapterSecond.items = beans;
            adapterSecond.notifyDataSetChanged();
        }
    }
}
