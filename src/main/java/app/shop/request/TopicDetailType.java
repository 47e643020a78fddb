package app.shop.request;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.home.TopicDetailBean;

public class TopicDetailType extends a_2<BaseResponse<TopicDetailBean>> {
    /**
     * The repository argument is neither stored nor used by this constructor.
     */
    public TopicDetailType(ShopRepository repository) {}
}
