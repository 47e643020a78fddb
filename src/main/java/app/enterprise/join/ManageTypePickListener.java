package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class ManageTypePickListener implements OnItemSelectListener2 {
    public final JoinFormHelper helper;

    public ManageTypePickListener(JoinFormHelper paramJoinFormHelper) {
        this.helper = paramJoinFormHelper;
    }

    @Override
    public void onItemSelected(int paramInt, String paramString1, String paramString2) {
        helper.joinParam.setManageType(paramInt);
        helper.refreshView();
    }
}
