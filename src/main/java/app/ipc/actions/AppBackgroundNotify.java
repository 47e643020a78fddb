/*
 * Runnable that pushes the inverse of the client's static foreground flag to the handler, catching
 * and logging any exception so none escapes run.
 */
package app.ipc.actions;

import io.rong.common.rlog.RLog;
import io.rong.imlib.IHandler;
import io.rong.imlib.RongCoreClientImpl;

/**
 * Forwards the current app background flag to the handler.
 */
public final class AppBackgroundNotify implements Runnable {

    public final IHandler handler;

    public AppBackgroundNotify(IHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // A foreground value of true is sent as false.
            handler.notifyAppBackgroundChanged(!RongCoreClientImpl.isInForeground);
        } catch (Exception e) {
            RLog.e("RongCoreClientImpl", "onAppBackgroundChanged", e);
        }
    }
}
