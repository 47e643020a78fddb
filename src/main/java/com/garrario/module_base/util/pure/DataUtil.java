/*
 * Converts strings into numbers, colours, time spans and a user extras object, mostly giving 0 or
 * an empty string for missing or malformed input.
 */
package com.garrario.module_base.util.pure;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garrario.module_base.entity.chat.UserExtraBean;

import java.util.Arrays;
import java.util.List;

public class DataUtil {
    public static String strAdd(String str) {
        // Missing or non-numeric text counts as 0, so strAdd("5") gives "6" and strAdd("") gives
        // "1".
        return String.valueOf(stringToInt(str) + 1);
    }

    public static String strSub(String str) {
        return String.valueOf(stringToInt(str) - 1);
    }

    public static int stringToInt(String str) {
        if (TextUtils.isEmpty(str)) return 0;
        int i = 0;
        try {
            // Any parse failure, including out-of-range values like "3000000000", is printed and
            // leaves 0.
            i = Integer.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public static long stringToLong(String str) {
        if (TextUtils.isEmpty(str)) return 0;
        long i = 0;
        try {
            i = Long.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }


    public static boolean isHad(String str) {
        if (str == null) return false;
        // Only the exact string "0" gives true.
        if (str.equals("0")) return true;
        return false;
    }

    public static String getStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public static List<String> getStrings(Context context, int id) {

        return Arrays.asList(context.getResources().getStringArray(id));
    }

    /**
     * ac-#ACACAC
     *
     * @return
     */
    public static int getColor(String str) {
        // "ac-#ACACAC" splits into "ac" and "ACACAC" and yields colour #ACACAC. Input without "-#"
        // returns 0, and str must not be null.
        String[] data = str.split("-#");
        if (data != null && data.length > 1) {
            return Color.parseColor("#" + data[1]);
        }
        return 0;
    }

    public static long getDeltaTime(String vipTime) {

        String now = TimeUtils.getNowString();

        // Both times are parsed with TimeUtils' default pattern, so the result is positive while
        // vipTime lies in the future.
        return TimeUtils.string2Millis(vipTime) - TimeUtils.string2Millis(now);
    }

    public static boolean isColor(String str) {
        return str.contains("-") && str.contains("#");
    }

    public static UserExtraBean getUserExtra(String user_extra_info) {
        UserExtraBean userExtraBean=GsonUtils.fromJson(user_extra_info, UserExtraBean.class);
        return userExtraBean;
    }

}
