/*
 * Mirrors the post name field into the join request as a trimmed custom post name. It also sets
 * whether the submit button is enabled from the controller's validation.
 */
package app.home.affiliates;

import app.enterprise.join.JoinOrgController;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.garrario.module_home.activity.enterprise.JoinOrgActivity;

public class JoinOrgPostNameWatcher implements TextWatcher {
    public final JoinOrgActivity activity;

    public JoinOrgPostNameWatcher(JoinOrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        JoinOrgController controller = activity.joinPresenter;
        String text = s.toString();
        // An emptied field keeps the previous post name in joinParam, while the submit state below
        // is still recomputed.
        if (!TextUtils.isEmpty(text)) {
            controller.joinParam.setCustomPostName(text.trim());
        }
        boolean validate = controller.validate(false);
        controller.activity.submitButton.setEnabled(validate);
    }
}
