package app.shop.request;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.PublicHeadFootBean;

public class PublicHeadFootType extends a_2<BaseResponse<PublicHeadFootBean>> {
    /**
     * The repository argument is neither stored nor used by this constructor.
     */
    public PublicHeadFootType(ShopRepository repository) {}
}
