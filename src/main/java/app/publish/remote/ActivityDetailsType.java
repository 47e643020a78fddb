/*
 * Gson type token for a BaseResponse wrapping ActivityDetailsBean; the constructor takes a
 * repository argument but does not store it.
 */
package app.publish.remote;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_publish.entity.ActivityDetailsBean;

public class ActivityDetailsType extends TypeToken<BaseResponse<ActivityDetailsBean>> {
    public ActivityDetailsType(CategoryOperationRepository repository) {}
}
