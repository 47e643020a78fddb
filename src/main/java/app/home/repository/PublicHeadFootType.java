/*
 * TypeToken subclass whose getType() gives BaseResponse<PublicHeadFootBean> with its generic
 * argument intact.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.PublicHeadFootBean;

import com.google.gson.reflect.TypeToken;

public class PublicHeadFootType extends TypeToken<BaseResponse<PublicHeadFootBean>> {
    public PublicHeadFootType(OrgHomeRepository repository) {}
}
