/*
 * Opens product details for a tapped topic product. One shared instance serves every list because
 * it keeps no state. The bean at the tapped position supplies its product id to the parameter from
 * ShopParamHelper, which is then passed to navigateWithParam.
 */
package app.shop.home.binder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.attrs.AppUtils;
import app.shop.web.ShopParamHelper;

import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.HomeTopicProductBean;

import java.util.HashMap;

/**
 * 单击获取商品id
 */
public final class TopicProductClickListener implements OnItemClickListener {

    public static final TopicProductClickListener instance = new TopicProductClickListener();

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter2, View view, int position) {
        HashMap<String, Float> offsets = HomeTopicBinder.scrollOffsets;
        // Adapter data must hold HomeTopicProductBean items.
        HomeTopicProductBean homeTopicProductBean = (HomeTopicProductBean) baseAdapter2.getData().get(position);
        ShopParam param = ShopParamHelper.loadShopParam();
        param.setId(homeTopicProductBean.getProductId());
        AppUtils.navigateWithParam("/shop/details", param);
    }
}
