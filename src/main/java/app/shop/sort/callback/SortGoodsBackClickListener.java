/*
 * Back button handler for the category goods screen: any click finishes the activity straight
 * away, with nothing saved first.
 */
package app.shop.sort.callback;

import android.view.View;

import com.garrario.module_shop.activity.sort.ShopSortGoodsActivity;

public final class SortGoodsBackClickListener implements View.OnClickListener {

    public final ShopSortGoodsActivity activity;

    public SortGoodsBackClickListener(ShopSortGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
