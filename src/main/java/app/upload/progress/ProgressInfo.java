/*
 * Running count of uploaded bytes, added to by ProgressSink on the upload thread and read on the
 * main thread.
 */
package app.upload.progress;

public class ProgressInfo {
    /**
     * 已经写入多少
     */
    public long bytesWritten;
}
