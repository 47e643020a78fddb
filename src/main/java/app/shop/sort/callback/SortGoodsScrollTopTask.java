/*
 * Scrolls the goods list to its first item; SortGoodsResultObserver posts it on the sorts
 * container after it replaces the first page.
 */
package app.shop.sort.callback;

import com.garrario.module_shop.activity.sort.ShopSortGoodsActivity;

public final class SortGoodsScrollTopTask implements Runnable {

    public final ShopSortGoodsActivity activity;

    public SortGoodsScrollTopTask(ShopSortGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goodsRecyclerView.scrollToPosition(0);
    }
}
