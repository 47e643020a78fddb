package app.shop.request;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.NearbyStoreBean;

import java.util.List;

public class NearbyStoreType extends a_2<BaseResponse<List<NearbyStoreBean>>> {
    /**
     * The repository argument is neither stored nor used by this constructor.
     */
    public NearbyStoreType(ShopRepository repository) {}
}
