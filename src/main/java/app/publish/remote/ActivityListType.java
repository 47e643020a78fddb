/*
 * Gson type token for a BaseResponse holding a paged list of ActivityListBean, so the generic type
 * is kept; the repository argument is ignored.
 */
package app.publish.remote;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.main.PageRecordList;

public class ActivityListType extends TypeToken<BaseResponse<PageRecordList<ActivityListBean>>> {
    public ActivityListType(FileUploadRepository repository) {}
}
