/*
 * Removes every character outside a list of allowed UTF-16 ranges from text being typed or pasted
 * into a field. filter walks the inserted chars one at a time and keeps those that getIsEmoji
 * reports as allowed. It drops the rest, along with a low surrogate that follows a dropped char,
 * and returns the kept chars. getIsEmoji shows a toast for each char it rejects.
 */
package com.garrario.module_base.util.bussiness;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class EmojiFilter implements InputFilter {

    public EmojiFilter() {

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean isEmoji;
        // The kept chars are always returned as a replacement, even when nothing was removed.
        StringBuffer buffer = new StringBuffer();
        for (int i = start; i < end; i++) {
            char codePoint = source.charAt(i);
            isEmoji = getIsEmoji(codePoint);
            if (!isEmoji) {
                buffer.append(codePoint);
            } else {
                // also skip the following char when it is the second half of a surrogate pair
                if (i + 1 < end && Character.isLowSurrogate(source.charAt(i + 1))) {
                    // Skipping the low half here avoids a second check and a second toast for the
                    // same character.
                    i++;
                }
            }
        }
        // For styled input with nothing removed, spans from the source range are copied onto it.
        if (source instanceof Spanned && buffer.length() == end - start) {
            SpannableString sp = new SpannableString(buffer);
            TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
            return sp;
        } else {
            return buffer;
        }
    }


    /**
     * Checks one UTF-16 char against the allowed ranges; 0xD800 to 0xDFFF lies in none of them, so
     * every character above 0xFFFF is rejected through its high surrogate. Example: 'A' (0x41)
     * falls in 0x40 to 0xA8 and is kept, while 0x2122 falls between 0x2100 and 0x21AF and is
     * rejected.
     */
    public boolean getIsEmoji(char codePoint) {
        // anything outside the allowed ranges counts as an emoji
        if (!((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0x29)) ||
                ((codePoint >= 0x2A) && (codePoint <= 0x3F)) ||
                ((codePoint >= 0x40) && (codePoint <= 0xA8)) ||
                ((codePoint >= 0xAF) && (codePoint <= 0x203B)) ||
                ((codePoint >= 0x203D) && (codePoint <= 0x2048)) ||
                ((codePoint >= 0x2050) && (codePoint <= 0x20E2)) ||
                ((codePoint >= 0x20E4) && (codePoint <= 0x2100)) ||
                ((codePoint >= 0x21AF) && (codePoint <= 0x2300)) ||
                ((codePoint >= 0x23FF) && (codePoint <= 0x24C1)) ||
                ((codePoint >= 0x24C3) && (codePoint <= 0x2500)) ||
                ((codePoint >= 0x2800) && (codePoint <= 0x2933)) ||
                ((codePoint >= 0x2936) && (codePoint <= 0x2AFF)) ||
                ((codePoint >= 0x2C00) && (codePoint <= 0x3029)) ||
                ((codePoint >= 0x3031) && (codePoint <= 0x303C)) ||
                ((codePoint >= 0x303E) && (codePoint <= 0x3296)) ||
                ((codePoint >= 0x32A0) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFE0E)) ||
                ((codePoint >= 0xFE10) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)))) {
            // Shown for each rejected char, so pasting three rejected characters triggers the
            // toast three times.
            ToastUtils.showShort("不能输入表情");
            return true;
        }
        return false;
    }
}
