package cn.brimetec.chat.kit.third.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.blankj.utilcode.util.Utils;

/**
 * Small UI helpers: sizes in dp, rounded placeholder drawables and running work on the main
 * thread.
 */
public class UIUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** dp to whole pixels, rounded. */
    public static int dip2Px(int dip) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * The drawable resource with its corners rounded by radius dp. A resource that is not a
     * bitmap is returned as it is.
     */
    public static Drawable getCircularDrawable(int resId, int radius) {
        Resources resources = Utils.getApp().getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        if (bitmap == null) {
            Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), resId);
            return drawable != null ? drawable : new ColorDrawable(0);
        }
        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(resources, bitmap);
        rounded.setCornerRadius(dip2Px(radius));
        return rounded;
    }

    /** Runs the task now when on the main thread, otherwise posts it there. */
    public static void postTaskSafely(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }
}
