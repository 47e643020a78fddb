/*
 * Applies a picked organisation type in the join form. Position 0 joins the page's own
 * organisation, and position 1 shows the sub-company field and starts an organisation search.
 * Either way the identity choice and dependent fields are cleared, and submit is rechecked.
 */
package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

import com.garrario.module_home.activity.enterprise.JoinOrgActivity;

public class OrgTypePickListener implements OnItemSelectListener2 {
	public final JoinOrgController presenter;

	public OrgTypePickListener(JoinOrgController presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onItemSelected(int position, String textShow, String funId) {
		presenter.orgType = position;
		if (position == 0) {
			// For position 0 the org id comes straight from the page data, so no search is needed.
			presenter.joinParam.setOrgId(String.valueOf(presenter.pageBean.getOrgId()));
			presenter.activity.setSubCompanyNameVisible(false);
		} else if (1 == position) {
			presenter.activity.setSubCompanyNameVisible(true);
			JoinOrgActivity activity = presenter.activity;
			activity.subCompanyNameEdit.setText("");
			activity.subCompanyNameEdit.clearFocus();
			presenter.activity.identityTypeView.setText("");
		}
		presenter.identityType = -1;
		JoinOrgActivity activity = presenter.activity;
		activity.companyTypeView.setText(textShow);
		if (position == 1) {
			// The sub-company text was just cleared for position 1, so this search runs with an
			// empty name.
			activity.joinPresenter.searchOrgs(activity.subCompanyNameEdit.getText().toString());
		}
		presenter.joinParam.setIdentityTypeId(-1);
		presenter.activity.identityTypeView.setText("");
		presenter.resetFields();
		presenter.activity.submitButton.setEnabled(presenter.validate(false));
	}
}
