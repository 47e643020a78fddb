package com.garrario.module_base.util.pure;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * The app's cache: its size and clearing it (the internal cache directory and, when storage is
 * mounted, the external one).
 */
public class CleanDataUtils {

    /**
     * Size of both caches as text, e.g. "1.5MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir());
        File externalCache = getExternalCacheDir(context);
        if (externalCache != null) {
            size += FileUtils.getLength(externalCache);
        }
        return ConvertUtils.byte2FitMemorySize(size, 1);
    }

    /**
     * Deletes everything in both caches; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        File externalCache = getExternalCacheDir(context);
        if (externalCache != null) {
            FileUtils.deleteAllInDir(externalCache);
        }
    }

    private static File getExternalCacheDir(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return context.getExternalCacheDir();
    }
}
