/*
 * Mirrors the trimmed short-name field into the join parameters' short name after every edit and
 * re-checks whether the next-step button may be enabled.
 */
package app.home.merchant.register2;

import android.text.Editable;
import android.text.TextWatcher;

import common.util.EditTextUtils;

public class ShortNameWatcher implements TextWatcher
{
    public final MerCompanyFragment fragment;

    public ShortNameWatcher(MerCompanyFragment fragment)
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
        // This runs after the edit is applied, so the value read here already includes the latest
        // change.
        String shortName = EditTextUtils.getTrimmedText(fragment.shortNameEdit);

        fragment.joinParam.setOrgShotName(shortName);
        fragment.nextStepButton.setEnabled(!fragment.isInputInvalid());
    }
}
