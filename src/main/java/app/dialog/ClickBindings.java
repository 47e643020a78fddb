/*
 * Sets the dialog as the click listener of each view id, looking the views up through the dialog
 * as a CustomDialog.Builder, so the dialog must be one.
 */
package app.dialog;

import android.view.View;

public final class ClickBindings {
    public static void bindClicks(ClickableDialog dialog, int... ids) {
        for (final int id : ids) {
            ((CustomDialog.Builder) dialog).findView(id).setOnClickListener(dialog);
        }
    }
    public static void bindView(ClickableDialog dialog, View view) {
    }
}
