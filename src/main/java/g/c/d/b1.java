package g.c.d;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/**
 * Action that reports IPC_DISCONNECT through onFail of the captured result callback. A null
 * callback is skipped, and since nothing is cleared, each run reports again.
 */
public final class b1 implements Action0 {
    public final IRongCoreCallback.ResultCallback a;

    public b1(IRongCoreCallback.ResultCallback callback) {
        this.a = callback;
    }

    @Override
    public final void call() {
        IRongCoreCallback.ResultCallback resultCallback = this.a;
        if (resultCallback != null) {
            resultCallback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        }
    }
}
