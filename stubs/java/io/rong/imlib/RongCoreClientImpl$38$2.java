// Stand-in for the RongCloud IM SDK: RongCoreClientImpl's UI-thread task that hands a message to
// the proxied result callback, once (the proxy is cleared).
package io.rong.imlib;

import io.rong.imlib.ipc.IpcCallbackProxy;
import io.rong.imlib.model.Message;

public class RongCoreClientImpl$38$2 implements Runnable {

    public final RongCoreClientImpl$38 this$1;
    private final IpcCallbackProxy proxy;
    private final Message message;

    public RongCoreClientImpl$38$2(RongCoreClientImpl$38 enclosing, IpcCallbackProxy proxy, Message message) {
        this.this$1 = enclosing;
        this.proxy = proxy;
        this.message = message;
    }

    @Override
    public void run() {
        Object callback = proxy.callback;
        if (callback != null) {
            proxy.callback = null;
            ((IRongCoreCallback.ResultCallback<Message>) callback).onSuccess(message);
        }
    }
}
