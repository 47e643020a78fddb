package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class StaffDeptPickListener implements OnItemSelectListener2 {
    public final JoinFormHelper helper;

    public StaffDeptPickListener(JoinFormHelper paramJoinFormHelper) {
        this.helper = paramJoinFormHelper;
    }

    @Override
    public void onItemSelected(int paramInt, String paramString1, String paramString2) {
        helper.deptList.size();
        helper.joinParam.setCustomDept(false);
        helper.joinParam.setStaffDeptIndex(paramInt);
        helper.joinParam.setDeptId(helper.deptList.get(paramInt).getDeptId());
        helper.refreshView();
    }
}
