package app.home.merchant.register2;

import android.text.Editable;
import android.text.TextWatcher;

import app.enterprise.join.JoinFormHelper;

/**
 * On every edit, stores the trimmed custom post name in the join parameters and re-checks whether
 * Next may be enabled.
 */
public class CustomPostNameWatcher implements TextWatcher {
    public final MerchantApplicantFragment fragment;

    public CustomPostNameWatcher(MerchantApplicantFragment merchantApplicantFragment) {
        this.fragment = merchantApplicantFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        JoinFormHelper joinFormHelper = this.fragment.formState;
        // Trimmed, so whitespace-only input is stored as empty.
        joinFormHelper.joinParam.setCustomPostName(editable.toString().trim());
        fragment.nextButton.setEnabled(!fragment.formState.isFormIncomplete());
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
