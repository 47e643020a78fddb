/*
 * Action that reports IPC_DISCONNECT to the stored result callback through onFail; it writes no
 * log.
 */
package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/**
 * Fails a result callback with {@code IPC_DISCONNECT}.
 */
public final class ResultDisconnectFailC implements Action0 {

    public final IRongCoreCallback.ResultCallback callback;

    public ResultDisconnectFailC(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call() {
        // There is no null check, so the callback must be non-null when call runs.
        callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
    }
}
