/*
 * Action that fails a result callback with IPC_DISCONNECT through onFail, unlike
 * BatchTransferFail, which reports through onError.
 */
package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/** Fails a possibly null result callback with {@code IPC_DISCONNECT}. */
public final class NullableResultDisconnect implements Action0 {

    public final IRongCoreCallback.ResultCallback callback;

    public NullableResultDisconnect(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call() {
        // A null callback makes call a no-op: nothing is logged or reported.
        if (callback != null) {
            callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        }
    }
}
