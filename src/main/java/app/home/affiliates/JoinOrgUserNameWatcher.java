/*
 * Copies the trimmed user name from the field into the join request and refreshes the submit
 * button from the controller's validation on every edit.
 */
package app.home.affiliates;

import app.enterprise.join.JoinOrgController;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.garrario.module_home.activity.enterprise.JoinOrgActivity;
import com.garrario.module_home.entity.enterprise.JoinOrgParam;

public class JoinOrgUserNameWatcher implements TextWatcher {

    public final JoinOrgActivity activity;

    public JoinOrgUserNameWatcher(JoinOrgActivity activity) {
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
        // Empty text never overwrites the stored name.
        if (!TextUtils.isEmpty(text)) {
            //设置昵称
            JoinOrgParam joinParam = controller.joinParam;
            // Unlike the department and post watchers, this one tolerates a null joinParam by
            // skipping the write. Validation and the button update still run regardless.
            if (null != joinParam) {
                joinParam.setUserName(text.trim());
            }
        }
        boolean validate = controller.validate(false);
        controller.activity.submitButton.setEnabled(validate);
    }
}
