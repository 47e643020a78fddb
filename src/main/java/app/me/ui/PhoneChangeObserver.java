/*
 * Handles a successful phone change by storing the new number in both the session and its user
 * info. It then posts a user_info event with an empty payload for other listeners and leaves the
 * page through the activity's back handling.
 */
package app.me.ui;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.UserInfoBean;

import app.org.UserSession;

public class PhoneChangeObserver implements Observer<String> {
    public final ModifyPhoneFragment fragment;
    public final String newPhoneStr;
    public PhoneChangeObserver(ModifyPhoneFragment modifyPhoneFragment, String newPhoneStr){
        this.fragment=modifyPhoneFragment;
        this.newPhoneStr=newPhoneStr;
    }
    @Override
    public void onChanged(String s) {
        ToastUtils.showShort(fragment.getString(R.string.me_change_success));
        UserSession userSession=UserSession.SessionHolder.INSTANCE;
        userSession.setPhone(this.newPhoneStr);
        UserInfoBean userInfoBean=userSession.userInfo;
        // The number is also written into userInfo so both session copies agree before the event
        // is posted.
        userInfoBean.setMobile(this.newPhoneStr);
        userSession.setUserInfo(userInfoBean);
        LiveEventBus.get("user_info").post("");
        fragment.mActivity.onBackPressed();
    }
}
