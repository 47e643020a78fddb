/*
 * Puts the cart quantity field back to 1 when it loses focus while empty, so a blank field does
 * not remain after editing.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public final class QuantityFocusListener implements View.OnFocusChangeListener {

    public final EditText input;

    public QuantityFocusListener(EditText input) {
        this.input = input;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Non-empty text, such as 0, is kept as typed.
        if (!hasFocus && TextUtils.isEmpty(input.getText().toString())) {
            input.setText("1");
        }
    }
}
