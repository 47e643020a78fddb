/*
 * Gson type token. Subclassing it keeps the full generic type, a BaseResponse wrapping a list of
 * feature categories, available at runtime for deserialization.
 */
package app.network.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.AppFeatureCategoryDetailInfoQueryVos;

import java.util.List;

public class FeatureCategoryRequest extends TypeToken<BaseResponse<List<AppFeatureCategoryDetailInfoQueryVos>>> {
    public FeatureCategoryRequest(NoveltyApiHolder holder) {
    }
}
