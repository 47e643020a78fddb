/*
 * Counts bytes as they pass to the underlying sink and posts throttled upload progress on the
 * LiveEventBus channel uploadProgress from the main thread. Each write adds its byte count to the
 * shared ProgressInfo and queues a main-thread check. That check sends the ProgressInfo at most
 * once every 50 ms, and only when notifyProgress is set.
 */
package app.upload.progress;

import android.os.Handler;
import android.os.Looper;

import app.http.interceptor.RequestTimestamp;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * 监听进度的sink
 */

public class ProgressSink extends ForwardingSink {

    public ProgressInfo info;
    public ProgressListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean notifyProgress;

    public ProgressSink(Sink delegate, ProgressInfo info, ProgressListener listener, boolean notifyProgress) {
        super(delegate);
        this.info = info;
        this.listener = listener;
        this.notifyProgress = notifyProgress;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Bytes are forwarded before being counted, so a write that throws does not add to
        // bytesWritten.
        super.write(source, byteCount);
        info.bytesWritten += byteCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (notifyProgress) {
                    // With notifyProgress set, the listener must be a RequestTimestamp or this
                    // cast throws on the main thread.
                    RequestTimestamp timestamp = (RequestTimestamp) listener;
                    // 距上次调用超过50ms才发送进度
                    if (System.currentTimeMillis() - timestamp.timestamp > 50L) {
                        // The event carries the shared ProgressInfo itself, so its count is the
                        // total at the moment it is read, not at this write. For example, if the
                        // last post was at 1000 ms, a check at 1030 is dropped and one at 1055
                        // posts.
                        LiveEventBus.get("uploadProgress").post(info);
                        // The stamp moves only when progress is posted, so the 50 ms gap is
                        // measured from the previous post.
                        timestamp.timestamp = System.currentTimeMillis();
                    }
                }
            }
        });
    }
}
