/*
 * Gson type token for a base response holding a list of sort beans, kept generic at runtime.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.sort.SortBean;

import java.util.List;

public class SortListType extends TypeToken<BaseResponse<List<SortBean>>> {
    public SortListType(ShopRepository repository) {}
}
