package app.home.merchant.register2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-evaluates the next button when the picked region is shown (the picker stores the region).
 */
public class AddressWatcher implements TextWatcher
{
    public final MerCompanyFragment fragment;

    public AddressWatcher(MerCompanyFragment fragment)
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
        fragment.nextStepButton.setEnabled(!fragment.isInputInvalid());
    }
}
