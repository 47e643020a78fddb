/*
 * Action run when a batch transfer finds no connected service: it always writes the error log
 * first, then reports IPC_DISCONNECT through onError if a callback was given.
 */
package app.ipc.actions;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/**
 * Logs and reports {@code IPC_DISCONNECT} when {@code batchTransfer} has no connected service.
 */
public final class BatchTransferFail implements Action0 {

    public final IRongCoreCallback.ResultCallback callback;

    public BatchTransferFail(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call() {
        RLog.e("RongCoreClientImpl", "batchTransfer provider.getService() is null");
        // A null callback is allowed; in that case only the log is written.
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        }
    }
}
