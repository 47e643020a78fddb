/*
 * Runs the change-phone form, with fields for password, new phone and verification code. The code
 * button checks the phone format and requests a code through the view model; once that request
 * replies, it starts the countdown and disables itself. When the countdown finishes, the button
 * shows retry text and is enabled again. Submitting checks the phone format and that a code is
 * present, then sends phone, password and code, and goes back after the reply.
 */
package com.garrario.module_me.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.util.CountDownButtonHelper;
import com.garrario.module_me.R;
import com.garrario.module_me.vm.PersonalCenterViewModel;

public class ModifyPhoneFragment extends AbsLifecycleFragment<PersonalCenterViewModel> implements View.OnClickListener {

    private EditText edtPassword,edtNewPhone,edtCode;
    private TextView mCountdown;
    private CountDownButtonHelper mCountDownButtonHelper;

    public static ModifyPhoneFragment newInstance(){
        return new ModifyPhoneFragment();
    }

    /**
     * The password is not checked locally, so an empty one is sent as is. The phone format is
     * checked again here because the field may have changed after the code was requested.
     */
    private void submit(){
        String password = edtPassword.getText().toString();
        String phone = edtNewPhone.getText().toString();
        String code = edtCode.getText().toString();
        if (!RegexUtils.isMobileSimple(phone)) {
            shortToast(R.string.me_please_input_right_phone );
            return ;
        }
        if (TextUtils.isEmpty(code)) {
            shortToast( R.string.me_please_inpu_code);
            return ;
        }
        mViewModel.changeUserPhone(phone,password,code).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtils.showShort(getString(R.string.me_change_success));
                onBack();
            }
        });
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.me_change_phone);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.me_fragment_modify_phone ;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        edtPassword = getViewById(R.id.edt_password);
        edtNewPhone = getViewById(R.id.edt_new_phone);
        edtCode = getViewById(R.id.edt_code);
        // mCountdown is the same view as bt_countdown, kept so the countdown callbacks can change
        // its text and enabled state.
        mCountdown = getViewById(R.id.bt_countdown);
        getViewById(R.id.bt_countdown).setOnClickListener(this);
        getViewById(R.id.btn_ok).setOnClickListener(this);
        mCountDownButtonHelper = new CountDownButtonHelper( mCountdown,60);
        // Each tick shows its value with an s suffix, so a tick of 42 reads 42s.
        mCountDownButtonHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCountDown(int time) {
                mCountdown.setText(time + "s");
            }
            @Override
            public void onFinished() {
                mCountdown.setText(R.string.me_retry_send);
                mCountdown.setEnabled(true);
            }
        });

    }

    @Override
    protected boolean isAddTitleView() {
        return !super.isAddTitleView();
    }

    @Override
    public void onClick(View v) {
        // The two ids are distinct, so at most one of these branches runs per tap.
        if(v.getId() == R.id.btn_ok){
            submit();
        }
        //获取验证码
        if(v.getId() == R.id.bt_countdown){
            String phone = edtNewPhone.getText().toString();
            if(!RegexUtils.isMobileSimple(phone)){
                shortToast(R.string.me_input_right);
                return;
            }
            mViewModel.getVerifyCode(phone).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    shortToast(R.string.me_send_success);
                    // The countdown starts and the button is disabled only after the code request
                    // replies, not at the moment of the tap.
                    mCountDownButtonHelper.start();
                    mCountdown.setEnabled(false);
                }
            });
        }
    }
}
