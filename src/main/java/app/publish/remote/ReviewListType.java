/*
 * Gson type token for a BaseResponse holding a paged ReviewListBean list, so the generic type
 * survives erasure; the repository argument is ignored.
 */
package app.publish.remote;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ReviewListBean;
import com.garrario.module_base.entity.main.PageRecordList;

public class ReviewListType extends TypeToken<BaseResponse<PageRecordList<ReviewListBean>>> {
    public ReviewListType(FileUploadRepository repository) {}
}
