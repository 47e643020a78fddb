package g.c.d;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;

/**
 * Shared stateless action that only logs the missing-service error for setting the group call
 * signal listener.
 */
public final class g_2 implements Action0 {
    public static final g_2 a = new g_2();

    @Override
    public final void call() {
        RLog.e("RongCoreClientImpl", "setGroupCallSignalListener(). provider.getService() is empty");
    }
}
