/*
 * Action run when a read receipt request finds no service: it writes a debug-level log rather than
 * an error, then passes the callback to ipcDisconnectCallback on the RongCoreClientImpl$60
 * object's client.
 */
package app.ipc.actions;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$60;

/**
 * Logs a debug message and invokes {@code RongCoreClientImpl#ipcDisconnectCallback} of the enclosing
 * callback's client.
 */
public final class SendReadReceiptDisconnect implements Action0 {

    public final RongCoreClientImpl$60 enclosing;
    public final IRongCoreCallback.OperationCallback callback;

    public SendReadReceiptDisconnect(RongCoreClientImpl$60 enclosing, IRongCoreCallback.OperationCallback callback) {
        this.enclosing = enclosing;
        this.callback = callback;
    }

    @Override
    public void call() {
        RLog.d("RongCoreClientImpl", "sendReadReceiptRequest provider.getService() is null");
        // Logging comes first, so the note is written even if this step throws.
        enclosing.this$0.ipcDisconnectCallback(callback);
    }
}
