package app.home.merchant.register2;

import android.text.Editable;
import android.text.TextWatcher;

import app.enterprise.join.JoinFormHelper;

/**
 * On every edit, stores the trimmed name in the join parameters and re-checks whether Next may be
 * enabled.
 */
public class UserNameWatcher implements TextWatcher {
    public final MerchantApplicantFragment fragment;

    public UserNameWatcher(MerchantApplicantFragment merchantApplicantFragment) {
        this.fragment = merchantApplicantFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        JoinFormHelper joinFormHelper = this.fragment.formState;
        // Trimmed, so a name made only of spaces is stored as empty.
        joinFormHelper.joinParam.setUserName(editable.toString().trim());
        fragment.nextButton.setEnabled(!fragment.formState.isFormIncomplete());
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
