/*
 * Gson type token for a BaseResponse wrapping WonderReviewBean; its repository parameter is not
 * stored.
 */
package app.publish.remote;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_publish.entity.WonderReviewBean;

public class WonderReviewType extends TypeToken<BaseResponse<WonderReviewBean>> {
    public WonderReviewType(CategoryOperationRepository repository) {}
}
