package g.c.d;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ipc.IpcCallbackProxy;

/**
 * Action that fails a pending IPC operation with IPC_DISCONNECT. If the proxy still holds a
 * callback, the callback is told through onFail as an OperationCallback and then cleared, so
 * running the action again reports nothing.
 */
public final class b0 implements Action0 {
    public final IpcCallbackProxy a;

    public b0(IpcCallbackProxy proxy) {
        this.a = proxy;
    }

    @Override
    public final void call() {
        IpcCallbackProxy ipcCallbackProxy = this.a;
        Object callback = ipcCallbackProxy.callback;
        if (callback != null) {
            ((IRongCoreCallback.OperationCallback) callback).onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            ipcCallbackProxy.callback = null;
        }
    }
}
