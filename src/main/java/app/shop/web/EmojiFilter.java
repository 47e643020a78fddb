/*
 * Input filter that drops every character outside a fixed allow-list of UTF-16 ranges and shows a
 * short toast for each one dropped. A surrogate pair is removed as a unit, and spans from the
 * source are kept only when nothing was removed.
 */
package app.shop.web;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 表情字符过滤类
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Characters are checked one UTF-16 unit at a time. Surrogates (0xD800 to 0xDFFF) fall
        // outside every allowed range, so any supplementary character is rejected at its high
        // surrogate.
        StringBuffer buffer = new StringBuffer();
        for (int i = start; i < end; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                buffer.append(codePoint);
            } else {
                //如果不能匹配,则该字符是Emoji表情
                ToastUtils.showShort(R.string.cannot_input_emoji);
                // 如果下一个字符是低位代理,同时跳过
                if (i + 1 < end && Character.isLowSurrogate(source.charAt(i + 1))) {
                    // Skipping the low surrogate stops it from being tested on its own, which
                    // would reject it again and show a second toast.
                    i++;
                }
            }
        }
        // Spans are copied only when the length is unchanged, since removed characters would shift
        // their offsets. For example, 'a' plus a two-unit emoji gives end - start 3 and a buffer
        // of 1, so the plain buffer is returned.
        if (source instanceof Spanned && buffer.length() == end - start) {
            SpannableString sp = new SpannableString(buffer);
            TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
            return sp;
        } else {
            return buffer;
        }
    }

    /**
     * 检查是否是表情，按照下面的unicode范围来判断
     */
    private boolean isEmojiCharacter(char codePoint) {
        // Returns true for any unit not in the listed ranges and not one of the control characters
        // 0x0, 0x9, 0xA and 0xD.
        return !(codePoint == 0x0 ||
                codePoint == 0x9 ||
                codePoint == 0xA ||
                codePoint == 0xD ||
                (codePoint >= 0x20 && codePoint <= 0x29) ||
                (codePoint >= 0x2A && codePoint <= 0x3F) ||
                (codePoint >= 0x40 && codePoint <= 0xA8) ||
                (codePoint >= 0xAF && codePoint <= 0x203B) ||
                (codePoint >= 0x203D && codePoint <= 0x2048) ||
                (codePoint >= 0x2050 && codePoint <= 0x20E2) ||
                (codePoint >= 0x20E4 && codePoint <= 0x2100) ||
                (codePoint >= 0x21AF && codePoint <= 0x2300) ||
                (codePoint >= 0x23FF && codePoint <= 0x24C1) ||
                (codePoint >= 0x24C3 && codePoint <= 0x2500) ||
                (codePoint >= 0x2800 && codePoint <= 0x2933) ||
                (codePoint >= 0x2936 && codePoint <= 0x2AFF) ||
                (codePoint >= 0x2C00 && codePoint <= 0x3029) ||
                (codePoint >= 0x3031 && codePoint <= 0x303c) ||
                (codePoint >= 0x303e && codePoint <= 0x3296) ||
                (codePoint >= 0x32a0 && codePoint <= 0xD7FF) ||
                (codePoint >= 0xE000 && codePoint <= 0xFE0E) ||
                (codePoint >= 0xFE10 && codePoint <= 0xFFFD) ||

                (codePoint >= 0x10000 && codePoint <= 0x10FFFF));
    }

}
