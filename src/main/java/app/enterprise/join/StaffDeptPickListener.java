/*
 * Handles a staff department pick in the merchant form: it leaves custom-department mode, records
 * the index and that department's id, then redraws the form.
 */
package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class StaffDeptPickListener implements OnItemSelectListener2 {
    public final JoinFormHelper helper;

    public StaffDeptPickListener(JoinFormHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onItemSelected(int position, String textShow, String funId) {
        helper.deptList.size();
        helper.joinParam.setCustomDept(false);
        helper.joinParam.setStaffDeptIndex(position);
        // position must index deptList.
        helper.joinParam.setDeptId(helper.deptList.get(position).getDeptId());
        helper.refreshView();
    }
}
