/*
 * Lets getType() yield the nested BaseResponse<PageRecordList<JoinOrgBean>> type by subclassing
 * TypeToken, which keeps the generic arguments.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.JoinOrgBean;
import com.garrario.module_base.entity.main.PageRecordList;

import com.google.gson.reflect.TypeToken;

public class JoinOrgPageListType extends TypeToken<BaseResponse<PageRecordList<JoinOrgBean>>> {
    public JoinOrgPageListType(OrgHomeRepository repository) {}
}
