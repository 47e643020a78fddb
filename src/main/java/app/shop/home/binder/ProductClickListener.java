/*
 * Opens product details for a tapped category banner product. It fills the parameter from
 * ShopParamHelper with the product id and a map holding showFlag "1", navigates, then clears the
 * map so that the parameter object no longer carries the flag after this call.
 */
package app.shop.home.binder;

import app.attrs.AppUtils;
import com.youth.banner.listener.OnBannerListener;
import app.shop.web.ShopParamHelper;

import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.home.CategoryProductBean;

import java.util.HashMap;

public final class ProductClickListener implements OnBannerListener {

    public final HomeCategoryBinder owner;

    public ProductClickListener(HomeCategoryBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void OnBannerClick(Object item, int position) {
        // Banner data must be CategoryProductBean.
        CategoryProductBean model = (CategoryProductBean) item;
        ShopParam param = ShopParamHelper.loadShopParam();
        param.setId(model.getProductId());
        HashMap<String, Object> map = new HashMap<>();
        map.put("showFlag", "1");
        param.setMapParam(map);
        AppUtils.navigateWithShopParam("/shop/details", param);
        param.setMapParam(null);
    }
}
