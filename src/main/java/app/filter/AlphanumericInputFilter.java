/*
 * Accepts a typed or pasted chunk only if every character in source is an ASCII letter or digit.
 * Otherwise it returns an empty string, which drops the whole chunk.
 */
package app.filter;

import com.blankj.utilcode.util.RegexUtils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许输入字母和数字的过滤器
 */
public class AlphanumericInputFilter implements InputFilter {

    /**
     * 识别的是所有字母和数字
     */
    private static final String REGEX_ALPHANUMERIC = "[0-9A-Za-z]*";

    @Override
    public CharSequence filter(CharSequence  source, int start, int end, Spanned dest, int dstart, int dend) {
        if (RegexUtils.isMatch(REGEX_ALPHANUMERIC, source)) {
            return source;
        }
        return "";
    }
}
