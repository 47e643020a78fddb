package com.garrario.module_base.util.pure;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of user input.
 */
public class Validator {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Whether the text is an e-mail address, e.g. "a.b@c.com"; null or empty is not.
     */
    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /**
     * The text with everything but ASCII letters and digits removed; null gives "".
     */
    public static String enAndNumbleFilter(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^A-Za-z0-9]", "");
    }
}
