/*
 * Keeps the current shop parameters in a static field. loadShopParam fills the field from
 * encrypted preferences when both ids are empty. applyPrivateDomain sets the shop domain from the
 * private-domain JSON on the object it is given.
 */
package app.shop.web;

import android.text.TextUtils;

import app.shop.cache.SecurePrefs;

import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.ShopParam;

import app.common.JsonUtils;

public class ShopParamHelper {

    public static ShopParam currentShopParam = new ShopParam();

    public static ShopParam applyPrivateDomain(ShopParam param) {
        String pdJson = param.getPrivateDomainJson();
        // The JSON is parsed only when it mentions proj_host. Otherwise param comes back
        // unchanged.
        boolean requirePd = !TextUtils.isEmpty(pdJson) && pdJson.contains("proj_host");

        if (requirePd) {
            PrivateDomainListBean pd = PrivateDomainListBean.toList(param.getPrivateDomainJson());
            if (pd == null) {
                return param;
            }
            param.setShopPrivateDomain(pd.getShopDomain());
        }

        return param;
    }

    public static ShopParam loadShopParam() {
        // The stored JSON is read only when both ids are empty. A stored brand id alone, for
        // example, stops the reload.
        if (TextUtils.isEmpty(currentShopParam.getStoreId()) &&
                TextUtils.isEmpty(currentShopParam.getBrandId())) {
            String shopParamInfo = SecurePrefs.getInstance().getString("key_shop_param_info");
            if (!TextUtils.isEmpty(shopParamInfo)) {
                currentShopParam = JsonUtils.fromJson(shopParamInfo, ShopParam.class);
            }
        }
        return currentShopParam;
    }
}
