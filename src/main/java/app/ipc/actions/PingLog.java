/*
 * Stateless action that writes one error log when sendPing finds no service; INSTANCE is a shared
 * copy, since nothing is stored per object.
 */
package app.ipc.actions;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;

/** Logs when {@code sendPing} has no connected service. */
public final class PingLog implements Action0 {

    public static final PingLog INSTANCE = new PingLog();

    public PingLog() {
    }

    @Override
    public void call() {
        RLog.e(
                "RongCoreClientImpl",
                "sendPing provider.getService() is null");
    }
}
