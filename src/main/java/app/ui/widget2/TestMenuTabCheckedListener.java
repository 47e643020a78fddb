/*
 * Passes a RadioGroup check change inside a TestMenuTab to the tab listener as the checked
 * button's child index. It does nothing when no listener was given.
 */
package app.ui.widget2;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garrario.module_base.view.widget.TestMenuTab;

public final class TestMenuTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	public final TestMenuTab tab;
	public final TestMenuTab.OnTabCheckedListener listener;

	public TestMenuTabCheckedListener(TestMenuTab tab, TestMenuTab.OnTabCheckedListener listener) {
		this.tab = tab;
		this.listener = listener;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		TestMenuTab.OnTabCheckedListener listener = this.listener;
		RadioButton button = tab.findViewById(checkedId);
		// The lookup runs before the null check, so it happens even when there is no listener.
		int index = tab.indexOfChild(button);
		if (listener == null) {
			return;
		}
		listener.onTabChecked(index);
	}
}
