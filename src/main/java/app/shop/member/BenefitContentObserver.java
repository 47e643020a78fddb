/*
 * Shows the member-benefit text on the registration fragment when a BenefitBean arrives with
 * non-empty content.
 */
package app.shop.member;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.entity.home.BenefitBean;

/**
 * 会员权益观察者
 */
public class BenefitContentObserver
        implements Observer {

    // 申请成为会员页面
    public final MemberRegisterFragment activity;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object benefit) {
        BenefitBean benefitBean = (BenefitBean) benefit;
        String content = benefitBean.getContent();
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the benefit view
        // untouched, whatever its current visibility.
        if (!TextUtils.isEmpty(content)) {
            activity.benefitText.setText(content);
            activity.benefitText.setVisibility(View.VISIBLE);
        }
    }

    public BenefitContentObserver(MemberRegisterFragment memberRegisterFragment) {
        this.activity = memberRegisterFragment;
    }
}
