/*
 * Gson type token for a base response wrapping a brand story bean, kept generic at runtime.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.BrandStoryBean;

/**
 * @title: 品牌故事
 */
public class BrandStoryType extends TypeToken<BaseResponse<BrandStoryBean>> {
    public BrandStoryType(ShopRepository repository) {}
}
