/*
 * Dialog builder that handles its own view clicks and binds them by view id.
 */
package app.dialog;

import android.view.View;

public interface ClickableDialog extends View.OnClickListener {
    void bindClicks(int... ids);
}
