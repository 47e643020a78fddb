package app.login.rx;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.sign.JumpGuideResponse;

/**
 * Captures the generic response type used for the cache lookup.
 */
public class JumpGuideType extends TypeToken<BaseResponse<JumpGuideResponse>> {

    /**
     * The store argument is not used by the body shown here.
     */
    public JumpGuideType(SessionStore store) {
    }
}
