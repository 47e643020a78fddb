package app.home.affiliates;

import app.enterprise.join.JoinOrgController;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrario.module_home.activity.enterprise.JoinOrgActivity;

/**
 * Typing a sub-company name searches the organisations under the group. The text a picked result
 * writes back (isFirstLoad cleared by SearchResultClickListener) starts no new search.
 */
public class JoinOrgSubCompanyNameWatcher implements TextWatcher {

    public final JoinOrgActivity activity;

    public JoinOrgSubCompanyNameWatcher(JoinOrgActivity activity) {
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
        if (!activity.isFirstLoad) {
            activity.isFirstLoad = true;
        } else {
            controller.searchOrgs(s.toString().trim());
        }
        controller.activity.submitButton.setEnabled(controller.validate(false));
    }
}
