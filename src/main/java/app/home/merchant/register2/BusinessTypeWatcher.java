package app.home.merchant.register2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-evaluates the next button when the picked industry is shown (the dialog stores the industry).
 */
public class BusinessTypeWatcher implements TextWatcher
{
    public final MerCompanyFragment fragment;

    public BusinessTypeWatcher(MerCompanyFragment fragment)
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
