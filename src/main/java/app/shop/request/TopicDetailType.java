/*
 * Gson type token for a base response wrapping a topic detail bean, preserving its generic type.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.home.TopicDetailBean;

public class TopicDetailType extends TypeToken<BaseResponse<TopicDetailBean>> {
    public TopicDetailType(ShopRepository repository) {}
}
