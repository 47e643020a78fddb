/*
 * Static helpers that give IDownloadMediaFileCallback implementations a body for the overloads
 * taking a file type: each one drops that string and calls the simpler overload on the same
 * callback object, and most pass the remaining arguments on unchanged.
 */
package app.ipc.actions;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/**
 * Default bodies for
 * {@link IRongCoreCallback.IDownloadMediaFileCallback}: each forwards to the overload without the
 * leading string argument.
 */
public final class DownloadFileCallbackDefaults {

    private DownloadFileCallbackDefaults() {
    }

    public static void $default$onError(
            IRongCoreCallback.IDownloadMediaFileCallback self, String fileType, IRongCoreEnum.CoreErrorCode errorCode) {
        self.onError(errorCode);
    }

    /**
     * The filePath is dropped as well, so the result path never reaches onSuccess().
     */
    public static void $default$onSuccess(IRongCoreCallback.IDownloadMediaFileCallback self, String fileType, String filePath) {
        self.onSuccess();
    }

    public static void $default$onProgress(IRongCoreCallback.IDownloadMediaFileCallback self, String fileType, int progress) {
        self.onProgress(progress);
    }

    public static void $default$onCanceled(IRongCoreCallback.IDownloadMediaFileCallback self, String fileType) {
        self.onCanceled();
    }

    /**
     * Here filePath is kept and passed on; only fileType is dropped.
     */
    public static void $default$onFileNameChanged(IRongCoreCallback.IDownloadMediaFileCallback self, final String fileType, final String filePath) {
        self.onFileNameChanged(filePath);
    }
}
