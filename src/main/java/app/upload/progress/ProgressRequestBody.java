/*
 * Wraps another RequestBody so its upload can report progress. Length and type come from the
 * delegate. writeTo routes the delegate's bytes through a ProgressSink that adds them to the
 * shared ProgressInfo. Progress events are enabled only when the delegate's length could be read.
 */
package app.upload.progress;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * 进度监听的RequestBody 代理对象
 */

public class ProgressRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final ProgressInfo info;
    public final ProgressListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean succeeded;

    public ProgressRequestBody(RequestBody delegate, ProgressInfo info, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
        this.info = info;
    }

    /**
     * Returns -1 when the delegate throws, which OkHttp treats as an unknown length. It also
     * records the outcome in succeeded and posts a ProgressNotifier to the main thread.
     */
    @Override public long contentLength() throws IOException {
        try {
            long contentLength = delegate.contentLength();
            succeeded = true;
            return contentLength;
        } catch (IOException e) {
            e.printStackTrace();
            succeeded = false;
            handler.post(new ProgressNotifier(this));
        }
        return -1;
    }

    @Override public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // 更新 succeeded 状态
        contentLength();
        ProgressInfo progressInfo = null;
        if(info!=null) {
            progressInfo = info;
        }
        // The same ProgressInfo is passed on every call, so if OkHttp writes the body twice
        // bytesWritten keeps growing from the earlier total. A null info would fail on the first
        // write.
        ProgressSink progressSink = new ProgressSink(sink , progressInfo , listener,succeeded);
        // The buffer keeps bytes until flushed, so the flush after delegate.writeTo is what pushes
        // the last chunk through ProgressSink to the real sink.
        BufferedSink bufferedSink = Okio.buffer(progressSink);
        delegate.writeTo(bufferedSink);
        //务必调用flush
        bufferedSink.flush();
    }

}
