/*
 * Empties the bound EditText whenever the view this listener is attached to is clicked, serving as
 * the click handler for a clear button.
 */
package app.publish.callback;

import android.view.View;
import android.widget.EditText;

public final class ClearTextClickListener implements View.OnClickListener {
    public final EditText editText;

    public ClearTextClickListener (EditText editText) {
        this.editText = editText;
    }

    @Override
    final public void onClick(View view) {
        this.editText.setText("");
    }
}
