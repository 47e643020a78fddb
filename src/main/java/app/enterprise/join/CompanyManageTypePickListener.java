/*
 * Handles a pick from the company manage-type list: it stores the matching manage type, shows the
 * picked text and rechecks whether submit is enabled.
 */
package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class CompanyManageTypePickListener implements OnItemSelectListener2 {
	public final JoinOrgController presenter;

	public CompanyManageTypePickListener(JoinOrgController presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onItemSelected(int position, String textShow, String funId) {
		// The position indexes adminManageTypes, so the picker must list items in that list's
		// order.
		presenter.joinParam.setCompanyManageType(presenter.adminManageTypes.get(position).getManageType());
		presenter.activity.manageDepartmentView.setText(textShow);
		presenter.activity.submitButton.setEnabled(presenter.validate(false));
	}
}
