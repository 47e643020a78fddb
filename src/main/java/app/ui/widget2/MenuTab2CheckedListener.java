/*
 * Turns a RadioGroup check change inside a MenuTab2 into the checked button and its child index.
 * It forwards both to the tab-selected listener when one was given.
 */
package app.ui.widget2;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garrario.module_base.view.widget.MenuTab2;

public final class MenuTab2CheckedListener implements RadioGroup.OnCheckedChangeListener {
	public final MenuTab2 tab;
	public final MenuTab2.OnTabSelectedListener listener;

	public MenuTab2CheckedListener(MenuTab2 tab, MenuTab2.OnTabSelectedListener listener) {
		this.tab = tab;
		this.listener = listener;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		MenuTab2.OnTabSelectedListener listener = this.listener;
		RadioButton button = tab.findViewById(checkedId);
		// The index counts all of the tab's children, not only radio buttons.
		int index = tab.indexOfChild(button);
		if (listener != null) {
			listener.onTabChecked(button, index);
		}
	}
}
