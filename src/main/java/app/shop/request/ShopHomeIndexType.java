package app.shop.request;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.home.ShopHomeIndexBean;

public class ShopHomeIndexType extends a_2<BaseResponse<ShopHomeIndexBean>> {
    /**
     * The repository argument is neither stored nor used by this constructor.
     */
    public ShopHomeIndexType(ShopRepository repository) {}
}
