/*
 * Runs a forgot-password form. The user types a phone number, requests a six-character code and
 * sets a new password of letters and digits. initContentView binds the views and adds focus
 * listeners that swap the underline drawables. It also adds three text watchers that feed
 * updateButtonState and a 60-second countdown on the code button. onClick checks input in a fixed
 * order, marks the first bad field red and stops; otherwise it passes the phone, the RSA-encrypted
 * password and the code to LoginViewModel. Results arrive only through the observers registered in
 * onViewModelInitialized, and onDestroy stops the countdown and removes the watchers.
 */
package com.garrario.module_sign.activity;

import com.blankj.utilcode.util.RegexUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.CountDownHelper;
import app.shop.cache.RsaEncryptor;
import app.sign.observer.ResetPasswordCodeObserver;
import app.sign.observer.ResetSuccessObserver;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.ToastUtils;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public class ResetPasswordActivity extends BaseMvpFragment<LoginViewModel>
        implements View.OnClickListener {

    /**
     * The view fields are public so the static updateButtonState can read them through an
     * instance. initContentView assigns them all, so they are null before it runs.
     */
    public EditText phoneInput;
    public EditText verifyCodeInput;
    public EditText passwordInput;
    public ImageView passwordToggle;
    public AppCompatButton completeButton;
    public RoundButton countdownButton;
    /**
     * Drives the countdownButton label. It is built with 60 seconds in initContentView and reset
     * in onDestroy.
     */
    public CountDownHelper countdown;
    /**
     * Holds the password row's underline. Focus and error states paint this container, not
     * passwordInput itself.
     */
    public LinearLayout passwordArea;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // 设置多状态视图的重试按钮点击事件
        if (mStatusView != null)
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));

        phoneInput = findViewById(com.pribevel.yunzhiniao.R.id.tv_phone);
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows a black underline while the field has focus and a gray one otherwise. Any
                // focus change also replaces the red error line that onClick sets.
                phoneInput.setBackground(getResources().getDrawable(hasFocus?cn.rongcloud.im.R.drawable.base_sign_line_black:cn.rongcloud.im.R.drawable.base_sign_line_gray));
            }
        });

        verifyCodeInput = findViewById(com.pribevel.yunzhiniao.R.id.edit_verifyCode);
        verifyCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                verifyCodeInput.setBackground(getResources().getDrawable(hasFocus?cn.rongcloud.im.R.drawable.base_sign_line_black:cn.rongcloud.im.R.drawable.base_sign_line_gray));

            }
        });

        passwordInput = findViewById(com.pribevel.yunzhiniao.R.id.edit_ps);
        passwordArea = findViewById(com.pribevel.yunzhiniao.R.id.edit_ps_area);
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Paints passwordArea rather than the EditText, so the underline spans the whole
                // password row.
                passwordArea.setBackground(getResources().getDrawable(hasFocus?cn.rongcloud.im.R.drawable.base_sign_line_black:cn.rongcloud.im.R.drawable.base_sign_line_gray));

            }
        });

        passwordToggle = findViewById(com.pribevel.yunzhiniao.R.id.iv_see);
        completeButton = findViewById(com.pribevel.yunzhiniao.R.id.btn_complete);
        countdownButton = findViewById(com.pribevel.yunzhiniao.R.id.bt_countdown);

        final TextView loginPs = findViewById(com.pribevel.yunzhiniao.R.id.tv_ps_login);
        loginPs.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        countdownButton.setOnClickListener(this);

        phoneInput.addTextChangedListener(phoneWatcher);
        verifyCodeInput.addTextChangedListener(verifyCodeWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);

        // The same 60 passed here is the value onTick2 tests below, so the two must change
        // together.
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
                // Disables the button only on the tick that reports 60; later ticks just relabel
                // it, so 59 shows "59s". onFinish2 re-enables it with the resend text.
                if (secondsLeft == 60) {
                    countdownButton.setEnabled(false);
                }
                countdownButton.setText(secondsLeft + "s");

            }
        };


    }

    /**
     * Enables the complete button only when none of the phone, code and password fields is
     * reported empty by AppUtils.isTextEmpty. It is called only from the watchers, so until the
     * first edit the button keeps the state the layout gives it.
     */
    public static void updateButtonState(ResetPasswordActivity activity) {
        boolean enabled = !AppUtils.isTextEmpty(activity.phoneInput) &&
                !AppUtils.isTextEmpty(activity.verifyCodeInput) &&
                !AppUtils.isTextEmpty(activity.passwordInput);
        activity.completeButton.setEnabled(enabled);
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
            // All three watchers act only after the edit is applied, so updateButtonState sees the
            // new text.
            updateButtonState(ResetPasswordActivity.this);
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
            updateButtonState(ResetPasswordActivity.this);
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
            updateButtonState(ResetPasswordActivity.this);
        }
    };

    @Override
    public void initStatusBar(View statusBarView) {
        super.initStatusBar(statusBarView); // 父类初始化状态栏
        // After the parent sets up the status bar view, this screen hides it.
        statusBarView.setVisibility(View.GONE); // 隐藏状态栏视图
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The phone is read and trimmed once because both the complete branch and the countdown
        // branch check it.
        String phone = AppUtils.getTrimmedText(phoneInput);
        if (id == com.pribevel.yunzhiniao.R.id.iv_see) {
            // The toggle's selected state records whether the password is shown. Selected switches
            // the field to visible-password input; unselected restores the masked text-password
            // type.
            if (v.isSelected()) {
                v.setSelected(false);
                passwordInput.setInputType(
                        InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                v.setSelected(true);
                passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        } else if (id == com.pribevel.yunzhiniao.R.id.btn_complete) {
            String verifyCode = AppUtils.getTrimmedText(verifyCodeInput);
            String password = AppUtils.getTrimmedText(passwordInput);
            // The phone must be 11 digits: a 1, then a digit from 3 to 9, then nine more. For
            // example, 13000000000 passes, but 12000000000 fails at the second digit.
            if (TextUtils.isEmpty(phone) || !RegexUtils.isMatch("^[1][3456789][0-9]{9}$", phone)) {
                shortToast(getString(cn.rongcloud.im.R.string.base_ed_phone_tip));
                phoneInput.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_red));
                return;
            }
            // Only the length is checked here, so any six characters pass this step.
            if (verifyCode.length() != 6) {
                shortToast(com.pribevel.yunzhiniao.R.string.sign_verifyCode_length);
                verifyCodeInput.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_red));
                return;
            }
            // Checking length before the regex gives the user the length message. A five-character
            // password such as "abc12" stops here, not at the character-type check.
            if (password.length() < 6 || password.length() > 18) {
                shortToast(cn.rongcloud.im.R.string.set_password_length);
                passwordArea.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_red));

                return;
            }
            // The lookaheads reject all-digit and all-letter passwords. For example, "abc123"
            // passes, while "123456" and "abcdef" fail. Trimming has already removed outer spaces,
            // and an inner space fails the character class.
            if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$", password)) {
                ToastUtils.showLong(cn.rongcloud.im.R.string.set_password_right_char_type);
                passwordArea.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_red));
                return;
            }
            String encryptedPwd = RsaEncryptor.encrypt(password);
            // 加密结果与原文不同时为 true
            boolean isRestrict = !password.equals(encryptedPwd);
            viewModel.resetPassword(phone, encryptedPwd, verifyCode, isRestrict);
        } else if (id == com.pribevel.yunzhiniao.R.id.bt_countdown) {
            // The same phone check guards the code request. This branch does not start the
            // countdown itself.
            if (TextUtils.isEmpty(phone) || !RegexUtils.isMatch("^[1][3456789][0-9]{9}$", phone)) {
                shortToast(getString(cn.rongcloud.im.R.string.base_ed_phone_tip));
                phoneInput.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_red));
                return;
            }
            viewModel.requestTelephoneCode(phone);
        } else if (id == com.pribevel.yunzhiniao.R.id.tv_ps_login) {
            // Closes the screen without resetting anything.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // 释放资源
        if (countdown != null) {
            // The countdown is reset before super.onDestroy so it stops updating a button that is
            // being torn down. The null checks cover a destroy that comes before initContentView
            // has assigned the fields.
            countdown.reset();
        }
        if (phoneInput != null) {
            phoneInput.removeTextChangedListener(phoneWatcher);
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
        // Both observers are bound to this screen's lifecycle. The reset outcome and the
        // code-request outcome are handled there, not in onClick: a sent code shows "sent" and
        // starts the countdown, a reset shows the server's message and closes the screen.
        viewModel.getResetResult().observe(this, new ResetPasswordCodeObserver(this));
        viewModel.getCodeResult().observe(this, new ResetSuccessObserver(this));
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.sign_activity_reset_pwd;
    }

    @Override
    public void initData(Bundle bundle) {
    }
}
