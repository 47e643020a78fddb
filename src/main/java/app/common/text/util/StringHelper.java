package app.common.text.util;

import android.widget.EditText;

/**
 * String joins and input text.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static StringBuilder stringToBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static String concatTwoStrings(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    /** The input's text, as typed. */
    public static String getText(EditText editText) {
        return editText.getText().toString();
    }
}
