package common.util;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Input text checks.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** True when the input holds nothing but spaces. */
    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(getTrimmedText(editText));
    }

    public static boolean isEmpty(EditText editText) { return isTextEmpty(editText); }
}
