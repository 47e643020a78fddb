package com.garrario.module_base.util.pure;

import android.text.TextUtils;

import java.text.NumberFormat;

/**
 * Number formatting for prices.
 */
public class NumberUtil {

    /**
     * The whole part of an amount grouped by the default locale, e.g. "12345.9" gives "12,345";
     * null or empty gives "0". Text that is not a number throws NumberFormatException.
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        return NumberFormat.getNumberInstance().format((long) Double.parseDouble(money));
    }
}
