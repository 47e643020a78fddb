/*
 * On a tab check, scrolls the overview activity's tab strip so the chosen button's left edge lands
 * at getScreenHalf(). It then switches the activity's ViewPager to the matching page.
 */
package app.ui.widget2;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garrario.module_base.view.widget.MenuTab;
import com.garrario.module_home.activity.OrgOverviewActivity;

import app.home.overview.OrgOverviewTabListener;

public final class MenuTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	public final MenuTab tab;
	public final MenuTab.OnTabCheckedListener listener;

	public MenuTabCheckedListener(MenuTab tab, MenuTab.OnTabCheckedListener listener) {
		this.tab = tab;
		this.listener = listener;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		MenuTab.OnTabCheckedListener listener = this.listener;
		RadioButton button = tab.findViewById(checkedId);
		int index = tab.indexOfChild(button);
		if (listener == null) {
			return;
		}
		// Requires the listener to be an OrgOverviewTabListener; any other type fails this cast,
		// and the listener's own callback is never invoked.
		OrgOverviewActivity activity = ((OrgOverviewTabListener) listener).activity;
		int scrollX = activity.scrollView.getScrollX();
		// Example: button left 600, scrollX 100 and half 540 give newX 500 and a scroll of -40,
		// which leaves the button's left edge at 540.
		int newX = button.getLeft() - scrollX;
		activity.scrollView.smoothScrollBy(newX - activity.menuTab.getScreenHalf(), 0);
		activity.viewPager.setCurrentItem(index);
	}
}
