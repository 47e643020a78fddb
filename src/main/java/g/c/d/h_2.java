package g.c.d;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/**
 * Action that reports IPC_DISCONNECT through onError when the callback is non-null, then logs that
 * the service was missing while getting the push content show status. The log line is written
 * either way.
 */
public final class h_2 implements Action0 {
    public final IRongCoreCallback.ResultCallback a;

    public h_2(IRongCoreCallback.ResultCallback callback) {
        this.a = callback;
    }

    @Override
    public final void call() {
        if (this.a != null) {
            this.a.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        }
        RLog.e("RongCoreClientImpl", "getPushContentShowStatus: provider.getService() is null.");
    }
}
