package g.c.d;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/**
 * Action that logs that the IPC process is not running for a recall, then reports IPC_DISCONNECT
 * through onError. The log line is written even when the callback is null.
 */
public final class g0 implements Action0 {
    public final IRongCoreCallback.ResultCallback a;

    public g0(IRongCoreCallback.ResultCallback callback) {
        this.a = callback;
    }

    @Override
    public final void call() {
        RLog.e("RongCoreClientImpl", "recallMessage .IPC process is not yet running。");
        if (this.a != null) {
            this.a.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        }
    }
}
