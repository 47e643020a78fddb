/*
 * Captures BaseResponse<BrandPublicHeadFootBean> by subclassing TypeToken, so getType() returns
 * the full parameterized type for JSON parsing.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.BrandPublicHeadFootBean;

import com.google.gson.reflect.TypeToken;

public class BrandPublicHeadFootType extends TypeToken<BaseResponse<BrandPublicHeadFootBean>> {
    public BrandPublicHeadFootType(OrgHomeRepository repository) {}
}
