/*
 * Gson type token for a base response wrapping a shop home index bean, for generic
 * deserialization.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.home.ShopHomeIndexBean;

public class ShopHomeIndexType extends TypeToken<BaseResponse<ShopHomeIndexBean>> {
    public ShopHomeIndexType(ShopRepository repository) {}
}
