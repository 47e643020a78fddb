/*
 * Captures BaseResponse<EnterpriseHomeBean> as a full generic Type via TypeToken subclassing, for
 * JSON parsing.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.home.EnterpriseHomeBean;

import com.google.gson.reflect.TypeToken;

public class EnterpriseHomeType extends TypeToken<BaseResponse<EnterpriseHomeBean>> {
    public EnterpriseHomeType(OrgHomeRepository repository) {}
}
