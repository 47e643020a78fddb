package app.viewmodel.main;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.UserInfoBean;

import a.r.e.g0.a_2;

/**
 * Type token for BaseResponse&lt;UserInfoBean&gt;.
 */
public class UserInfoObserver extends a_2<BaseResponse<UserInfoBean>> {

    /**
     * Only the generic type argument matters for this type token.
     */
    public UserInfoObserver(UserViewModel userViewModel) {
    }
}
