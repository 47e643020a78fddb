/*
 * Runs the change-password form: the new password is checked locally, sent with the old one
 * through the view model, and on reply pushed to every private domain the user has joined. Each
 * domain change reports back through a shared countdown, and only the final reply logs the user
 * out, closes all activities and opens the login route. If the user has no joined domains, the
 * screen just goes back. Two checkboxes switch the new and confirm fields between masked and plain
 * text.
 */
package com.garrario.module_me.fragment;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.EventKey;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.vm.PersonalCenterViewModel;

public class ModifyPasswordFragment extends AbsLifecycleFragment<PersonalCenterViewModel> implements View.OnClickListener {

    private EditText mEditOldPassword,mEditSetPassword,mEditConfirmPassword;

    /**
     * True only for a non-empty string of ASCII letters and digits: "abc123" passes, while
     * "abc_12" and "" fail.
     */
    public static boolean isLetterDigit(String str) {
        return str.matches("^[a-z0-9A-Z]+$");
    }

    public static ModifyPasswordFragment newInstance() {
        return new ModifyPasswordFragment();
    }

    //修改私域密码
    private void changePrivatePassword(String password) {
        PublishFileViewModel publishFileViewModel = PublishFileViewModel.getInstance(getActivity());
        // This org list observer is owned by the fragment; a null list, a missing domain list or
        // an empty one all lead to onBack with no logout.
        publishFileViewModel.getUserOrgList().observe(this, new Observer<UserOrgList>() {
            @Override
            public void onChanged(UserOrgList userOrgList) {
                if (userOrgList == null||userOrgList.getJoinOrgIp()==null||userOrgList.getJoinOrgIp().size()==0){
                    onBack();
                }else{
                    // A one-element array lets the anonymous observers decrement a shared count;
                    // with three domains it goes 3, 2, 1, 0, and only the third reply gets past
                    // the check.
                    final int[] pending = {userOrgList.getJoinOrgIp().size()};
                    for (IpDomainBean ipDomainBean : userOrgList.getJoinOrgIp()){
                        // Observed with the activity as owner, so the callback can still run after
                        // this fragment is gone. The logout steps run once, after every domain
                        // has replied.
                        publishFileViewModel.changePassword(ipDomainBean.getPrivateDomain(), password).observe(getActivity(), new Observer() {
                                    @Override
                                    public void onChanged(Object o) {
                                        if (--pending[0] != 0) {
                                            return;
                                        }
                                        //清除用户退出登录相关信息
                                        EventKey.EventTool.postExitEvent();
                                        UserNManager.getUserNManager().outLogin();
                                        ActivityUtils.finishAllActivities();
                                        RouterUtil.navActivity("/sign/Login");//跳转到登录界面
                                        finish();
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * When checked, the field shows plain text; when unchecked, it is masked. The cursor is then
     * moved to the end of the text after the transformation is swapped. Only the new and confirm
     * fields get such a toggle.
     */
    private void bindSeeEdt(int checkId, int editId) {
        CheckBox checkBox = getViewById(checkId);
        EditText editText = getViewById(editId);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editText.setTransformationMethod(isChecked ?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
                editText.setSelection(editText.getText().length());
            }
        });
    }

    private void submitSet(){
        String oldPass = mEditOldPassword.getText().toString();
        String setPass = mEditSetPassword.getText().toString();
        String confirmPass = mEditConfirmPassword.getText().toString();
        // The checks run in order and stop at the first failure, each with its own message: empty,
        // length outside 6 to 18, wrong character mix, mismatch with the confirm field. The old
        // password is sent as typed, with no local check.
        if(setPass.isEmpty()) {
            shortToast(R.string.me_password_empty);
            return;
        }
        if(setPass.length()<6||setPass.length()>18){
            shortToast(R.string.me_password_length);
            return;
        }
        // Accepts 6 to 18 ASCII letters and digits that are neither all digits nor all letters:
        // "abc123" passes, "123456" and "abcdef" fail, and "abc 12" fails on the space.
        if(!RegexUtils.isMatch( "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$", setPass) ){
            ToastUtils.showLong(getString(R.string.me_pasword_type));
            return;
        }
        if(!setPass.equals(confirmPass)){
            shortToast(R.string.me_password_equal);
            return;
        }
        // The private-domain update starts only after this request replies, and it receives the
        // new password, not the old one.
        mViewModel.changeUserPassword(oldPass,setPass).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtils.showShort(getString(R.string.me_change_success));
                //修改私域密码
                changePrivatePassword(setPass);
            }
        });
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.me_password_change);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.me_fragment_modify_pass ;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mEditOldPassword = getViewById(R.id.edit_old_password);
        mEditSetPassword = getViewById(R.id.edit_set_password);
        mEditConfirmPassword = getViewById(R.id.edt_confirm_password);
        bindSeeEdt(R.id.check_new_see,R.id.edit_set_password);
        bindSeeEdt(R.id.check_confirm_see,R.id.edt_confirm_password);
        getViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    protected boolean isAddTitleView() {
        return !super.isAddTitleView();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_ok){
            submitSet();
        }
    }
}
