package app.shop.request;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.entity.cart.CartBean;

public class CartPageTypeCopy extends a_2<BaseResponse<PageRecordList<CartBean>>>{
    /**
     * The repository argument is neither stored nor used by this constructor.
     */
    public CartPageTypeCopy(ShopRepository repository) {}
}
