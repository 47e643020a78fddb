package app.topicdetail.binder;

import a.a.a.a.a.a_2;
import a.a.a.a.a.l.b_2;
import app.common.AppUtils;
import app.shop.web.ShopParamHelper;

import android.view.View;

import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.TopicDetailProductBean;

public final class ProductItemClickListener implements b_2 {
    public final TopicDetailBinder binder;

    public ProductItemClickListener(TopicDetailBinder topicDetailBinder) {
        this.binder = topicDetailBinder;
    }

    @Override
    public final void b(a_2 adapter, View view, int position) {
        TopicDetailBinder topicDetailBinder = this.binder;
        TopicDetailProductBean topicDetailProductBean = (TopicDetailProductBean) adapter.a_5.get(position);
        ShopParam shopParam = topicDetailBinder.shopParam;
        if (shopParam == null) {
            shopParam = ShopParamHelper.loadShopParam();
        }

        shopParam.setId(topicDetailProductBean.getProductId());
        AppUtils.navigateWithParam("/shop/details", shopParam);
    }
}
