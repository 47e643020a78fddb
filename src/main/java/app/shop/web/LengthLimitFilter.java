/*
 * Input filter that caps text at maxLength UTF-16 units. It cuts typed or pasted text to what fits
 * and shows a toast when nothing more fits.
 */
package app.shop.web;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import app.attrs.AppUtils;

import cn.rongcloud.im.R;

/**
 * 字符长度过滤器
 */
public class LengthLimitFilter implements InputFilter {
    public final int maxLength;
    public final Context context;

    public LengthLimitFilter(int maxLength, Context context) {
        this.maxLength = maxLength;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Counts the space left once the replaced range is removed: with max 10, dest 8 and 2
        // units replaced, 4 remain, so typing 6 keeps the first 4.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            Toast.makeText(context, AppUtils.sAppContext.getString(R.string.text_length_limit_formatter, maxLength), Toast.LENGTH_SHORT).show();
            return "";
        }

        else if (keep >= end - start) {
            // null tells the framework to accept the source unchanged.
            return null;
        }

        else {
            keep += start;
            // This keeps a surrogate pair from being split at the cut: if the last kept unit is a
            // high surrogate it is dropped. If that leaves nothing, the input is rejected without
            // a toast.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }

            return source.subSequence(start, keep);
        }
    }
}
