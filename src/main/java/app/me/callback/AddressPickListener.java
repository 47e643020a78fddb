/*
 * Receives the three wheel positions chosen in the address picker on the user info screen and
 * looks up the matching province and city in the activity's lists.
 */
package app.me.callback;

import android.view.View;

import com.garrario.module_me.activity.UserInfoActivity;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

/**
 * @Description 地址修改回调
 */
public final class AddressPickListener implements OnOptionsSelectListener {
    
    public final UserInfoActivity activity;
    
    public AddressPickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onOptionsSelect(View v, int pos1, int pos2, int pos3) {
        //返回的分别是三个级别的选中位置
        String opt1tx = activity.provinces.get(pos1).getPickerViewText();//省
        // cityNames is indexed by province first, so pos1 picks that province's city list and pos2
        // the city within it.
        String opt2tx = activity.cityNames.get(pos1).get(pos2);//市
        return false;
    }
}
