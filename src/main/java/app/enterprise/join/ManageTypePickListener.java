/*
 * Stores the picked position as the manage type and redraws the merchant form; refreshView later
 * uses that position as an index into manageTypes.
 */
package app.enterprise.join;

import app.dialog.OnItemSelectListener2;

public class ManageTypePickListener implements OnItemSelectListener2 {
    public final JoinFormHelper helper;

    public ManageTypePickListener(JoinFormHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onItemSelected(int position, String textShow, String funId) {
        helper.joinParam.setManageType(position);
        helper.refreshView();
    }
}
