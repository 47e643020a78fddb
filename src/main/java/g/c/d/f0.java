package g.c.d;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.RongCoreClientImpl$52;
import io.rong.imlib.ipc.IpcCallbackProxy;

/**
 * Action that hands the captured IPC callback proxy to ipccallbackDisconnect on the outer instance
 * of the captured owner, which decides how the disconnect is reported.
 */
public final class f0 implements Action0 {
    public final RongCoreClientImpl$52 a;
    public final IpcCallbackProxy b;

    public f0(RongCoreClientImpl$52 owner, IpcCallbackProxy proxy) {
        this.a = owner;
        this.b = proxy;
    }

    @Override
    public final void call() {
        RongCoreClientImpl$52 owner = this.a;
        IpcCallbackProxy proxy = this.b;
        owner.this$0.ipccallbackDisconnect(proxy);
    }
}
