/*
 * Gson type token for a BaseResponse wrapping NewsInfoBean; its repository parameter is not
 * stored.
 */
package app.publish.remote;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_publish.entity.NewsInfoBean;

public class NewsInfoType extends TypeToken<BaseResponse<NewsInfoBean>> {
    public NewsInfoType(CategoryOperationRepository repository) {}
}
