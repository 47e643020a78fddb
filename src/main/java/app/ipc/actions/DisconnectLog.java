/*
 * Stateless action that only writes an IPC_DISCONNECT error log; the shared INSTANCE can be reused
 * instead of constructing new objects.
 */
package app.ipc.actions;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;

/** Logs {@code IPC_DISCONNECT} as an error. */
public final class DisconnectLog implements Action0 {

    public static final DisconnectLog INSTANCE = new DisconnectLog();

    public DisconnectLog() {
    }

    @Override
    public void call() {
        RLog.e("RongCoreClientImpl", "IPC_DISCONNECT");
    }
}
