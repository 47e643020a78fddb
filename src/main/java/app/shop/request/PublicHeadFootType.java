/*
 * Gson type token for a base response wrapping a public head-foot bean, for generic
 * deserialization.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.PublicHeadFootBean;

public class PublicHeadFootType extends TypeToken<BaseResponse<PublicHeadFootBean>> {
    public PublicHeadFootType(ShopRepository repository) {}
}
