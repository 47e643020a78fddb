/*
 * Keeps the join-org form's contact phone in step with the text field. After each edit it
 * re-checks whether the submit button should be enabled. Only afterTextChanged acts.
 */
package app.home.affiliates;

import app.enterprise.join.JoinOrgController;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrario.module_home.activity.enterprise.JoinOrgActivity;
import com.garrario.module_home.entity.enterprise.JoinOrgParam;

public class JoinOrgPhoneWatcher implements TextWatcher {
    public final JoinOrgActivity activity;

    public JoinOrgPhoneWatcher(JoinOrgActivity activity) {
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
        String phone = s.toString();
        JoinOrgParam param = controller.joinParam;
        // The phone is stored only when the controller has a param object, but the button state is
        // recomputed from validate either way.
        if (param != null) {
            param.setLinkPhone(phone);
        }
        JoinOrgActivity joinOrgActivity = controller.activity;
        boolean enabled = controller.validate(false);
        joinOrgActivity.submitButton.setEnabled(enabled);
    }
}
