/*
 * Keeps the applicant form's custom post name in step with its edit box and re-evaluates whether
 * the next button may be enabled after every edit.
 */
package app.home.merchant.register2;

import android.text.Editable;
import android.text.TextWatcher;

import app.enterprise.join.JoinFormHelper;

public class CustomPostNameWatcher implements TextWatcher {
    public final MerchantApplicantFragment fragment;

    public CustomPostNameWatcher(MerchantApplicantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        JoinFormHelper joinFormHelper = this.fragment.formState;
        // The text is trimmed, so input of only spaces stores an empty name. The next-step check
        // in MerchantApplicantFragment treats an empty name as missing and shows home_input_duty.
        joinFormHelper.joinParam.setCustomPostName(editable.toString().trim());
        fragment.nextButton.setEnabled(!fragment.formState.isFormIncomplete());
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
