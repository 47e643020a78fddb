package cn.rongcloud.im.utils;

import android.widget.Toast;

/**
 * Short or long toasts of a text or a string resource, through utilcode's ToastUtils.
 */
public class ToastUtils {

    public static void showToast(String text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void showToast(int resId, int duration) {
        if (duration == Toast.LENGTH_LONG) {
            com.blankj.utilcode.util.ToastUtils.showLong(resId);
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(resId);
        }
    }
}
