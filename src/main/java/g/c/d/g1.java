package g.c.d;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$88;

/**
 * Action that passes the captured result callback to ipcDisconnectBooleanCallback on the outer
 * instance of the captured owner, which decides how the disconnect is reported to it.
 */
public final class g1 implements Action0 {
    public final RongCoreClientImpl$88 a;
    public final IRongCoreCallback.ResultCallback b;

    public g1(RongCoreClientImpl$88 owner, IRongCoreCallback.ResultCallback callback) {
        this.a = owner;
        this.b = callback;
    }

    @Override
    public final void call() {
        RongCoreClientImpl$88 owner = this.a;
        IRongCoreCallback.ResultCallback callback = this.b;
        owner.this$0.ipcDisconnectBooleanCallback(callback);
    }
}
