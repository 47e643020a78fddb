/*
 * Mirrors the applicant name box into the join parameters and re-checks whether the next button
 * may be enabled after each edit.
 */
package app.home.merchant.register2;

import android.text.Editable;
import android.text.TextWatcher;

import app.enterprise.join.JoinFormHelper;

public class UserNameWatcher implements TextWatcher {
    public final MerchantApplicantFragment fragment;

    public UserNameWatcher(MerchantApplicantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        JoinFormHelper joinFormHelper = this.fragment.formState;
        // The name is stored trimmed, so the next-step validateRealName check sees it without
        // leading or trailing spaces.
        joinFormHelper.joinParam.setUserName(editable.toString().trim());
        // The button stays enabled only while isFormIncomplete() returns false.
        fragment.nextButton.setEnabled(!fragment.formState.isFormIncomplete());
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
