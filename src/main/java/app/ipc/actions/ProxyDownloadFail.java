/*
 * Action that fails the proxy's current callback with IPC_DISCONNECT, cast to
 * IDownloadMediaFileCallback, and then clears the proxy field.
 */
package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ipc.IpcCallbackProxy;

/**
 * Fails the proxied media file download callback with {@code IPC_DISCONNECT} and clears it.
 */
public final class ProxyDownloadFail implements Action0 {

    public final IpcCallbackProxy proxy;

    public ProxyDownloadFail(IpcCallbackProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void call() {
        if (proxy.callback != null) {
            ((IRongCoreCallback.IDownloadMediaFileCallback) proxy.callback).onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            // Once the field is cleared, a second call finds null and reports nothing, so this
            // action fails each stored callback at most once.
            proxy.callback = null;
        }
    }
}
