/*
 * Handles a pick from the staff department list: it stores the picked department's id, shows its
 * text and rechecks whether submit may be enabled.
 */
package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class DeptPickListener implements OnItemSelectListener2 {
    public final JoinOrgController presenter;

    public DeptPickListener(JoinOrgController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemSelected(int position, String textShow, String funId) {
        // Choosing a listed department cancels any custom department entry, and the custom field
        // is hidden to match.
        presenter.customDeptFlag = false;
        presenter.joinParam.setDeptId(presenter.deptList.get(position).getDeptId());
        presenter.activity.setCustomStaffDepartmentVisible(presenter.customDeptFlag);
        presenter.activity.staffDepartmentView.setText(textShow);
        presenter.activity.submitButton.setEnabled(presenter.validate(false));
    }
}
