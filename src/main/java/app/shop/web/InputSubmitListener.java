/*
 * Click handler that passes non-empty input text to an InputCallback, then hides the keyboard and
 * closes the bottom sheet. Empty text is ignored and the sheet stays open.
 */
package app.shop.web;

import com.blankj.utilcode.util.KeyboardUtils;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class InputSubmitListener implements View.OnClickListener {

    public final EditText input;
    public final TextView confirmButton;
    public final InputCallback callback;
    public final BottomSheet dialog;

    public InputSubmitListener(EditText input, TextView confirmButton, InputCallback callback, BottomSheet dialog) {
        this.input = input;
        this.confirmButton = confirmButton;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String text = input.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // Disabled before the callback runs, so later taps on that button are not delivered
            // while the sheet closes.
            confirmButton.setEnabled(false);
            callback.onInput(text);
            KeyboardUtils.hideSoftInput(input);
            dialog.dismiss();
        }
    }
}
