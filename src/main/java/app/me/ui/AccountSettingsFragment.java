/*
 * Shows the account-security screen. On every resume or reload it fetches the current user's
 * account status for the session userId. It then shows either the change-password row or the
 * set-password row, and labels the clear-account button by whether an unregistration is in
 * progress. The fetched bean is kept in userAccount, which the click handler uses as a guard, so
 * the phone-change and clear-account actions do nothing until the first response has arrived.
 * Clicks open the password and phone pages, or a confirmation dialog for closing the account.
 */
package app.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_me.entity.UserAccountBean;
import com.xuexiang.xui.widget.textview.supertextview.BaseTextView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import app.base.BaseMvvmFragment;
import app.network.request.NoveltyApiHolder;
import app.org.UserSession;
import app.resource.util.ResourceUtils;
import app.shop.web.CommonUtils;
import app.util.AppUtils;
import app.viewmodel.AccountRequest;
import app.viewmodel.UserViewModel;

import io.reactivex.Flowable;

import java.util.HashMap;

//账号安全页面
public class AccountSettingsFragment extends BaseMvvmFragment<UserViewModel> implements View.OnClickListener {
    public SuperTextView replacePassItem;
    public SuperTextView setPassItem;
    public SuperTextView replacePhoneItem;
    public TextView clearAccountText;
    public UserAccountBean userAccount;
    /**
     * Each call builds a new LiveData, subscribes an AccountRequest to the scheduled getUserStatus
     * call and registers that request with the view model as a disposable. The observer below is
     * attached to that fresh LiveData, so one response updates the rows once per load.
     */
    public final void loadAccountInfo(){
        UserViewModel vm = viewModel;
        MutableLiveData data = AppUtils.createLiveData(vm);
        NoveltyApiHolder apiHolder = vm.repository;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        Flowable source = AppUtils.applySchedulers(apiHolder.api.getUserStatus(map));
        AccountRequest request = new AccountRequest(vm, 0, vm.self, data);
        source.subscribe(request);
        vm.addDisposable(request);
        data.observe(this, new Observer<UserAccountBean>() {
            @Override
            public void onChanged(UserAccountBean bean) {
                // Only one of the two password rows is visible at a time: an account with a
                // password gets the replace row, otherwise the set row with a not-set hint.
                if (bean.isSetPwd()) {
                    replacePassItem.setVisibility(View.VISIBLE);
                    setPassItem.setVisibility(View.GONE);
                } else {
                    replacePassItem.setVisibility(View.GONE);
                    setPassItem.setVisibility(View.VISIBLE);
                    setPassItem.setCenterString(ResourceUtils.getString(R.string.me_not_set_pwd));
                }
                // Saved so onClick can check the password and unregistration state without another
                // request.
                userAccount = bean;
                clearAccountText.setText(bean.isLogOuting() ? cn.rongcloud.im.R.string.account_unregistering
                        : cn.rongcloud.im.R.string.clear_account);
            }
        });
    }

    @Override
    public String getTitleText() {
       return  ResourceUtils.getString(R.string.me_account_sercue);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.replace_pass) {
            start(new ModifyPasswordFragment());
        } else if (v.getId() == R.id.replace_phone) {
            // Null until the first status response arrives, so taps before then are ignored
            // without any message.
            if (userAccount == null) {
                return;
            }
            // Changing the phone requires a password because the phone page asks for one; without
            // it a toast tells the user to set it first.
            if (!userAccount.isSetPwd()){
                ToastUtils.showShort(cn.rongcloud.im.R.string.demand_set_pwd);
                return;
            }
            start(new ModifyPhoneFragment());
        }else if(v.getId() == R.id.set_pass) {
                start(new SetPasswordFragment());
        }else if (v.getId() == R.id.btn_clear_account) {
            if (userAccount == null) {
                return;
            }
            // An account already being unregistered cannot start another request. Otherwise the
            // dialog's confirm action is an AccountStatusTask bound to this fragment.
            if (userAccount.isLogOuting()){
                ToastUtils.showShort(cn.rongcloud.im.R.string.account_unregistering_hint);
                return;
            }
            CommonUtils.showTwoButtonDialog(getContext(), getString(cn.rongcloud.im.R.string.log_out_title),
                     getString(cn.rongcloud.im.R.string.log_out_confirm_desc),
                     getString(cn.rongcloud.im.R.string.ensure_log_out),
                     getString(cn.rongcloud.im.R.string.text_cancel), new AccountStatusTask(
                            this));
        }
    }

    public static final int DEFAULT_VALUE=0;

    @Override
    public void onResume() {
        super.onResume();
        // Loading here means that returning from the password or phone pages shows the refreshed
        // status.
        loadAccountInfo();
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {

        replacePassItem = findViewCompat(R.id.replace_pass);
        replacePassItem.setOnClickListener(this);
        setPassItem = findViewCompat(R.id.set_pass);
        setPassItem.setOnClickListener(this);
        replacePhoneItem = findViewCompat(R.id.replace_phone);
        int hinkTextColor = getResources().getColor(cn.rongcloud.im.R.color.color_text_333333);
        BaseTextView centerView = replacePhoneItem.centerView;
        // centerView may be null, so the text color is applied only when it exists; the row then
        // shows the phone number held by the session.
        if (centerView != null) {
            centerView.getCenterTextView().setTextColor(hinkTextColor);
        }
        replacePhoneItem.setCenterString(UserSession.SessionHolder.INSTANCE.phone);
        replacePhoneItem.setOnClickListener(this);
        clearAccountText = findViewCompat(R.id.btn_clear_account);
        clearAccountText.setOnClickListener(this);
    }



    @Override
    public void reloadData() {
        loadAccountInfo();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.me_fragment_setting_account;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

}
