/*
 * Stand-in for the WildfireChat IM client SDK: the outcome of a media upload, the file's URL or an
 * error code, and its progress.
 */
package cn.wildfirechat.remote;

public interface UploadMediaCallback {
    void onSuccess(String result);

    void onProgress(long uploaded, long total);

    void onFail(int errorCode);
}
