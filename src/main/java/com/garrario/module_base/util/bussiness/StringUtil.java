/*
 * Static helpers for user-facing strings: email and name checks, list joining, number parsing,
 * masking names and phones, and building price text in a TextView with SpanUtils. The name checks
 * return an error message, or "" when the input is valid. Most price methods go through
 * getDoubleFormat, which turns -1 into the placeholder 商品价格; callers compare against that text to
 * decide whether to add the currency sign.
 */
package com.garrario.module_base.util.bussiness;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.garrario.module_base.util.pure.NumberUtil;

import java.text.DecimalFormat;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    public static boolean checkEmail(String email) {
        boolean flag = false;
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        try {
            String[] emails = email.split(",");
            // The local part needs at least two letters or digits, with at most one of -, _, . or
            // | between them. Each domain label may hold one hyphenated segment, and the last
            // label is two or more letters.
            String check = "^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            for (String mail : emails) {
                Matcher matcher = regex.matcher(mail);
                flag = matcher.matches();
                if (!flag)
                    break;
            }
        } catch (Exception e) {
            return false;
        }
        return flag;
    }

    /**
     * type 0 checks a surname, any other value a given name. A null name throws at trim. Chinese
     * is limited to 4 characters and English to 16. "Li王" passes checkStrAZCN but is neither all
     * Chinese nor all English, so it reaches the last branch and gets an error.
     */
    public static String checkFirstOrLastName(int type, String name) {
        name = name.trim();
        if (TextUtils.isEmpty(name)) {
            return type == 0 ? "请输入您的姓氏" : "请输入您的名字";
        }

        if (!checkStrAZCN(name)) {
            return "请输入正确的中文或者英文" + (type == 0 ? "姓氏" : "名字");
        }

        if (isChinese(name)) {
            if (name.length() > 4) {
                return type == 0 ? "中文姓氏不能超过4个字" : "中文名字不能超过4个字";
            }
        } else if (isEnglish(name)) {
            if (name.length() > 16) {
                return type == 0 ? "英文姓氏不能超过16个字符" : "英文名字不能超过16个字符";
            }
        } else if (!isChinese(name) && !isEnglish(name)) {
            return "请输入正确的中文或者英文" + (type == 0 ? "姓氏" : "名字");
        }
        return "";
    }

    /**
     * Digits are allowed here, and the length limits apply only to names that are all Chinese or
     * all English. A mixed name such as "张三1" returns "" with no length check.
     */
    public static String checkRealName(String name) {
        name = name.trim();
        if (TextUtils.isEmpty(name)) {
            return "请输入您的姓名";
        }

        if (!checkStrAZ09CN(name)) {
            return "姓名不能含有特殊字符";
        }

        if (isChinese(name)) {
            if (name.length() > 8) {
                return "中文姓名不能超过8个字";
            }
        } else if (isEnglish(name)) {
            if (name.length() > 32) {
                return "英文姓名不能超过32个字符";
            }
        }
        return "";
    }

    /**
     * The * lets an empty string match, so "" returns true.
     */
    public static boolean checkStrAZ09CN(String word) {
        Pattern pattern = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]*$");
        Matcher matcher = pattern.matcher(word);
        return matcher.matches();
    }

    /**
     * Same as checkStrAZ09CN but also allows spaces.
     */
    public static boolean checkStrAZ09CNBlank(String word) {
        Pattern pattern = Pattern.compile("^[ A-Za-z0-9\\u4e00-\\u9fa5]*$");
        Matcher matcher = pattern.matcher(word);
        return matcher.matches();
    }

    public static boolean checkStrAZCN(String word) {
        Pattern pattern = Pattern.compile("^[A-Za-z\\u4e00-\\u9fa5]*$");
        Matcher matcher = pattern.matcher(word);
        return matcher.matches();
    }

    /**
     * Joins with commas; null or empty gives "", and one element is returned as is.
     */
    public static String commaAppend(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list == null || list.isEmpty()) {
            return "";
        }
        if (list.size() == 1) {
            return sb.append(list.get(0)).toString();
        }
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * An empty or null string gives 0; any other text that is not a number throws
     * NumberFormatException.
     */
    public static double convertDouble(String skuPrice) {
        if (TextUtils.isEmpty(skuPrice)) {
            return 0;
        } else
            return Double.valueOf(skuPrice);
    }

    public static int convertNumber(String number) {
        String num = TextUtils.isEmpty(number) ? "0" : number;
        return Integer.valueOf(num);
    }

    /**
     * Only text longer than 15 characters that contains "(" changes: the part before the first "("
     * is cut to 10 characters plus "...". For example, "ABCDEFGHIJKLM(red)" becomes
     * "ABCDEFGHIJ...(red)".
     */
    public static String ConverString(String text, int number) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (text.length() > 15 && text.contains("(")) {
            int i = text.indexOf("(");
            String head = text.substring(0, i);
            String tail = text.substring(i);
            if (head.length() > 10) {
                head = head.substring(0, 10) + "...";

            }
            text = head + tail;
        }
        return text;
    }

    /**
     * The rounded DecimalFormat string is used only to test for -1. The shown value comes from
     * (int) d, which truncates. 12.7 formats as "13" but is shown as formatMoney("12"), while -0.6
     * rounds to "-1" and gives the placeholder.
     */
    public static String getDoubleFormat(double d) {
        DecimalFormat df = new DecimalFormat("0");
        df.setMaximumFractionDigits(0);
        df.setGroupingSize(0);
        String str = df.format(d);
        if (str.equals("-1")) {
            str = "商品价格";
        }
        if (!str.equals("商品价格")) {
            str = NumberUtil.formatMoney(String.valueOf((int) d));
        }
        return str;
    }

    public static String getEventKey() {
        return UUID.randomUUID().toString();
    }

    /**
     * Keeps the first character, and the last one only when the name has three or more characters:
     * "王小明" gives "持卡人姓名：王***明" and "张三" gives "持卡人姓名：张***".
     */
    public static String hideName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String firstName = name.substring(0, 1);
        String lastName = name.length() >= 3 ? name.substring(name.length() - 1) : "";
        return "持卡人姓名：" + firstName + "***" + lastName;
    }

    /**
     * Only 11-character input is masked; "12345678901" gives "123****8901", and anything else
     * gives "".
     */
    public static String hidePhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        } else
            return "";
    }

    /**
     * The whole string must be in the CJK range, so "" and mixed text return false.
     */
    public static boolean isChinese(String value) {
        String patternStr = "[\\u4e00-\\u9fa5]+";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * True only when every character is an ASCII letter.
     */
    public static boolean isEnglish(String value) {
        String patternStr = "[A-Za-z]+$";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * A null or empty list gives "".
     */
    public static String listToString(List<String> sets, String tag) {
        if (sets == null || sets.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sets.size(); i++) {
            sb.append(sets.get(i));
            if (i != sets.size() - 1) {
                sb.append(tag);
            }
        }
        // The tag goes only between items; with "," and ["a","b"] the result is "a,b".
        return sb.toString();
    }

    /**
     * setFlags replaces the paint's existing flags with strike-through plus anti-alias. Each
     * setFontSize applies to the text appended just before it.
     */
    public static void oldPrice(TextView price, double number) {
        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
        String str = getDoubleFormat(number);
        boolean isOff = str.equals("商品价格");
        SpanUtils spanUtils = SpanUtils.with(price);
        if (!isOff) {
            spanUtils = spanUtils.append("¥").setFontSize(12, true);
        }
        spanUtils.append(str).setFontSize(13, true)
                .create();
    }

    /**
     * The price overloads share this shape and differ only in sizes, color or prefix; the
     * placeholder is shown without "¥".
     */
    public static void price(TextView price, double number) {
        String str = getDoubleFormat(number);
        boolean isOff = str.equals("商品价格");
        SpanUtils spanUtils = SpanUtils.with(price);
        if (!isOff) {
            spanUtils = spanUtils.append("¥").setFontSize(12, true);
        }
        spanUtils.append(str).setFontSize(15, true)
                .create();
    }

    public static void price(TextView price, double number, int color) {

        String str = getDoubleFormat(number);

        boolean isOff = str.equals("商品价格");
        SpanUtils spanUtils = SpanUtils.with(price);
        if (!isOff) {
            spanUtils = spanUtils.append("¥").setFontSize(12, true).setForegroundColor(color);
        }
        spanUtils.append(str).setFontSize(15, true).setForegroundColor(color)
                .create();
    }

    public static void price(TextView price, double number, int size1, int size2) {
        String str = getDoubleFormat(number);
        boolean isOff = str.equals("商品价格");
        SpanUtils spanUtils = SpanUtils.with(price);
        if (!isOff) {
            spanUtils = spanUtils.append("¥").setFontSize(size1, true);
        }
        spanUtils.append(str).setFontSize(size2, true)
                .create();
    }

    /**
     * Only the exact string "-1" becomes the placeholder; any other value is parsed and truncated,
     * and non-numeric text throws. The final setFontSize applies to the last appended span, which
     * is the number or the placeholder.
     */
    public static void price(TextView price, String number) {
        String str = "-1".equals(number) ? "商品价格" : number;
        boolean isOff = str.equals("商品价格");
        SpanUtils spanUtils = SpanUtils.with(price);
        if (!isOff) {
            str = NumberUtil.formatMoney(String.valueOf((int) Double.parseDouble(number)));
            spanUtils = spanUtils.append("¥").setFontSize(12, true).append(str);
        } else {
            spanUtils = spanUtils.append(str);
        }

        spanUtils.setFontSize(15, true)
                .create();
    }

    /**
     * symbol is placed before "¥" in the same span.
     */
    public static void price(TextView price, String symbol, double number) {
        String str = getDoubleFormat(number);
        boolean isOff = str.equals("商品价格");
        SpanUtils spanUtils = SpanUtils.with(price);
        if (!isOff) {
            spanUtils = spanUtils.append(symbol + "¥").setFontSize(12, true);
        }
        spanUtils.append(str).setFontSize(15, true)
                .create();
    }

    /**
     * Adds "-" before "¥" to show a discount.
     */
    public static void priceDiscount(TextView price, String symbol, double number) {
        String str = getDoubleFormat(number);
        boolean isOff = str.equals("商品价格");
        SpanUtils spanUtils = SpanUtils.with(price);
        if (!isOff) {
            spanUtils = spanUtils.append(symbol + "-¥").setFontSize(12, true);
        }
        spanUtils.append(str).setFontSize(15, true)
                .create();
    }

    public static void priceSubmitOrder(TextView price, double number) {
        String str = getDoubleFormat(number);
        boolean isOff = str.equals("商品价格");
        SpanUtils spanUtils = SpanUtils.with(price);
        if (!isOff) {
            spanUtils = spanUtils.append("¥").setFontSize(12, true);
        }
        spanUtils.append(str).setFontSize(16, true)
                .create();
    }

    /**
     * Always shows "¥", even when str is the placeholder.
     */
    public static void priceTotal(TextView price, double number) {
        String str = getDoubleFormat(number);
        SpanUtils spanUtils = SpanUtils.with(price).append("实付：").setFontSize(17, true);
        spanUtils = spanUtils.append("¥").setFontSize(14, true);
        spanUtils.append(str).setFontSize(17, true)
                .create();
    }

    /**
     * Skips getDoubleFormat, so -1 is formatted as a number, not as the placeholder, and fractions
     * are truncated.
     */
    public static void priceTotal2(TextView price, double number) {
        String str = NumberUtil.formatMoney(String.valueOf((int) number));
        SpanUtils spanUtils = SpanUtils.with(price).append("合计：").setFontSize(17, true);
        spanUtils = spanUtils.append("¥").setFontSize(14, true);
        spanUtils.append(str).setFontSize(17, true)
                .create();
    }

    /**
     * Non-numeric text throws NumberFormatException.
     */
    public static void priceTotal2(TextView price, String number) {
        String str = NumberUtil.formatMoney(String.valueOf((int) Double.parseDouble(number)));
        SpanUtils spanUtils = SpanUtils.with(price).append("合计：").setFontSize(17, true);
        spanUtils = spanUtils.append("¥").setFontSize(14, true);
        spanUtils.append(str).setFontSize(17, true)
                .create();
    }

    /**
     * Removes each listed ASCII and full-width punctuation character, then trims; letters, digits
     * and inner spaces remain.
     */
    public static String stringFilter(String str) {
        String regEx = "[`~!@#$%^&*()+\\-=|{}'::;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？_\"]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
