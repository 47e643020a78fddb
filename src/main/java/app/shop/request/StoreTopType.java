/*
 * Gson type token for a base response wrapping a store top bean, for generic deserialization.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.nearby.StoreTopBean;

/**
 * @description: 门店头部
 */
public class StoreTopType extends TypeToken<BaseResponse<StoreTopBean>> {
    public StoreTopType(ShopRepository repository) {}
}
