package cn.brimetec.chat.kit.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * The chat kit's downloads (pictures and files of messages). They go through the app's
 * DownloadManager; SimpleOnDownloadListener hands the outcome on to the main thread.
 */
public class DownloadManager {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** Told about one download on the download's own thread. */
    public interface OnDownloadListener extends com.garrario.module_base.util.bussiness.DownloadManager.OnDownloadListener {
    }

    /**
     * A listener whose onUiSuccess, onUiProgress and onUiFail run on the main thread.
     */
    public static abstract class SimpleOnDownloadListener implements OnDownloadListener {

        @Override
        public final void onSuccess(File file) {
            MAIN_HANDLER.post(() -> onUiSuccess(file));
        }

        @Override
        public final void onProgress(int progress) {
            MAIN_HANDLER.post(() -> onUiProgress(progress));
        }

        @Override
        public final void onFail() {
            MAIN_HANDLER.post(this::onUiFail);
        }

        public abstract void onUiSuccess(File file);

        public void onUiProgress(int progress) {
        }

        public void onUiFail() {
        }
    }

    /** Downloads url into saveDir/name; a failed download leaves no file. */
    public static void download(String url, String saveDir, String name, OnDownloadListener listener) {
        com.garrario.module_base.util.bussiness.DownloadManager.download(url, saveDir, name, listener);
    }

    /** The MD5 of the text as 32 lower-case hex digits, used as a file name for a URL. */
    public static String md5(String text) {
        return com.garrario.module_base.util.bussiness.DownloadManager.md5(text);
    }
}
