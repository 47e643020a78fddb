/*
 * Handles a second-level category click: records the index and fills the third-level list with a
 * single "all" entry for that category, whose click goes to SortRefreshListener. The third-level
 * adapter is created on first use and reused afterwards.
 */
package app.shop.sort.callback;

import cn.rongcloud.im.R;

import com.garrario.module_shop.activity.sort.ShopSortActivity;
import com.garrario.module_shop.entity.sort.SortBean;

import java.util.ArrayList;

import shop.sort.tree.SortTreeAdapter;

public final class SortSubItemListener implements SortTreeAdapter.ItemClickListener {

    public final ShopSortActivity activity;

    public SortSubItemListener(ShopSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        int index = activity.firstSortIndex;
        activity.secondSortIndex = position;
        // Relies on firstSortIndex set by SortCategoryListener, so a first-level item must have
        // been chosen before this runs.
        SortBean sortBean = (SortBean) activity.mSortBeanList.get(index).getList().get(position);
        ArrayList<SortBean> beans = new ArrayList<>();
        SortBean bean = new SortBean();
        //区分哪些是点击的"全部xxxx"
        bean.setId(sortBean.getId() * 10000L);
        // e.g. a second-level id of 12 yields 120000 above; the label joins the order_all string
        // and the category name with nothing between them.
        bean.setCategoryName(activity.getString(R.string.order_all) + "" + sortBean.getCategoryName());
        beans.add(bean);
        SortTreeAdapter adapterThird = activity.sortAdapterSecond;
        if (adapterThird == null) {
            activity.sortAdapterSecond = new SortTreeAdapter(activity, beans, 3, new SortRefreshListener(activity));
            activity.thirdSortRecyclerView.setAdapter(activity.sortAdapterSecond);
        } else {
            adapterThird.items = beans;
            adapterThird.notifyDataSetChanged();
        }
    }
}
