package g.c.d;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.GroupCallListener;
import io.rong.imlib.IRongCoreEnum;

/**
 * Action that reports IPC_DISCONNECT through onError of the captured group call signal callback. A
 * null callback makes the action a no-op, and nothing is cleared between runs.
 */
public final class f_2 implements Action0 {
    public final GroupCallListener.GroupCallSignalCallBack a;

    public f_2(GroupCallListener.GroupCallSignalCallBack callback) {
        this.a = callback;
    }

    @Override
    public final void call() {
        GroupCallListener.GroupCallSignalCallBack groupCallSignalCallBack = this.a;
        if (groupCallSignalCallBack != null) {
            groupCallSignalCallBack.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
        }
    }
}
