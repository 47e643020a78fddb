/*
 * Opens the category search for the stored first- and second-level indexes when the third-level
 * entry is clicked; the position is ignored because that list holds one entry.
 */
package app.shop.sort.callback;

import com.garrario.module_shop.activity.sort.ShopSortActivity;

import shop.sort.tree.SortTreeAdapter;

public final class SortRefreshListener implements SortTreeAdapter.ItemClickListener {

    public final ShopSortActivity activity;

    public SortRefreshListener(ShopSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        activity.openSortSearch(activity.firstSortIndex, activity.secondSortIndex);
    }
}
