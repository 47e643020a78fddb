package app.publish.remote;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.main.PageRecordList;

/**
 * Carries the paged activity list response as its type argument; the repository argument is
 * ignored.
 */
public class ActivityListType extends a_2<BaseResponse<PageRecordList<ActivityListBean>>> {
    public ActivityListType(FileUploadRepository repository) {}
}
