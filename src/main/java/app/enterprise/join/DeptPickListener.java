package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class DeptPickListener implements OnItemSelectListener2 {
    public final JoinOrgController presenter;

    public DeptPickListener(JoinOrgController paramJoinOrgController) {
        this.presenter = paramJoinOrgController;
    }

    @Override
    public void onItemSelected(int paramInt, String paramString1, String paramString2) {
        presenter.customDeptFlag = false;
        presenter.joinParam.setDeptId(presenter.deptList.get(paramInt).getDeptId());
        presenter.activity.setCustomStaffDepartmentVisible(presenter.customDeptFlag);
        presenter.activity.staffDepartmentView.setText(paramString1);
        presenter.activity.submitButton.setEnabled(presenter.validate(false));
    }
}
