/*
 * Action that builds a RongCoreClientImpl$42$2 task from the enclosing task, the callback and the
 * message, and hands it to runOnUiThread on the enclosing task's client. Nothing is invoked on the
 * callback here; the posted task receives all three values.
 */
package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$42;
import io.rong.imlib.RongCoreClientImpl$42$2;
import io.rong.imlib.model.Message;

/**
 * Posts the message download result for the callback to the UI thread through
 * {@link io.rong.imlib.RongCoreClientImpl#runOnUiThread}.
 */
public final class DownloadMessageUiTask implements Action0 {

    public final RongCoreClientImpl$42 enclosing;
    public final IRongCoreCallback.IDownloadMediaMessageCallback callback;
    public final Message message;

    public DownloadMessageUiTask(
            RongCoreClientImpl$42 enclosing, IRongCoreCallback.IDownloadMediaMessageCallback callback, Message message) {
        this.enclosing = enclosing;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void call() {
        // A new task object is created on every call.
        enclosing.this$0.runOnUiThread(
                new RongCoreClientImpl$42$2(enclosing, callback, message));
    }
}
