/*
 * Opens the product detail page for a tapped goods row, passing the screen's shared ShopParam with
 * its id set to that row's id.
 */
package app.shop.sort.callback;

import android.view.View;

import app.attrs.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.activity.sort.ShopSortGoodsActivity;
import com.garrario.module_shop.entity.sort.SortGoodBean;

public final class SortGoodsItemClickListener implements OnItemClickListener {

    public final ShopSortGoodsActivity activity;

    public SortGoodsItemClickListener(ShopSortGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The id becomes a string by concatenation, e.g. 25 gives "25"; placeholder rows carry id
        // -1, so they pass "-1".
        String id = "" + ((SortGoodBean) adapter.getData().get(position)).getId();
        ShopParam shopParam = activity.shopParam;
        // The shared ShopParam is changed in place, so this id stays on activity.shopParam after
        // navigation.
        shopParam.setId(id);
        AppUtils.navigateWithShopParam("/shop/details", shopParam);
    }
}
