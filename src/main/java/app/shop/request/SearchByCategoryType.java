/*
 * Gson type token for a base response wrapping a search-by-category result bean, preserving its
 * generic type.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.sort.SearchByCategoryResultBean;

public class SearchByCategoryType extends TypeToken<BaseResponse<SearchByCategoryResultBean>>{
    public SearchByCategoryType(ShopRepository repository) {}
}
