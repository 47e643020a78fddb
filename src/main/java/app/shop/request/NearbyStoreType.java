/*
 * Gson type token for a base response containing a list of nearby store beans, preserving generics
 * at runtime.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.NearbyStoreBean;

import java.util.List;

public class NearbyStoreType extends TypeToken<BaseResponse<List<NearbyStoreBean>>> {
    public NearbyStoreType(ShopRepository repository) {}
}
