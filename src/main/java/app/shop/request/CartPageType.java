/*
 * Gson type token for a base response holding a paged record list of cart beans, keeping the
 * nested generic types.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.entity.cart.CartBean;

public class CartPageType extends TypeToken<BaseResponse<PageRecordList<CartBean>>> {
    public CartPageType(ShopRepository repository) {}
}
