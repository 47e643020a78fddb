package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class CompanyManageTypePickListener implements OnItemSelectListener2 {
	public final JoinOrgController presenter;

	public CompanyManageTypePickListener(JoinOrgController paramJoinOrgController) {
		this.presenter = paramJoinOrgController;
	}

	@Override
	public void onItemSelected(int paramInt, String paramString1, String paramString2) {
		presenter.joinParam.setCompanyManageType(presenter.adminManageTypes.get(paramInt).getManageType());
		presenter.activity.manageDepartmentView.setText(paramString1);
		presenter.activity.submitButton.setEnabled(presenter.validate(false));
	}
}
