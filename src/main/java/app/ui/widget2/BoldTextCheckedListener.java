/*
 * Stateless checked-change listener, shared through INSTANCE. It makes a compound button's text
 * bold at size 18 when checked and regular at size 17 when unchecked.
 */
package app.ui.widget2;

import android.widget.CompoundButton;

public final class BoldTextCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public static final BoldTextCheckedListener INSTANCE = new BoldTextCheckedListener();

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		button.getPaint().setFakeBoldText(isChecked);
		button.setTextSize(isChecked ? 18.0f : 17.0f);
	}
}
