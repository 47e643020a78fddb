/*
 * Fills the consultant section of the member registration fragment when an AdviserBean arrives. A
 * non-empty adviser list sets the shop name and binds a new ConsultantAdapter to the fragment's
 * consultant list. It then makes that list and its heading visible.
 */
package app.shop.member;

import app.shop.adapter.ConsultantAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.chat.AdviserBean;
import com.garrario.module_base.entity.chat.NewConsultantInfo;

import java.util.List;
import java.util.Objects;

/**
 * 专属顾问集合观察者
 */
public final class AdviserListObserver
        implements Observer {

    
    // 申请成为会员页面
    public final MemberRegisterFragment activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object adviser) {
        AdviserBean bean = (AdviserBean) adviser;
        Objects.requireNonNull(activity);
        if (bean != null) {
            List<NewConsultantInfo> adviserList = bean.getAdviserList();
            // A null bean or a null or empty list changes nothing, so the consultant views keep
            // whatever visibility they already had.
            if (adviserList != null && !adviserList.isEmpty()) {
                TextView shopName = activity.findViewCompat(R.id.shop_name);
                shopName.setText(activity.storeName);
                // A new adapter is built on every non-empty update and stored on the fragment,
                // replacing any earlier one.
                activity.consultantAdapter = new ConsultantAdapter(activity.getActivity(), adviserList);
                activity.consultantList.setAdapter(activity.consultantAdapter);
                activity.findViewCompat(com.pribevel.yunzhiniao.R.id.textView_choose_consultant).setVisibility(View.VISIBLE);
                activity.consultantList.setVisibility(View.VISIBLE);
            }
        }
    }

    public AdviserListObserver(MemberRegisterFragment memberRegisterFragment) {
        this.activity = memberRegisterFragment;
    }
}
