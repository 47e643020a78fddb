/*
 * On a member-application result, shows the returned message as a short toast, posts an
 * APPLIED_MEMBER event with value 0, then closes the host activity.
 */
package app.shop.member;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Objects;

/**
 * 申请成为会员观察者
 */
public final class MemberApplyObserver implements Observer {

    
    // 申请成为会员页面
    public final MemberRegisterFragment activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object result) {
        String message = (String) result;
        Objects.requireNonNull(activity);
        ToastUtils.showShort(message);
        // The event is posted before finish so that listeners hear of the application as this
        // screen closes.
        activity.postEvent("APPLIED_MEMBER", 0);
        activity.mActivity.finish();
    }

    public MemberApplyObserver(MemberRegisterFragment memberRegisterFragment) {
        this.activity = memberRegisterFragment;
    }
}
