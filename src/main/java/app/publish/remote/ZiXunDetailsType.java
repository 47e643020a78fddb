package app.publish.remote;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_publish.entity.ZiXunDetailsBean;

/**
 * Carries the ZiXun details response as its type argument; the repository argument is ignored.
 */
public class ZiXunDetailsType extends a_2<BaseResponse<ZiXunDetailsBean>> {
    public ZiXunDetailsType(CategoryOperationRepository repository) {}
}
