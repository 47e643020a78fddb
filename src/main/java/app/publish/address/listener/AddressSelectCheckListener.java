/*
 * Maps the checked button of the location-type group to one of the activity's first four tab
 * titles and stores it as the POI category. It then reruns reverse geocoding so the results follow
 * the new category.
 */
package app.publish.address.listener;

import android.widget.RadioGroup;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.activity.novelty.AddressSelectActivity;

/**
 * 位置类型选择事件
 */
public final class AddressSelectCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AddressSelectActivity activity;

    public AddressSelectCheckListener(AddressSelectActivity activity) {this.activity = activity;}

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Default for an id that matches none of the four buttons, so the category falls back to
        // the first title.
        activity.poiCategory = activity.tabTitles[0];
        if (checkedId == R.id.radio0) {
            activity.poiCategory = activity.tabTitles[0];
        } else if (checkedId == R.id.radio1) {
            activity.poiCategory = activity.tabTitles[1];
        } else if (checkedId == R.id.radio2) {
            activity.poiCategory = activity.tabTitles[2];
        } else if (checkedId == R.id.radio3) {
            activity.poiCategory = activity.tabTitles[3];
        }
        activity.reverseGeocode();
    }
}
