package g.c.d;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/**
 * Action that reports IPC_DISCONNECT through onFail of the captured result callback without
 * checking for null, so the callback must be set.
 */
public final class h1 implements Action0 {
    public final IRongCoreCallback.ResultCallback a;

    public h1(IRongCoreCallback.ResultCallback callback) {
        this.a = callback;
    }

    @Override
    public final void call() {
        this.a.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
    }
}
