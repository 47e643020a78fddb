package app.main.base.util.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

import app.main.base.util.cache.FileOpenUtils;

/**
 * Paths of picked documents and intents that open a local file.
 */
public final class FileUriUtils {

    private FileUriUtils() {
    }

    /**
     * The file path behind a content or file uri, or null when the uri gives no file.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        File file = uri == null ? null : UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * A view intent for the file, typed by its extension.
     */
    public static Intent createOpenIntent(Context context, File file) {
        return FileOpenUtils.getOpenFileIntent(context, file);
    }
}
