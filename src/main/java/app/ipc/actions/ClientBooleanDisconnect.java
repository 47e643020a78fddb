/*
 * Action that passes the stored result callback to ipcDisconnectBooleanCallback on the client
 * reached through the enclosing task's this$0 field; it adds no logic of its own.
 */
package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$17;

/**
 * Reports the IPC disconnection through
 * {@link io.rong.imlib.RongCoreClientImpl#ipcDisconnectBooleanCallback} of the enclosing task's client.
 */
public final class ClientBooleanDisconnect implements Action0 {

    public final RongCoreClientImpl$17 enclosing;
    public final IRongCoreCallback.ResultCallback callback;

    public ClientBooleanDisconnect(RongCoreClientImpl$17 enclosing, IRongCoreCallback.ResultCallback callback) {
        this.enclosing = enclosing;
        this.callback = callback;
    }

    @Override
    public void call() {
        // The enclosing task serves only as a route to its client, and the callback is passed as
        // stored, with no null check.
        enclosing.this$0.ipcDisconnectBooleanCallback(callback);
    }
}
