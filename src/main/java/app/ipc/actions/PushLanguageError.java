/*
 * Action for a push-language request made without a service: it reports IPC_DISCONNECT through
 * onError first and then writes an error log.
 */
package app.ipc.actions;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/** Reports {@code IPC_DISCONNECT} through {@code onError} and logs the missing push language service. */
public final class PushLanguageError implements Action0 {

    public final IRongCoreCallback.ResultCallback callback;

    public PushLanguageError(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call() {
        // The callback is called with no null check, so it must be non-null; if this call throws,
        // the log below is not reached.
        callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        RLog.e(
                "RongCoreClientImpl",
                "getIRongCoreEnum.PushLanguage : provider.getService() is null.");
    }
}
