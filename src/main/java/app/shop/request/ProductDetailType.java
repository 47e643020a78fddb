/*
 * Gson type token for a base response wrapping a product detail bean, kept generic at runtime.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.ProductDetailBean;

public class ProductDetailType extends TypeToken<BaseResponse<ProductDetailBean>> {
    public ProductDetailType(ShopRepository repository) {}
}
