// Stand-in for the RongCloud IM SDK: RongCoreClientImpl's UI-thread task that hands a downloaded
// media message to its callback.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongCoreClientImpl$42$2 implements Runnable {

    public final RongCoreClientImpl$42 this$1;
    private final IRongCoreCallback.IDownloadMediaMessageCallback callback;
    private final Message message;

    public RongCoreClientImpl$42$2(RongCoreClientImpl$42 enclosing,
            IRongCoreCallback.IDownloadMediaMessageCallback callback, Message message) {
        this.this$1 = enclosing;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onSuccess(message);
        }
    }
}
