/*
 * Gson type token that holds the generic type BaseResponse of UserInfoBean at runtime for
 * deserialization.
 */
package app.network.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.UserInfoBean;

public class UserInfoRequest extends TypeToken<BaseResponse<UserInfoBean>> {
    public UserInfoRequest(NoveltyApiHolder holder) {
    }
}
