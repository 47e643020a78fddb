package app.home.merchant.register2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks whether Next may be enabled when the picked post is shown (the picker stores it).
 */
public class JobNameWatcher implements TextWatcher {
    public final MerchantApplicantFragment fragment;

    public JobNameWatcher(MerchantApplicantFragment merchantApplicantFragment) {
        this.fragment = merchantApplicantFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        fragment.nextButton.setEnabled(!fragment.formState.isFormIncomplete());
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
