/*
 * Receives the first-level category list, appends it to the activity's list and shows that list
 * through a new level-1 adapter whose clicks go to SortCategoryListener, then sets up the shop
 * title.
 */
package app.shop.sort.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.sort.ShopSortActivity;

import java.util.ArrayList;
import java.util.List;

import shop.sort.tree.SortTreeAdapter;

public final class SortListObserver implements Observer {

    public final ShopSortActivity activity;

    public SortListObserver(ShopSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        List beans = (List) o;
        // A null result adds nothing, but the adapter and title are still set up.
        if (beans == null) beans = new ArrayList<>();
        activity.mSortBeanList.addAll(beans);
        //一级分类
        activity.shopSortLevelOneList = new SortTreeAdapter(activity, activity.mSortBeanList,
                1, new SortCategoryListener(activity));
        activity.firstSortRecyclerView.setAdapter(activity.shopSortLevelOneList);
        activity.setupShopTitleFromLocal();
    }
}
