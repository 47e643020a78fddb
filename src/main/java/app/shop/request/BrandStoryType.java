package app.shop.request;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.BrandStoryBean;

/**
 * @title: 品牌故事
 */
public class BrandStoryType extends a_2<BaseResponse<BrandStoryBean>> {
    /**
     * The repository argument is neither stored nor used by this constructor.
     */
    public BrandStoryType(ShopRepository repository) {}
}
