package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClientImpl$7;

/** Informs the connection status listener that the link timed out (status TIMEOUT). */
public final class StatusTimeoutNotify implements Action0 {

    public final RongCoreClientImpl$7 enclosing;

    public StatusTimeoutNotify(RongCoreClientImpl$7 enclosing) {
        this.enclosing = enclosing;
    }

    @Override
    public void call() {
        // mStatusListener is read at call time and must not be null. This reports TIMEOUT, not an
        // error code.
        enclosing.this$0.mStatusListener.onConnectionStatusChange(
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TIMEOUT);
    }
}
