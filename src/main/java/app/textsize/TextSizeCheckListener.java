package app.textsize;

import android.widget.RadioGroup;

public class TextSizeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final TextSizeDialog owner;
    public TextSizeCheckListener(TextSizeDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Maps the checked id to its index in textSizeIds. Ids that are not in the array are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index;
        for (index = 0; index < owner.textSizeIds.length; ++index) {
            if (checkedId == owner.textSizeIds[index]) break;
        }
        // no matching option
        if (index >= owner.textSizeIds.length) return;
        // The popup is dismissed only when a listener exists, after the listener gets the index.
        if (owner.listener != null) {
            owner.listener.onFontSizeSelected(owner.popup, index);

            if (owner.popup != null) {
                owner.popup.dismiss();
            }
        }

    }
}
