package app.publish.remote;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_publish.entity.NewsInfoBean;

/**
 * Carries the news info response as its type argument; the repository argument is ignored.
 */
public class NewsInfoType extends a_2<BaseResponse<NewsInfoBean>> {
    public NewsInfoType(CategoryOperationRepository repository) {}
}
