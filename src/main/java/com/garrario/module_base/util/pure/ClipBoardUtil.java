/*
 * Clears or reads the system clipboard through the top activity's clipboard service.
 */
package com.garrario.module_base.util.pure;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

public class ClipBoardUtil {
    public static void clear() {
        ClipboardManager clipboard = (ClipboardManager) ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                // The clip is replaced with empty plain text that has an empty label. Any
                // exception is printed and ignored.
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    public static String paste() {
        String time = "";
        ClipboardManager clipboard = (ClipboardManager) ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {

            if (clipboard.getPrimaryClip().getItemCount() > 0) {
                // Only the first item's text is read. No items, or an item without text, gives an
                // empty string.
                CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
                time = text == null ? "" : text.toString();
                if (!TextUtils.isEmpty(time)) {
                    return time;
                }
            }
        }
        return "";
    }
}
