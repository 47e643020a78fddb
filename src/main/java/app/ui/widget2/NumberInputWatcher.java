/*
 * Keeps a NumberAddSubView's typed count in range: after each edit of countInput it rewrites the
 * text if needed and stores the number in numberView.value.
 */
package app.ui.widget2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.common.text.util.StringHelper;

import com.garrario.module_base.view.widget.NumberAddSubView;

public class NumberInputWatcher implements TextWatcher {
    public final NumberAddSubView numberView;

    public NumberInputWatcher(NumberAddSubView numberView) {
        this.numberView = numberView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text, or a maxValue of 0, leaves both the field and value untouched.
        // Integer.parseInt throws on text that is not an int, so the field is expected to hold
        // digits only.
        String text = StringHelper.getText(numberView.countInput);
        if (!TextUtils.isEmpty(text)) {
            if (numberView.maxValue == 0) {
                return;
            }
            // setText here fires this watcher again with the rewritten text. For example, "0"
            // becomes minValue, "007" becomes 7 with the cursor at the end, and 120 with a
            // maxValue of 99 becomes 99.
            if (Integer.parseInt(text) == 0) {
                numberView.countInput.setText(numberView.minValue + "");
                numberView.countInput.setSelection(1);
                numberView.value = numberView.minValue;
            } else if (text.startsWith("0")) {
                numberView.countInput.setText(Integer.parseInt(text) + "");
                numberView.countInput.setSelection((Integer.parseInt(text) + "").length());
                numberView.value = Integer.parseInt(text);
            } else if (Integer.parseInt(text) > numberView.maxValue) {
                numberView.countInput.setText(numberView.maxValue + "");
                numberView.countInput.setSelection((numberView.maxValue + "").length());
                numberView.value = numberView.maxValue;
            } else {
                numberView.value = Integer.parseInt(text);
            }
        }
    }
}
