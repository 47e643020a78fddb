/*
 * Subclassing TypeToken with a concrete type argument lets Gson recover that full generic type at
 * runtime through getType.
 */
package app.viewmodel.main;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.UserInfoBean;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for BaseResponse&lt;UserInfoBean&gt;.
 */
public class UserInfoObserver extends TypeToken<BaseResponse<UserInfoBean>> {

    public UserInfoObserver(UserViewModel userViewModel) {
    }
}
