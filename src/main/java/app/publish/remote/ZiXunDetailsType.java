/*
 * Gson type token for a BaseResponse wrapping ZiXunDetailsBean; the constructor ignores its
 * repository argument.
 */
package app.publish.remote;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_publish.entity.ZiXunDetailsBean;

public class ZiXunDetailsType extends TypeToken<BaseResponse<ZiXunDetailsBean>> {
    public ZiXunDetailsType(CategoryOperationRepository repository) {}
}
