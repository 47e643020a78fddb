/*
 * Drives a phone-number and verification-code sign-in screen reached through the /sign/Login
 * route. initContentView binds the views and listeners. onClick validates input, then either asks
 * the view model to send a code or posts a LoginRequest through the view model's repository. Text
 * watchers keep the login button enabled only while both fields hold text, and observers
 * registered on the view model react to the code result, a close event and a jump-guide response.
 * The injected parameter survives state saving, and the value "token_error" opens a warning dialog
 * during setup.
 */
package com.garrario.module_sign.activity;

import common.activity.ActivityHolder;
import app.country.picker.model.CountryCode;
import app.country.picker.model.Language;
import app.helper.input.util.KeyboardHelper;
import com.blankj.utilcode.util.RegexUtils;
import app.shop.web.CommonUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.CountDownHelper;
import app.login.rx.SessionStore;
import app.sign.observer.CodeSentObserver;
import app.sign.observer.VerifyCodeLoginCallback;
import app.sign.observer.VerifyLoginFinishObserver;
import app.login.ui.LoginSuccessCallback;
import app.login.ui.LoginViewModel;
import app.util.AppUtils;
import io.reactivex.Flowable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_sign.data.pojo.LoginRequest;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/sign/Login")
public class VerifyCodeLoginActivity extends BaseMvpFragment<LoginViewModel> implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public EditText phoneEditText;
    public EditText verifyCodeEditText;
    public TextView countryPicker;
    public RoundButton countdownButton;
    public AppCompatButton loginButton;
    public CheckBox agreeCheckBox;
    public CountDownHelper countdownHelper;
    /**
     * Filled from the intent extra "parameter" by the generated injector, and carried across
     * recreation under the same bundle key.
     */
    @Autowired
    public String parameter;

    @Override
    public int getContentLayout() {
        return R.layout.sign_activity_verifiy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initStatusBar(View view) {
        super.initStatusBar(view);
        // The base setup runs first; the view is then hidden but still keeps its space in the
        // layout, because INVISIBLE is used rather than GONE.
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // mStatusView can be null, so the retry listener is attached only when it exists.
        if (mStatusView!=null){
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        phoneEditText = findViewById(R.id.tv_phone);
        // Focus switches the underline between black and gray, which also replaces the red error
        // underline that onClick sets on this field.
        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    phoneEditText.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_black));
                } else {
                    phoneEditText.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_gray));

                }
            }
        });
        verifyCodeEditText = findViewById(R.id.edit_verifyCode);
        verifyCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    verifyCodeEditText.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_black));
                } else {
                    verifyCodeEditText.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_gray));
                }
            }
        });
        countryPicker = findViewById(R.id.country_picker);
        countdownButton = findViewById(R.id.bt_countdown);
        loginButton = findViewById(R.id.btn_login);
        agreeCheckBox = findViewById(R.id.cb_agree_protocol);
        // The countdown and login buttons go through ActivityHolder.onLimitClicks with 1000L
        // instead of setOnClickListener, but both still end in onClick.
        ActivityHolder.onLimitClicks(new View[]{countdownButton, loginButton}, 1000L, this::onClick);
        findViewById(R.id.tv_ps_login).setOnClickListener(this);
        countryPicker.setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        phoneEditText.addTextChangedListener(buttonStateWatcher);
        verifyCodeEditText.addTextChangedListener(verifyCodeWatcher);
        // Built after the button lookup because it takes the button. Its listener shows each tick
        // value with an "s" suffix on a gray frame, and on finish restores the bordered style and
        // the resend label and re-enables the button.
        countdownHelper = new CountDownHelper(countdownButton, 60);
        countdownHelper.listener = new CountDownHelper.CountDownListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick2(int millisUntilFinished) {
                countdownButton.setText(millisUntilFinished + "s");
                countdownButton.setBackgroundDrawable(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_f0f0f0));

            }

            @Override
            public void onFinish2() {
                countdownButton.setBackgroundDrawable(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_white_border_c6c6c6));
                countdownButton.setText(cn.rongcloud.im.R.string.text_resend);
                countdownButton.setEnabled(true);
            }
        };

        // Only the exact string "token_error" opens the dialog; null or any other value skips it.
        if (!TextUtils.isEmpty(parameter) && "token_error".equals(parameter)) {
            CommonUtils.showTwoButtonDialog(this, getString(cn.rongcloud.im.R.string.warm_tips), getString(cn.rongcloud.im.R.string.sign_other_login), getString(cn.rongcloud.im.R.string.i_see), "", VerifyCodeLoginCallback.INSTANCE);
        }
    }

    /**
     * One handler serves every clickable view and dispatches on the view id. The phone text is
     * trimmed once at the top and shared by the send-code and login branches.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        String tv_phone = AppUtils.getTrimmedText(phoneEditText);
        if (id == R.id.bt_countdown) {
            // The pattern requires 11 digits, starting with 1 and with a second digit from 3 to 9.
            // For example, "13812345678" passes, while "12812345678" or a 10-digit number fails
            // and the field is outlined red.
            if (TextUtils.isEmpty(tv_phone) || !RegexUtils.isMatch("^[1][3456789][0-9]{9}$", tv_phone)) {
                shortToast(getString(cn.rongcloud.im.R.string.base_ed_phone_tip));
                phoneEditText.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_red));
                return;
            }
            viewModel.requestTelephoneCode(tv_phone);
        } else if (id == R.id.country_picker) {
            // no action for the country picker
        } else if (id == R.id.btn_login) {
            // The agreement checkbox is checked before either field. With it unchecked, only the
            // protocol toast appears, even when the phone or code is also invalid.
            boolean checkProtocol = agreeCheckBox.isChecked();
            if (!checkProtocol) {
                ToastUtils.showShort(R.string.sign_notify_agree_protocol);
            }
            if (!checkProtocol)
                return;
            String tv_code = AppUtils.getTrimmedText(verifyCodeEditText);
            if (TextUtils.isEmpty(tv_phone) || !RegexUtils.isMatch("^[1][3456789][0-9]{9}$", tv_phone)) {
                shortToast(getString(cn.rongcloud.im.R.string.base_ed_phone_tip));
                phoneEditText.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_red));
                return;
            }
            // Length is measured after trimming, so " 123456 " counts as 6, while "12345" is
            // rejected and outlined red.
            if (tv_code.length() != 6) {
                shortToast(R.string.sign_verifyCode_length);
                verifyCodeEditText.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.base_sign_line_red));
                return;
            }
            // The call goes straight to the repository's api instead of a view model method. The
            // result is handled by a LoginSuccessCallback built from the view model, the value 1,
            // viewModel.self and the phone number, and that callback is registered with the view
            // model's disposables.
            SessionStore repository = viewModel.repository;
            LoginRequest request = new LoginRequest();
            request.setMobile(tv_phone);
            request.setCode(tv_code);
            request.setPlatform("2");
            request.setClientId(CommonUtils.getClientId());
            Flowable loginCall = AppUtils.applySchedulers(repository.api.loginWithRequest(request));
            LoginSuccessCallback callback = new LoginSuccessCallback(viewModel, 1, viewModel.self, tv_phone);
            loginCall.subscribe(callback);
            viewModel.addDisposable(callback);
        } else if (id == R.id.tv_ps_login) {
            // Switching to password login finishes this screen so it is not left underneath the
            // new one.
            startActivity(PassLoginActivity.class);
            finish();
        } else if (id == R.id.tv_protocol) {
            // Both links open the same route and differ only in the "parameter" extra, "protocol"
            // or "privacy".
            ARouter.getInstance().build("/me/ProtocolInfo")
                    .withString("parameter", "protocol")
                    .navigation();
        } else if (id == R.id.tv_privacy) {
            ARouter.getInstance().build("/me/ProtocolInfo")
                    .withString("parameter", "privacy")
                    .navigation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the country list into the shared CountryCode.countries for SIMPLIFIED_CHINESE. IO
        // or JSON failures are only printed, so the screen still opens without the list.
        try {
            CountryCode.loadCountryCodes(this, Language.SIMPLIFIED_CHINESE);
        } catch(IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // release the loaded country list
        CountryCode.countries.clear();
        // Null checks cover views that were never bound. The watchers are removed and the
        // countdown is reset before the base teardown runs.
        if (phoneEditText != null) {
            phoneEditText.removeTextChangedListener(buttonStateWatcher);
        }
        if (verifyCodeEditText != null) {
            verifyCodeEditText.removeTextChangedListener(verifyCodeWatcher);
        }
        if (countdownHelper != null) {
            countdownHelper.reset();
        }
        super.onDestroy();
    }

    public final TextWatcher verifyCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is refreshed on every edit of the code field.
            VerifyCodeLoginActivity.refreshLoginButton(VerifyCodeLoginActivity.this);
            // Checks the raw, untrimmed text, so a space counts toward the 6 characters that hide
            // the keyboard, unlike the trimmed check in onClick.
            if(s.toString().length()==6){
                KeyboardHelper.hideSoftKeyboard(VerifyCodeLoginActivity.this);
            }
        }
    };

    public final TextWatcher buttonStateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            VerifyCodeLoginActivity.refreshLoginButton(VerifyCodeLoginActivity.this);
        }
    };

    /**
     * Enables login only while neither field is empty according to AppUtils.isTextEmpty. Format
     * rules are left to onClick, so a click on an enabled button can still be refused there.
     */
    public static void refreshLoginButton(VerifyCodeLoginActivity activity) {
        activity.loginButton.setEnabled(!AppUtils.isTextEmpty(activity.phoneEditText)
                && !AppUtils.isTextEmpty(activity.verifyCodeEditText));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with RESULT_OK is handled. The "country" extra is parsed as a JSON
        // object, and optInt and optString turn missing keys into 0 or empty strings.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("country");
            ArrayList<CountryCode> codes = CountryCode.countries;
            CountryCode phoneCode = null;
            if (!TextUtils.isEmpty(code)) {
                JSONObject item = null;
                try {
                    item = new JSONObject(code);
                    phoneCode = new CountryCode(item.optInt("code"), item.optString("name"), item.optString("pinyin"), item.optString("locale"), item.optInt("flag"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Invalid JSON or an empty extra leaves phoneCode null and the label unchanged.
            // Otherwise a code of 44 is shown as "+44".
            if (phoneCode != null) {
                countryPicker.setText(AppUtils.stringToBuilder("+").append(phoneCode.code).toString());
            }
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Reads the same key that onSaveInstanceState writes, replacing the injected value with
        // the saved one.
        parameter = savedInstanceState.getString("parameter");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("parameter", parameter);
    }

    @Override
    public void onViewModelInitialized() {
        // Registers observers only once the view model is available, since each registration reads
        // viewModel. A jump-guide response is passed to CommonUtils.navigateByJumpGuide with null
        // as its second argument.
        observeEvent("CLOSE_ACTIVITY", new VerifyLoginFinishObserver(this));
        viewModel.getCodeResult().observe(this, new CodeSentObserver(this));
        viewModel.jumpGuide.observe(this, new Observer<JumpGuideResponse>() {
            @Override
            public void onChanged(JumpGuideResponse jumpGuideResponse) {
                CommonUtils.navigateByJumpGuide(jumpGuideResponse, null);
            }
        });
    }
}
