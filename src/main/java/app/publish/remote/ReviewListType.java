package app.publish.remote;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ReviewListBean;
import com.garrario.module_base.entity.main.PageRecordList;

/**
 * Carries the paged review list response as its type argument; the repository argument is ignored.
 */
public class ReviewListType extends a_2<BaseResponse<PageRecordList<ReviewListBean>>> {
    public ReviewListType(FileUploadRepository repository) {}
}
