/*
 * Lets a signed-in user set a new password. submitSet checks the two fields, then sends the new
 * password with an empty first argument through changeUserPassword. On the response it changes the
 * password on each joined private domain, posts the exit event, logs out, finishes all activities
 * and opens the login route. The show-password checkboxes switch each field between masked and
 * plain text.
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

/**
 * 设置密码
 */
public class SetPasswordFragment extends AbsLifecycleFragment<PersonalCenterViewModel> implements View.OnClickListener {

    public static SetPasswordFragment newInstance() {
        return new SetPasswordFragment();
    }

    // 新密码
    private EditText mEditSetPassword;
    // 确认新密码
    private EditText mEditConfirmPassword;

    @Override
    protected boolean isAddTitleView() {
        // Inverts the base class's default for adding a title view.
        return !super.isAddTitleView();
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.me_set_password);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.me_fragment_set_pass;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // 密码和确认密码
        mEditSetPassword = getViewById(R.id.edit_set_password);
        mEditConfirmPassword = getViewById(R.id.edt_confirm_password);
        bindSeeEdt(R.id.check_new_see, R.id.edit_set_password);
        bindSeeEdt(R.id.check_confirm_see, R.id.edt_confirm_password);

        getViewById(R.id.btn_ok).setOnClickListener(this);
    }

    /**
     * 绑定显示密码
     *
     * @param idCheck
     * @param idEdt
     */
    private void bindSeeEdt(int idCheck, int idEdt) {
        CheckBox checkBox = getViewById(idCheck);
        EditText editText = getViewById(idEdt);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
                // Keeps the cursor at the end of the text after the display mode switches.
                editText.setSelection(editText.getText().length());
            }
        });
    }

    /**
     * 提交密码设置
     */
    private void submitSet() {
        // Checks run in order and stop at the first failure: empty, length outside 6 to 18,
        // pattern, then a match with the confirmation. Only the new field is validated; the
        // confirmation only has to equal it.
        String setPassword = mEditSetPassword.getText().toString();
        String confirmPassword = mEditConfirmPassword.getText().toString();
        if (setPassword.isEmpty()) {
            shortToast(R.string.me_password_empty);
            return;
        }
        if (setPassword.length() < 6 || setPassword.length() > 18) {
            shortToast(R.string.me_password_length);
            return;
        }
        // Allows 6 to 18 ASCII letters and digits, and the two lookaheads reject strings that are
        // all digits or all letters. For example, "abc123" passes, "123456" and "abcdef" fail, and
        // "abc_123" fails on the underscore.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
        boolean match = RegexUtils.isMatch(regex, setPassword);
        if (!match) {
            ToastUtils.showLong(getString(R.string.me_pasword_type));
            return;
        }
        if (!setPassword.equals(confirmPassword)) {
            shortToast(R.string.me_password_equal);
            return;
        }
        mViewModel.changeUserPassword("", setPassword).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                ToastUtils.showShort("设置成功");
                //修改各私有域的密码
                changePrivatePassword(setPassword);
                //退出操作
                EventKey.EventTool.postExitEvent();
                // Logout comes after the exit event is posted. Then every activity is finished
                // before the login screen is opened.
                UserNManager.getUserNManager().outLogin();
                ActivityUtils.finishAllActivities();
                RouterUtil.navActivity("/sign/Login");
                finish();
            }
        });
    }

    /**
     * 修改ip对应的私有域密码
     *
     * @param password
     */
    private void changePrivatePassword(String password) {
        // Reads the joined organisation list from the activity-scoped PublishFileViewModel. With
        // no list or no IP entries it calls onBack at once. Otherwise it sends one change request
        // per private domain, observed under the activity's lifecycle, and each response calls
        // onBack.
        PublishFileViewModel publishFileViewModel = PublishFileViewModel.getInstance(getActivity());
        publishFileViewModel.getUserOrgList().observe(this, new Observer<UserOrgList>() {
            @Override
            public void onChanged(UserOrgList userOrgList) {
                if (userOrgList == null || userOrgList.getJoinOrgIp() == null || userOrgList.getJoinOrgIp().size() == 0) {
                    onBack();
                    return;
                }
                for (IpDomainBean ipDomainBean : userOrgList.getJoinOrgIp()) {
                    publishFileViewModel.changePassword(ipDomainBean.getPrivateDomain(), password).observe(getActivity(), new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            onBack();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {  // 确认提交
            submitSet();
        }
    }

}
