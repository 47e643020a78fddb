/*
 * Action that fails the stored result callback through onFail with PARAMETER_ERROR rather than a
 * disconnect code.
 */
package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/**
 * Fails a result callback with
 * {@link io.rong.imlib.IRongCoreEnum.CoreErrorCode#PARAMETER_ERROR}.
 */
public final class ResultParameterError implements Action0 {

    public final IRongCoreCallback.ResultCallback callback;

    public ResultParameterError(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call() {
        // There is no null check here, so the callback must be non-null when call runs.
        callback.onFail(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
    }
}
