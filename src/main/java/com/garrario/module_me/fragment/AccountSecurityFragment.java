/*
 * Shows the account security screen and routes its taps: the change-password, change-phone and
 * set-password rows each open their own fragment, while the clear-account button asks for
 * confirmation and then cancels the account. On every resume the view model is asked whether the
 * user has a password, and exactly one of the change-password and set-password rows is shown to
 * match. Cancelling ends the session in a fixed order: exit event, local logout, closing all
 * activities, then opening the login route.
 */
package com.garrario.module_me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.entity.EventKey;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.ShowLog;
import com.garrario.module_base.view.dialog.ConfirmCancelDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_me.R;
import com.garrario.module_me.vm.PersonalCenterViewModel;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class AccountSecurityFragment extends AbsLifecycleFragment<PersonalCenterViewModel> implements View.OnClickListener {

    private void cancelAccount(){
        // Any value emitted by the cancel request starts the logout; the string itself is not
        // read.
        mViewModel.cancelAccount().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //清除用户退出登录相关信息
                EventKey.EventTool.postExitEvent();
                UserNManager.getUserNManager().outLogin();
                ActivityUtils.finishAllActivities();
                RouterUtil.navActivity("/sign/Login");//跳转到登录界面
            }
        });
    }

    /**
     * Assigned in initContentView and toggled in the onResume callback, so both depend on the view
     * having been set up first.
     */
    private SuperTextView replace,setPass;

    public static AccountSecurityFragment newInstance() {
        return new AccountSecurityFragment();
    }

    @Override
    protected String getContentTitle() {
        return ResUtils.getString(R.string.me_account_sercue);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.me_fragment_setting_account;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        ShowLog.showLog("gadfqwerqwerqwerq");
        replace = getViewById(R.id.replace_pass);
        replace.setOnClickListener(this);
        setPass = getViewById(R.id.set_pass);
        setPass.setOnClickListener(this);
        getViewById(R.id.replace_phone).setOnClickListener(this);
        getViewById(R.id.btn_clear_account).setOnClickListener(this);
    }

    /**
     * Returns the opposite of the base class default.
     */
    @Override
    protected boolean isAddTitleView() {
        return !super.isAddTitleView();
    }

    @Override
    public void onClick(View v) {
        // Stays null for any other view id, so the null check below starts nothing for unknown
        // taps.
        AbsLifecycleFragment fragment = null;
        if(v.getId() == R.id.replace_pass){
            //修改密码
            fragment = ModifyPasswordFragment.newInstance();
        }else if(v.getId() == R.id.replace_phone){
            //更换绑定手机号
            fragment = ModifyPhoneFragment.newInstance();
        }else if(v.getId() == R.id.set_pass){
            //设置登录密码
            fragment = SetPasswordFragment.newInstance();
        }else if(v.getId() == R.id.btn_clear_account){
            //注销账户
            DialogUtils.confirmCancelDialog(getContext(),"","注销后你的信息将被清空且无法被找回，请确认是否注销?","确定注销", "取消", new ConfirmCancelDialog.OnListener() {
                @Override
                public void onConfirm() {
                    cancelAccount();
                }
            });
            // Returns here because this branch shows a dialog instead of opening a fragment.
            return;
        }
        if(fragment != null){
            start(fragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //检查当前用户是否已设置密码
        mViewModel.checkUserPassword().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true shows the change-password row and hides the set-password one; false does
                // the reverse. Because this runs on each resume, coming back from
                // SetPasswordFragment refreshes the rows.
                if(aBoolean){
                    replace.setVisibility(View.VISIBLE);
                    setPass.setVisibility(View.GONE);
                }else {
                    replace.setVisibility(View.GONE);
                    setPass.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
