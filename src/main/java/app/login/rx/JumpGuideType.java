package app.login.rx;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.sign.JumpGuideResponse;

/**
 * Captures the generic response type used for the cache lookup.
 */
public class JumpGuideType extends a_2<BaseResponse<JumpGuideResponse>> {

    /**
     * The store argument is not used by the body shown here.
     */
    public JumpGuideType(SessionStore store) {
    }
}
