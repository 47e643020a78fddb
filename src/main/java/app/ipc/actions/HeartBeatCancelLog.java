/*
 * Stateless action that writes one error log when cancelSDKHeartBeat finds no service; INSTANCE is
 * a shared copy, so callers need not allocate.
 */
package app.ipc.actions;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;

/** Logs when {@code cancelSDKHeartBeat} has no connected service. */
public final class HeartBeatCancelLog implements Action0 {

    public static final HeartBeatCancelLog INSTANCE = new HeartBeatCancelLog();

    public HeartBeatCancelLog() {
    }

    @Override
    public void call() {
        RLog.e(
                "RongCoreClientImpl",
                "cancelSDKHeartBeat provider.getService() is null");
    }
}
