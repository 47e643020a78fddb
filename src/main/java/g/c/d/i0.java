package g.c.d;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.RongCoreClientImpl$58;
import io.rong.imlib.RongCoreClientImpl$58$2;
import io.rong.imlib.ipc.IpcCallbackProxy;
import io.rong.imlib.model.Message;

/**
 * Action that builds a RongCoreClientImpl$58$2 from the captured owner, IPC callback proxy and
 * message, and passes it to runOnUiThread on the owner's outer instance. call() itself reports
 * nothing; all three values travel with the created object.
 */
public final class i0 implements Action0 {
    public final RongCoreClientImpl$58 a;
    public final IpcCallbackProxy b;
    public final Message c;

    public i0(RongCoreClientImpl$58 owner, IpcCallbackProxy proxy, Message message) {
        this.a = owner;
        this.b = proxy;
        this.c = message;
    }

    @Override
    public final void call() {
        RongCoreClientImpl$58 owner = this.a;
        IpcCallbackProxy proxy = this.b;
        Message message = this.c;
        owner.this$0.runOnUiThread(new RongCoreClientImpl$58$2(owner, proxy, message));
    }
}
