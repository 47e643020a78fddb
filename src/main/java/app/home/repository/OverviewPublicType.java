/*
 * Captures BaseResponse<OverviewPublicBean> as a parameterized Type by subclassing the Gson
 * TypeToken.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_home.entity.OverviewPublicBean;

import com.google.gson.reflect.TypeToken;

public class OverviewPublicType extends TypeToken<BaseResponse<OverviewPublicBean>> {
    public OverviewPublicType(OrgHomeRepository repository) {
    }
}
