/*
 * Runs a change-password form for a user who is already signed in. The phone comes from
 * UserSession and is shown read-only, and the user enters a code, a new password and the password
 * again. Three text watchers keep the complete button tied to the code and both password fields.
 * onClick checks the code, the password length and its characters, then that the two entries
 * match, before passing the RSA-encrypted password to LoginViewModel. The code button uses the
 * same 60-second countdown, and observers registered in onViewModelInitialized handle the results.
 */
package com.garrario.module_sign.activity;

import com.blankj.utilcode.util.RegexUtils;
import app.org.UserSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.CountDownHelper;
import app.shop.cache.RsaEncryptor;
import app.sign.observer.PasswordChangedObserver;
import app.sign.observer.ResetSuccessObserver2;
import app.login.ui.LoginViewModel;
import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * Registers the screen with ARouter under this path, so it can be opened by path instead of by
 * class.
 */
@Route(path = "/sign/has_login_reset_pwd")
public class ResetPasswordActivity2 extends BaseMvpFragment<LoginViewModel>
        implements View.OnClickListener {

    /**
     * A plain TextView, because the phone is taken from the session and is not editable here.
     */
    public TextView phoneText;
    public EditText verifyCodeInput;
    public EditText passwordInput;
    public EditText repeatPasswordInput;
    public ImageView passwordToggle;
    public ImageView repeatPasswordToggle;
    public AppCompatButton completeButton;
    public RoundButton countdownButton;
    public CountDownHelper countdown;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // 设置多状态视图的重试按钮点击事件
        if (mStatusView != null)
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));

        phoneText = findViewById(com.pribevel.yunzhiniao.R.id.tv_phone);
        // Shows the session phone once, when the view is created; a later change in UserSession is
        // not reflected here.
        phoneText.setText(UserSession.SessionHolder.instance.phone);

        verifyCodeInput = findViewById(com.pribevel.yunzhiniao.R.id.edit_verifyCode);
        passwordInput = findViewById(com.pribevel.yunzhiniao.R.id.edit_ps);
        repeatPasswordInput = findViewById(com.pribevel.yunzhiniao.R.id.edit_ps_repeat);
        passwordToggle = findViewById(com.pribevel.yunzhiniao.R.id.iv_see);
        repeatPasswordToggle = findViewById(com.pribevel.yunzhiniao.R.id.iv_see_repeat);
        // The repeat toggle gets its listener here, ahead of the other click bindings; order does
        // not matter because all of them route to onClick.
        repeatPasswordToggle.setOnClickListener(this);
        completeButton = findViewById(com.pribevel.yunzhiniao.R.id.btn_complete);
        countdownButton = findViewById(com.pribevel.yunzhiniao.R.id.bt_countdown);

        final View loginPs = findViewById(com.pribevel.yunzhiniao.R.id.tv_ps_login);
        loginPs.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        countdownButton.setOnClickListener(this);

        repeatPasswordInput.addTextChangedListener(repeatWatcher);
        verifyCodeInput.addTextChangedListener(verifyCodeWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);

        // The 60 here must match the value onTick2 tests to disable the button.
        countdown = new CountDownHelper(countdownButton, 60);
        countdown.listener = new CountDownHelper.CountDownListener() {
            @Override
            public void onFinish2() {
                countdownButton.setText(cn.rongcloud.im.R.string.text_resend);
                countdownButton.setEnabled(true);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTick2(int secondsLeft) {
                // Only the tick that reports 60 disables the button, and later ticks just write
                // the seconds, such as "42s". onFinish2 restores the resend label and re-enables
                // it.
                if (secondsLeft == 60) {
                    countdownButton.setEnabled(false);
                }
                countdownButton.setText(secondsLeft + "s");

            }
        };


    }

    /**
     * The phone is left out because it cannot be edited. The button is enabled only when the
     * repeat, code and password fields are all non-empty according to AppUtils.isTextEmpty.
     */
    public static void updateButtonState(ResetPasswordActivity2 activity) {
        boolean enabled = !AppUtils.isTextEmpty(activity.repeatPasswordInput) &&
                !AppUtils.isTextEmpty(activity.verifyCodeInput) &&
                !AppUtils.isTextEmpty(activity.passwordInput);
        activity.completeButton.setEnabled(enabled);
    }

    public final TextWatcher repeatWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each watcher re-checks the whole form, so an edit to any one field can enable or
            // disable the button.
            updateButtonState(ResetPasswordActivity2.this);
        }
    };

    public final TextWatcher verifyCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateButtonState(ResetPasswordActivity2.this);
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
            updateButtonState(ResetPasswordActivity2.this);
        }
    };

    @Override
    public void initStatusBar(View statusBarView) {
        // Unlike the forgot-password screen, this one keeps the status bar view visible.
        super.initStatusBar(statusBarView); // 父类初始化状态栏
    }

    @Override
    public String getCenterTitleText() {
        // The title comes from the shared me_reset_password string and appears in the base class's
        // centered title.
        return getString(cn.rongcloud.im.R.string.me_reset_password);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The phone is read from the session on each click rather than from phoneText, so it may
        // be null if the session has none.
        String phone = UserSession.SessionHolder.instance.phone;
        if (id == com.pribevel.yunzhiniao.R.id.iv_see) {
            if (v.isSelected()) {
                v.setSelected(false);
                passwordInput.setInputType(
                        InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                v.setSelected(true);
                passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        } else if (com.pribevel.yunzhiniao.R.id.iv_see_repeat == id) {
            // Mirrors the first toggle for the repeat field. Selected means visible-password
            // input, and unselected means masked text-password input.
            if (v.isSelected()) {
                v.setSelected(false);
                repeatPasswordInput.setInputType(
                        InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                v.setSelected(true);
                repeatPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        } else if (id == com.pribevel.yunzhiniao.R.id.btn_complete) {
            String verifyCode = AppUtils.getTrimmedText(verifyCodeInput);
            String password = AppUtils.getTrimmedText(passwordInput);
            String repeatedPwd = AppUtils.getTrimmedText(repeatPasswordInput);
            // Unlike the forgot-password screen, a failed check here only shows a toast; no
            // underline turns red.
            if (verifyCode.length() != 6) {
                shortToast(com.pribevel.yunzhiniao.R.string.sign_verifyCode_length);
                return;
            }
            if (password.length() < 6 || password.length() > 18) {
                shortToast(cn.rongcloud.im.R.string.set_password_length);
                return;
            }
            // Requires 6 to 18 letters and digits with at least one of each, so "pass12" passes
            // and "passwd" fails.
            if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$", password)) {
                ToastUtils.showLong(cn.rongcloud.im.R.string.set_password_right_char_type);
                return;
            }
            // The match is checked last, so a mismatch is reported only after the first password
            // is valid. For example, "abc123" against "abc124" reaches this point and stops.
            if (!password.equals(repeatedPwd)) {
                shortToast(cn.rongcloud.im.R.string.me_password_equal);
                return;
            }
            String encryptedPwd = RsaEncryptor.encrypt(password);
            // 加密结果与原文不同时为 true
            boolean isRestrict = !password.equals(encryptedPwd);
            // The session phone is sent without the regex check used by the code branch.
            viewModel.resetPassword(phone, encryptedPwd, verifyCode, isRestrict);
        } else if (id == com.pribevel.yunzhiniao.R.id.bt_countdown) {
            // TextUtils.isEmpty treats a null session phone as empty, so a missing phone shows the
            // tip instead of reaching the regex.
            if (TextUtils.isEmpty(phone) || !RegexUtils.isMatch("^[1][3456789][0-9]{9}$", phone)) {
                shortToast(getString(cn.rongcloud.im.R.string.base_ed_phone_tip));
                return;
            }
            viewModel.requestTelephoneCode(phone);
        } else if (id == com.pribevel.yunzhiniao.R.id.tv_ps_login) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // 释放资源
        if (countdown != null) {
            // The countdown is stopped before the watchers are detached and super.onDestroy runs;
            // each null check covers a field that initContentView never assigned.
            countdown.reset();
        }
        if (repeatPasswordInput != null) {
            repeatPasswordInput.removeTextChangedListener(repeatWatcher);
        }
        if (verifyCodeInput != null) {
            verifyCodeInput.removeTextChangedListener(verifyCodeWatcher);
        }
        if (passwordInput != null) {
            passwordInput.removeTextChangedListener(passwordWatcher);
        }
        super.onDestroy();
    }

    @Override
    public void onViewModelInitialized() {
        // Both observers are tied to this screen's lifecycle and receive the reset and
        // code-request outcomes: a sent code shows "sent" and starts the countdown, a changed
        // password shows the success dialog that leads to login.
        viewModel.getResetResult().observe(this, new PasswordChangedObserver(this));
        viewModel.getCodeResult().observe(this, new ResetSuccessObserver2(this));
    }

    @Override
    public int getContentLayout() {
        // Uses its own layout, which must supply the repeat field and its toggle ids used above.
        return com.pribevel.yunzhiniao.R.layout.sign_activity_reset_pwd2;
    }

    @Override
    public void initData(Bundle bundle) {
    }
}
