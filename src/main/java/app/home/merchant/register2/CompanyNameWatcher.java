/*
 * Keeps the join parameters' organisation name in step with the full-name field and re-checks the
 * form after each edit.
 */
package app.home.merchant.register2;

import android.text.Editable;
import android.text.TextWatcher;

import common.util.EditTextUtils;

public class CompanyNameWatcher implements TextWatcher
{
    public final MerCompanyFragment fragment;

    public CompanyNameWatcher(MerCompanyFragment fragment)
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
        // The text is trimmed, so surrounding spaces are neither stored nor counted toward the
        // minimum name length that isInputInvalid checks.
        String fullName = EditTextUtils.getTrimmedText(fragment.fullNameEdit);

        fragment.joinParam.setOrgName(fullName);
        fragment.nextStepButton.setEnabled(!fragment.isInputInvalid());
    }
}
