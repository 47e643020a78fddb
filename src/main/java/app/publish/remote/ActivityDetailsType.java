package app.publish.remote;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_publish.entity.ActivityDetailsBean;

/**
 * Carries the activity details response as its type argument; the repository argument is ignored.
 */
public class ActivityDetailsType extends a_2<BaseResponse<ActivityDetailsBean>> {
    public ActivityDetailsType(CategoryOperationRepository repository) {}
}
