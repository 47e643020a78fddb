/*
 * Action that builds a RongCoreClientImpl$38$2 task from the enclosing task, the callback proxy
 * and the message, and hands it to runOnUiThread on the enclosing task's client.
 */
package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.RongCoreClientImpl$38;
import io.rong.imlib.RongCoreClientImpl$38$2;
import io.rong.imlib.ipc.IpcCallbackProxy;
import io.rong.imlib.model.Message;

/** Posts the message result for the proxied callback to the UI thread. */
public final class RunOnUiMessage implements Action0 {

    public final RongCoreClientImpl$38 enclosing;
    public final IpcCallbackProxy proxy;
    public final Message message;

    public RunOnUiMessage(RongCoreClientImpl$38 enclosing, IpcCallbackProxy proxy, Message message) {
        this.enclosing = enclosing;
        this.proxy = proxy;
        this.message = message;
    }

    @Override
    public void call() {
        // The proxy itself is handed on, not its current callback value, and a new task is built
        // on every call.
        enclosing.this$0.runOnUiThread(new RongCoreClientImpl$38$2(enclosing, proxy, message));
    }
}
