package com.garrario.module_base.util.pure;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.main.base.util.cache.FileOpenUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Files picked, shown and opened by the screens.
 */
public final class FileUtils {

    /** Largest video a screen accepts from the picker: 50 MB. */
    private static final long MAX_VIDEO_SIZE = 50L * 1024 * 1024;

    private FileUtils() {
    }

    /** True when any picked video is over 50 MB. */
    public static boolean filterVideoSize(List<LocalMedia> medias) {
        for (LocalMedia media : medias) {
            if (PictureMimeType.isHasVideo(media.getMimeType()) && media.getSize() > MAX_VIDEO_SIZE) {
                return true;
            }
        }
        return false;
    }

    /** The file path of a picked content uri, or null when it has none. */
    public static String getPath(Context context, Uri uri) {
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }

    /** The size as text such as "1.5MB". */
    public static String getReadableFileSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size, 1);
    }

    public static Intent getViewIntent(Context context, File file) { return FileOpenUtils.getOpenFileIntent(context, file); }
}
