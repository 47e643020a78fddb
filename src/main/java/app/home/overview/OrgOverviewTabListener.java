/*
 * Switches the overview pager to the clicked tab, using the tab index as the page index. This
 * works because OverviewTabsObserver adds each tab together with its page.
 */
package app.home.overview;

import android.widget.RadioButton;

import com.garrario.module_base.view.widget.MenuTab;
import com.garrario.module_home.activity.OrgOverviewActivity;

public final class OrgOverviewTabListener implements MenuTab.OnTabCheckedListener {
    public final OrgOverviewActivity activity;

    public OrgOverviewTabListener(OrgOverviewActivity activity) {
        this.activity = activity;
    }

    public void onTabClick(RadioButton radioButton, int index) {
        activity.viewPager.setCurrentItem(index);
    }
}
