package app.home.merchant.register2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the trimmed detail address into joinParam after every edit and re-evaluates the next button.
 */
public class DetailAddressWatcher implements TextWatcher
{
    public final MerCompanyFragment fragment;

    public DetailAddressWatcher(MerCompanyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        fragment.joinParam.setOrgAddress(fragment.detailAddressView.getText().toString().trim());
        fragment.nextStepButton.setEnabled(!fragment.isInputInvalid());
    }
}
