/*
 * Same action as ClientBooleanDisconnect, but bound to a RongCoreClientImpl$35 task: call hands
 * the stored callback to ipcDisconnectBooleanCallback on that task's this$0 client.
 */
package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$35;

/**
 * Variant of {@link ClientBooleanDisconnect} for another enclosing task.
 */
public final class ClientBooleanDisconnectE implements Action0 {

    public final RongCoreClientImpl$35 enclosing;
    public final IRongCoreCallback.ResultCallback callback;

    public ClientBooleanDisconnectE(RongCoreClientImpl$35 enclosing, IRongCoreCallback.ResultCallback callback) {
        this.enclosing = enclosing;
        this.callback = callback;
    }

    @Override
    public void call() {
        // No null check happens here; the callback goes on exactly as stored.
        enclosing.this$0.ipcDisconnectBooleanCallback(callback);
    }
}
