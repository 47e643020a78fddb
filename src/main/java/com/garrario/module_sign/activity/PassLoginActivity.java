/*
 * Password login screen that takes a phone number and a password and sends a login request. The
 * two text watchers turn the login button on only while both fields hold text. A click first
 * checks that the agreement box is ticked, then checks the phone format and the password length.
 * It then encrypts the password, fills a LoginPassParam and subscribes a LoginCallback to the
 * scheduled login call. Other buttons open password reset, verification-code login or the
 * agreement pages, and the view model's close event and jumpGuide data are observed once the view
 * model exists.
 */
package com.garrario.module_sign.activity;

import app.shop.web.CommonUtils;
import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.cache.RsaEncryptor;
import app.login.rx.SessionStore;
import app.sign.observer.JumpGuideObserver;
import app.sign.observer.PassLoginFinishObserver;
import app.login.ui.LoginCallback;
import app.login.ui.LoginViewModel;
import com.blankj.utilcode.util.RegexUtils;
import app.router.ARouterHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_sign.data.pojo.LoginPassParam;

import io.reactivex.Flowable;

/**
 * 密码登录页面
 */

@Route(path = "/sign/pwd_login")
public class PassLoginActivity extends BaseMvpFragment<LoginViewModel> implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;

    public EditText passwordEdit;

    public EditText phoneEdit;

    public CheckBox agreeCheckBox;

    public AppCompatButton loginButton;

    @Override
    public int getContentLayout() {
        return R.layout.sign_activity_pass_login;
    }

    @Override
    public void initStatusBar(View view) {
        super.initStatusBar(view);
        // The base status bar setup runs first, then the view is hidden; INVISIBLE keeps the space
        // it takes in the layout.
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status view can be null, so the retry listener is attached only when it exists.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        phoneEdit = findViewById(R.id.tv_phone);
        passwordEdit = findViewById(R.id.edit_pass_word);
        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        findViewById(R.id.btn_recover_ps).setOnClickListener(this);
        findViewById(R.id.btn_verifyCode_login).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        // Both watchers call updateLoginButtonState on every edit; onDestroy removes them again.
        phoneEdit.addTextChangedListener(phoneWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
        agreeCheckBox = findViewById(R.id.cb_agree_protocol);
        // Focus changes set a black underline while focused and a gray one otherwise, which also
        // replaces the red underline set by a failed check on click.
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                phoneEdit.setBackground(getResources().getDrawable(hasFocus ? cn.rongcloud.im.R.drawable.base_sign_line_black : cn.rongcloud.im.R.drawable.base_sign_line_gray));

            }
        });

        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                passwordEdit.setBackground(getResources().getDrawable(hasFocus ? cn.rongcloud.im.R.drawable.base_sign_line_black : cn.rongcloud.im.R.drawable.base_sign_line_gray));
            }
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_recover_ps) {//重置密码
            startActivity(ResetPasswordActivity.class);
        } else if (id == R.id.btn_login) {

            // With the box unticked, isReadProtocol shows a toast and nothing else runs: no field
            // checks and no request.
            boolean readProtocol = isReadProtocol();
            if (!readProtocol) {
                return;
            }
            LoginPassParam param = new LoginPassParam();
            String trim = getPhone();
            String pass = CommonUtils.getTrimmedText(passwordEdit);
            // Must be exactly 11 digits with a leading 1: "13800138000" passes, while
            // "23800138000" or a 10-digit number fails and marks the phone field red.
            if (TextUtils.isEmpty(trim) || !RegexUtils.isMatch("^[1]\\d{10}$", trim)) {
                shortToast(getString(cn.rongcloud.im.R.string.base_ed_phone_tip));
                phoneEdit.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_red));
                return;
            }

            // Lengths from 6 to 18 inclusive are accepted: 5 characters fail, and 6 or 18 pass.
            if (pass.length() < 6 || pass.length() > 18) {
                shortToast(R.string.sign_toast_pass);
                passwordEdit.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_red));
                return;
            }

            String rsaPass = RsaEncryptor.encrypt(pass);
            // The flag is true only when the encryptor returns something other than the input. If
            // it returns the input unchanged, the encrypt field stays unset and the plain password
            // goes out.
            boolean isEncrypt = !pass.equals(rsaPass);

            SessionStore sessionStore = viewModel.repository;
            param.setMobile(trim);
            param.setPass(rsaPass);
            param.setPlatform("2");
            param.setClientId(AppUtils.getClientId());
            if (isEncrypt) {
                param.setEncrypt("1");
            }
            // Subscribing the callback is what starts the request. Adding it to the view model's
            // disposables ties the request's lifetime to the view model.
            Flowable stream = CommonUtils.applySchedulers(sessionStore.api.login(param));
            LoginCallback callback = new LoginCallback(viewModel, 1, viewModel.self, trim);
            stream.subscribe(callback);
            viewModel.addDisposable(callback);
        } else if (id == R.id.btn_verifyCode_login) {//转跳验证码登录
            startActivity(VerifyCodeLoginActivity.class);
            // This page is finished so that the verification-code page takes its place instead of
            // stacking on top of it.
            finish();
        } else if (id == R.id.tv_protocol) {//用户协议
            ARouterHelper.getInstance().build("/me/ProtocolInfo").withString("parameter", "protocol").navigation();
        } else if (id == R.id.tv_privacy) {//隐私协议
            ARouterHelper.getInstance().build("/me/ProtocolInfo").withString("parameter", "privacy").navigation();
        }
    }

    /**
     * 获取手机号码
     */
    public final String getPhone() {
        return CommonUtils.getTrimmedText(phoneEdit);
    }


    /**
     * Shows the agreement toast when the box is unticked and returns the box state, so the caller
     * only has to test the result.
     */
    private boolean isReadProtocol() {
        boolean isCheck = agreeCheckBox.isChecked();
        if (!isCheck) {
            ToastUtils.showShort(R.string.sign_notify_agree_protocol);
        }
        return isCheck;
    }

    @Override
    public void onDestroy() {

        // The null checks cover a destroy that runs before initContentView has assigned the
        // fields.
        if (phoneEdit != null)
            phoneEdit.removeTextChangedListener(phoneWatcher);
        if (passwordEdit != null)
            passwordEdit.removeTextChangedListener(passwordWatcher);
        super.onDestroy();
    }

    /**
     * Only emptiness is checked here: any text in both fields turns the button on. The phone
     * format and password length are checked later, in onClick.
     */
    public static void updateLoginButtonState(PassLoginActivity activity) {
        activity.loginButton.setEnabled(!TextUtils.isEmpty(activity.getPhone()) && !TextUtils.isEmpty(activity.getPhone())
                && !CommonUtils.isTextEmpty(activity.passwordEdit));
    }

    public final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButtonState(PassLoginActivity.this);
        }
    };

    public final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButtonState(PassLoginActivity.this);
        }
    };

    @Override
    public void onViewModelInitialized() {
        // The close event and jumpGuide both need the view model, so they are registered in this
        // hook, and jumpGuide follows this screen's lifecycle.
        observeEvent("CLOSE_ACTIVITY", new PassLoginFinishObserver(this));
        viewModel.jumpGuide.observe(this, JumpGuideObserver.INSTANCE);
    }
}
