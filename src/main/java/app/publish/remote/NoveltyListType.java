package app.publish.remote;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.NoveltyListBean;

/**
 * Carries the novelty list response as its type argument; the repository argument is ignored.
 */
public class NoveltyListType extends a_2<BaseResponse<NoveltyListBean>> {
    public NoveltyListType(CategoryOperationRepository repository) {}
}
