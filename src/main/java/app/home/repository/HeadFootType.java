/*
 * TypeToken subclass holding BaseResponse<HeadFootBean> as a parameterized Type for the JSON
 * parser.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.HeadFootBean;

import com.google.gson.reflect.TypeToken;

public class HeadFootType extends TypeToken<BaseResponse<HeadFootBean>> {
    public HeadFootType(OrgHomeRepository repository) {}
}
