/*
 * Opens the search page with a new ShopParam that copies only store, brand, root org, org and
 * private-domain data from the screen's ShopParam, along with a null "parameter" extra.
 */
package app.shop.sort.callback;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.activity.sort.ShopSortGoodsActivity;

public final class SortSearchClickListener implements View.OnClickListener {

    public final ShopSortGoodsActivity activity;

    public SortSearchClickListener(ShopSortGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A fresh object keeps the product id, which the item click handler writes into
        // activity.shopParam, out of the search request.
        ShopParam param = new ShopParam();
        param.setStoreId(activity.shopParam.getStoreId());
        param.setBrandId(activity.shopParam.getBrandId());
        param.setRootOrgId(activity.shopParam.getRootOrgId());
        param.setOrgId(activity.shopParam.getOrgId());
        param.setPrivateDomainJson(activity.shopParam.getPrivateDomainJson());
        ARouter.getInstance().build("/shop/search").withObject("parameter", null).withObject("shopParam", param).navigation();
    }
}
