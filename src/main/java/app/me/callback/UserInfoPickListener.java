/*
 * Applies the sex chosen in the picker: the 0-based menu position is stored as selectedSex plus
 * one, e.g. position 0 becomes 1, and the chosen label is shown in the sex field.
 */
package app.me.callback;

import app.dialog.OnItemSelectListener;
import com.blankj.utilcode.util.LogUtils;

import com.garrario.module_me.activity.UserInfoActivity;

public final class UserInfoPickListener implements OnItemSelectListener {
    
    public final UserInfoActivity activity;
    
    public UserInfoPickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemSelected(int position, String what) {
        LogUtils.d("onSlect:" + position);
        activity.selectedSex = position + 1;
        activity.sexText.setText(what);
    }
}
