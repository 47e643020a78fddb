package app.publish.remote;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_publish.entity.WonderReviewBean;

/**
 * Carries the wonder review response as its type argument; the repository argument is ignored.
 */
public class WonderReviewType extends a_2<BaseResponse<WonderReviewBean>> {
    public WonderReviewType(CategoryOperationRepository repository) {}
}
