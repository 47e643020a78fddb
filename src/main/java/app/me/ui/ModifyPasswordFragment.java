/*
 * Lets a signed-in user change their password. Three fields, each with a visibility toggle, feed
 * one shared text watcher that enables the submit button once the lengths look plausible, and the
 * submit click then runs the full checks. Valid input is RSA-encrypted and sent through the view
 * model's changePassword, whose result is handled by ModifyPasswordObserver. A separate underlined
 * link navigates to a reset-password route.
 */
package app.me.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatButton;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;

import app.attrs.AppUtils;
import app.base.BaseMvvmFragment;
import app.filter.AlphanumericInputFilter;
import com.blankj.utilcode.util.RegexUtils;
import app.shop.cache.RsaEncryptor;
import app.shop.web.CommonUtils;
import app.viewmodel.UserViewModel;

public class ModifyPasswordFragment extends BaseMvvmFragment<UserViewModel> implements View.OnClickListener {

    public EditText oldPasswordEdit;
    public EditText newPasswordEdit;
    public EditText confirmPasswordEdit;
    public AppCompatButton submitButton;
    public TextView forgetPasswordText;
    public static final int DEFAULT_VALUE=0;

    @Override
    public String getTitleText() {
        return getString(R.string.me_reset_password);
    }

    /**
     * Looks up both views in rootLayout and gives the edit field to a PasswordVisibilityListener
     * on the checkbox, so each checkbox is tied only to its own field.
     */
    public final void bindPasswordToggle(@IdRes int checkboxId, @IdRes int editId) {
        CheckBox checkBox = rootLayout.findViewById(checkboxId);
        EditText editText = rootLayout.findViewById(editId);
        checkBox.setOnCheckedChangeListener(new PasswordVisibilityListener(editText));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == io.rong.recognizer.R.id.btn_ok) {

            String oldStr = oldPasswordEdit.getText().toString();
            String passwordStr = newPasswordEdit.getText().toString();
            String passwordAgainStr = confirmPasswordEdit.getText().toString();
            // Length is checked before the pattern, so an out-of-range password gets the length
            // message rather than the format one; for example, 5 or 19 characters stop here.
            if (passwordStr.length() < 6||passwordStr.length() > 18 ) {
                ToastUtils.showShort(com.pribevel.yunzhiniao.R.string.me_password_length);
                return;
            }

            //1:6-18位任意字母加数字
            if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$",passwordStr)) {
                // Reached when the pattern fails. The pattern accepts only letters and digits, 6
                // to 18 long, and rejects all-digit or all-letter strings: 123456 and abcdef fail,
                // while abc123 passes.
                ToastUtils.showLong(getString(com.pribevel.yunzhiniao.R.string.me_pasword_type));
                return;
            }

            // The confirmation must match exactly. The button state only compared lengths, so
            // abc123 against abc124 is caught here.
            if (!passwordStr.equals(passwordAgainStr)) {
                ToastUtils.showShort(R.string.me_password_equal);
                return;
            }

           // The old password is not format-checked, only encrypted. The flag is true only when
           // both encrypted strings differ from their plaintexts, and it is passed to
           // changePassword along with them.
           String encryptNew=  RsaEncryptor.encrypt(passwordStr);
            String  encryptOld=  RsaEncryptor.encrypt(oldStr);
            boolean encrypt=!oldStr.equals(encryptOld) &&!passwordStr.equals(encryptNew);
            viewModel.changePassword(encryptOld,encryptNew,encrypt)
                    .observe(this,
                            new ModifyPasswordObserver(this));

        }else if (com.pribevel.yunzhiniao.R.id.tv_forget_pwd == v.getId()) {
            // Navigates through the app router instead of starting a fragment.
            AppUtils.navigateTo("/sign/has_login_reset_pwd");
        }
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        oldPasswordEdit = findViewCompat(com.pribevel.yunzhiniao.R.id.edit_old_password);
        newPasswordEdit = findViewCompat(com.pribevel.yunzhiniao.R.id.edit_set_password);
        confirmPasswordEdit = findViewCompat(com.pribevel.yunzhiniao.R.id.edt_confirm_password);
        bindPasswordToggle(com.pribevel.yunzhiniao.R.id.check_old_see, com.pribevel.yunzhiniao.R.id.edit_old_password);
        bindPasswordToggle(com.pribevel.yunzhiniao.R.id.check_new_see, com.pribevel.yunzhiniao.R.id.edit_set_password);
        bindPasswordToggle(com.pribevel.yunzhiniao.R.id.check_confirm_see, com.pribevel.yunzhiniao.R.id.edt_confirm_password);
        findViewCompat(io.rong.recognizer.R.id.btn_ok).setOnClickListener(this);
        forgetPasswordText = findViewCompat(com.pribevel.yunzhiniao.R.id.tv_forget_pwd);
        CommonUtils.underlineText(forgetPasswordText);
        forgetPasswordText.setOnClickListener(this);

        // This is the same view that got the click listener above. It starts disabled, and only
        // the watcher enables it.
        submitButton = findViewCompat(io.rong.recognizer.R.id.btn_ok);
        submitButton.setEnabled(false);
        // setFilters replaces any filters set in the layout, so each field ends up with a single
        // AlphanumericInputFilter.
        oldPasswordEdit.setFilters(new InputFilter[]{new
                AlphanumericInputFilter()});
        newPasswordEdit.setFilters(new InputFilter[]{new AlphanumericInputFilter()});
        confirmPasswordEdit.setFilters(new InputFilter[]{new AlphanumericInputFilter()});
        // One watcher serves all three fields, so any edit re-evaluates the button from all the
        // current lengths.
        TextWatcher watcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                updateSubmitState(ModifyPasswordFragment.this);
            }
        };
        oldPasswordEdit.addTextChangedListener(watcher);
        newPasswordEdit.addTextChangedListener(watcher);
        confirmPasswordEdit.addTextChangedListener(watcher);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return com.pribevel.yunzhiniao.R.layout.me_fragment_modify_pass;
    }

    /**
     * Enables submit when the old and new passwords have at least 6 characters and the
     * confirmation has the same length as the new one. For example, old 6, new 8, confirm 8
     * enables it, while confirm 7 disables it. No upper bound or content check is made here.
     */
    public static void updateSubmitState(ModifyPasswordFragment fragment) {
        int oldLen = fragment.oldPasswordEdit.getText().toString().length();
        int newLen = fragment.newPasswordEdit.getText().toString().length();
        int confirmLen = fragment.confirmPasswordEdit.getText().toString().length();
        if (oldLen >= 6 && newLen >= 6 && newLen == confirmLen) {
            fragment.submitButton.setEnabled(true);
        } else {
            fragment.submitButton.setEnabled(false);
        }
    }
}
