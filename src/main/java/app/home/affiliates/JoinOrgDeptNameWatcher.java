/*
 * After each edit, keeps the join request's custom department name in step with the field and
 * enables the submit button only when the controller's validation passes.
 */
package app.home.affiliates;

import app.enterprise.join.JoinOrgController;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.garrario.module_home.activity.enterprise.JoinOrgActivity;

public class JoinOrgDeptNameWatcher implements TextWatcher {
    public final JoinOrgActivity activity;

    public JoinOrgDeptNameWatcher(JoinOrgActivity activity) {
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
        // Clearing the field leaves the last non-empty name in joinParam; only non-empty text,
        // trimmed, replaces it.
        if (!TextUtils.isEmpty(text)) {
            //设置部门名称
            controller.joinParam.setCustomDeptName(text.trim());
        }
        // Validation runs on every edit, whether the text is empty or not.
        boolean validate = controller.validate(false);
        controller.activity.submitButton.setEnabled(validate);
    }
}
