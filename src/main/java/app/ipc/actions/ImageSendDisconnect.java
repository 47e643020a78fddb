/*
 * Action that always writes an error log for an image send made while IPC is not running, then
 * fails the callback with IPC_DISCONNECT and passes the stored message back with the error.
 */
package app.ipc.actions;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;

/** Logs and fails an image send when the IPC process is not running. */
public final class ImageSendDisconnect implements Action0 {

    public final IRongCoreCallback.SendImageMessageWithUploadListenerCallback callback;
    public final Message message;

    public ImageSendDisconnect(IRongCoreCallback.SendImageMessageWithUploadListenerCallback callback, Message message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void call() {
        RLog.e("RongCoreClientImpl", "sendImageMessage IPC Process not yet running\uff01");
        // With a null callback, only the log is written and no error is reported.
        if (callback != null) {
            callback.onError(message, IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        }
    }
}
