/*
 * Turns a checked radio button in a TextSizeDialog into the index of its id in optionIds and
 * passes that index, with the popup, to the dialog's font-size selector, then dismisses the popup.
 */
package app.textsize;

import android.widget.RadioGroup;

public class TextSizeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final TextSizeDialog owner;
    public TextSizeCheckListener(TextSizeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index;
        // Linear search: checking R.id.tv3 stops at index 2.
        for (index = 0; index < owner.optionIds.length; ++index) {
            if (checkedId == owner.optionIds[index]) break;
        }
        // no matching option
        if (index >= owner.optionIds.length) return;
        // With no selector set, a check does nothing and the popup stays open.
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onFontSizeSelected(owner.popupWindow, index);

            if (owner.popupWindow != null) {
                owner.popupWindow.dismiss();
            }
        }

    }
}
