/*
 * Screen for setting a new password, with two text fields, each limited to letters and digits and
 * each with a show/hide checkbox. The submit button is enabled only while the new password has at
 * least 6 characters and both fields have the same length. On submit the text is checked for
 * length, for mixed letters and digits, and for equality. It is then encrypted with RsaEncryptor
 * and passed to the view model's changePassword with an empty first argument.
 * PasswordChangeObserver handles the result by showing a dialog that finishes the activity.
 */
package app.me.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;

import app.base.BaseMvvmFragment;
import app.shop.cache.RsaEncryptor;
import app.filter.AlphanumericInputFilter;
import app.viewmodel.UserViewModel;

/**
 *
 * 用户修改密码
 */
public class SetPasswordFragment extends BaseMvvmFragment<UserViewModel> implements View.OnClickListener {

    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public AppCompatButton submitButton;

    @Override
    public int getLayoutResId() {
        return R.layout.me_fragment_set_pass;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.me_set_password);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /**
     * Links a checkbox to a field: checked shows plain text, unchecked masks it.
     */
    public final void bindPasswordToggle(int checkId, int editId) {
        CheckBox oldCheck = (CheckBox) rootLayout.findViewById(checkId);
        EditText password = (EditText) rootLayout.findViewById(editId);
        oldCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkFlag) {
                if (checkFlag) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation can move the cursor, so it is put back at the end of
                // the text.
                password.setSelection(password.getText().length());
            }

        });
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        newPasswordInput = (EditText) findViewCompat(R.id.edit_set_password);
        confirmPasswordInput = (EditText) findViewCompat(R.id.edt_confirm_password);
        bindPasswordToggle(R.id.check_new_see, R.id.edit_set_password);
        bindPasswordToggle(R.id.check_confirm_see, R.id.edt_confirm_password);
        // This view is looked up again below as submitButton; both refer to the same btn_ok.
        findViewCompat(io.rong.recognizer.R.id.btn_ok).setOnClickListener(this);

        // 仅仅输入字母和数字
        newPasswordInput.setFilters(new InputFilter[] {new AlphanumericInputFilter() });
        confirmPasswordInput.setFilters(new InputFilter[] {new AlphanumericInputFilter() });

        submitButton = (AppCompatButton) findViewCompat(io.rong.recognizer.R.id.btn_ok);
        // Starts disabled because both fields are empty; updateButtonState decides afterwards.
        submitButton.setEnabled(false);
        newPasswordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields call the same check, so editing either one re-evaluates the button.
                updateButtonState(SetPasswordFragment.this);
            }

        });

        confirmPasswordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState(SetPasswordFragment.this);
            }

        });

    }

    /**
     * 更新密码提交按钮
     *
     * @param fragment Fragment
     */
    public static void updateButtonState(SetPasswordFragment fragment) {
        String newPassword = fragment.newPasswordInput.getText().toString();
        int newPasswordLength = newPassword.length();
        String oldPassword = fragment.confirmPasswordInput.getText().toString();
        int oldPasswordLength = oldPassword.length();
        // Only lengths are compared here. New "abc123" with confirm "abc12" disables the button;
        // confirm "abc124" enables it, because content equality is checked only on submit.
        if (newPasswordLength >= 6 && oldPasswordLength == newPasswordLength) {
            fragment.submitButton.setEnabled(true);
        } else {
            fragment.submitButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == io.rong.recognizer.R.id.btn_ok) {

            String newPassword = newPasswordInput.getText().toString();
            String confirmPassword = confirmPasswordInput.getText().toString();
            // Rejects when the new text is under 6 characters or the confirmation is over 18.
            if (newPassword.length() < 6 || confirmPassword.length() > 18) {
                ToastUtils.showShort(R.string.me_password_length);
                return;
            }
            // 密码必须是字母与数字混合的 6-18 位
            String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
            // The two lookaheads reject all-digit and all-letter input: "abc123" passes, while
            // "123456" and "abcdef" fail.
            if (!com.blankj.utilcode.util.RegexUtils.isMatch(passwordPattern, newPassword)) {
                ToastUtils.showLong(getString(R.string.me_pasword_type));
                return;
            }

            if (!newPassword.equals(confirmPassword)) {
                ToastUtils.showShort(cn.rongcloud.im.R.string.me_password_equal);
                return;
            }

            String newPasswordStr = RsaEncryptor.encrypt(newPassword);
            // The flag is true when encryption changed the text, i.e. when the value sent differs
            // from the plain password.
            boolean isOpen = !newPassword.equals(newPasswordStr);
            // The observer is bound to this fragment's lifecycle and reacts to each response
            // emitted by the returned LiveData.
            viewModel.changePassword("", newPasswordStr, isOpen).observe(this, new PasswordChangeObserver(this));
        }
    }

}
