/*
 * Action that fails the proxy's stored callback with IPC_DISCONNECT through onFail, cast to
 * OperationCallback, and then sets the proxy field to null.
 */
package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ipc.IpcCallbackProxy;

/** Fails the proxied operation callback with {@code IPC_DISCONNECT} and clears it. */
public final class ProxyOperationFailD implements Action0 {

    public final IpcCallbackProxy proxy;

    public ProxyOperationFailD(IpcCallbackProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void call() {
        if (proxy.callback != null) {
            ((IRongCoreCallback.OperationCallback) proxy.callback).onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            // After the clear, a repeat call sees null and does nothing, so the failure is
            // reported only once.
            proxy.callback = null;
        }
    }
}
