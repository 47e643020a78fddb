/*
 * Handles taps on the recommended-product grid. It reads the tapped TopicDetailProductBean from
 * the adapter's data by position and puts its product id into the binder's ShopParam, or into one
 * loaded from ShopParamHelper when the binder has none. It then navigates to the shop detail route
 * through AppUtils.navigateWithParam.
 */
package app.topicdetail.binder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.attrs.AppUtils;
import app.shop.web.ShopParamHelper;

import android.view.View;

import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.TopicDetailProductBean;

public final class ProductItemClickListener implements OnItemClickListener {
    public final TopicDetailBinder binder;

    public ProductItemClickListener(TopicDetailBinder topicDetailBinder) {
        this.binder = topicDetailBinder;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the grid adapter holding only TopicDetailProductBean items, as
        // TopicDetailBinder fills it.
        TopicDetailProductBean topicDetailProductBean = (TopicDetailProductBean) adapter.getData().get(position);
        ShopParam shopParam = binder.shopParam;
        if (shopParam == null) {
            shopParam = ShopParamHelper.loadShopParam();
        }

        shopParam.setId(topicDetailProductBean.getProductId());
        AppUtils.navigateWithParam("/shop/details", shopParam);
    }
}
