package g.c.d;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.RongCoreClientImpl$51;
import io.rong.imlib.ipc.IpcCallbackProxy;

/**
 * Action that hands the captured IPC callback proxy to ipccallbackFail on the outer instance of
 * the captured owner, where the failure handling is decided.
 */
public final class e0 implements Action0 {
    public final RongCoreClientImpl$51 a;
    public final IpcCallbackProxy b;

    public e0(RongCoreClientImpl$51 owner, IpcCallbackProxy proxy) {
        this.a = owner;
        this.b = proxy;
    }

    @Override
    public final void call() {
        RongCoreClientImpl$51 owner = this.a;
        IpcCallbackProxy proxy = this.b;
        owner.this$0.ipccallbackFail(proxy);
    }
}
