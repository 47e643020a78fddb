/*
 * Action that passes the stored operation callback to ipcDisconnectCallback on the client reached
 * through the RongCoreClientImpl$19 task's this$0 field, unlike the boolean variants, which use
 * ipcDisconnectBooleanCallback.
 */
package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$19;

/**
 * Reports the IPC disconnection through
 * {@link io.rong.imlib.RongCoreClientImpl#ipcDisconnectCallback} of the enclosing task's client.
 */
public final class ClientOperationDisconnect implements Action0 {

    public final RongCoreClientImpl$19 enclosing;
    public final IRongCoreCallback.OperationCallback callback;

    public ClientOperationDisconnect(RongCoreClientImpl$19 enclosing, IRongCoreCallback.OperationCallback callback) {
        this.enclosing = enclosing;
        this.callback = callback;
    }

    @Override
    public void call() {
        // The callback is forwarded exactly as stored, with no null check.
        enclosing.this$0.ipcDisconnectCallback(callback);
    }
}
