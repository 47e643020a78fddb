/*
 * Action that submits a new RongCoreClientImpl$21 task built from the client to the shared work
 * executor, but only when the enabled flag is set; otherwise call does nothing.
 */
package app.ipc.actions;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.RongCoreClientImpl;
import io.rong.imlib.RongCoreClientImpl$21;
import io.rong.imlib.common.ExecutorFactory;

/** When enabled, runs the client's follow-up task on the work executor. */
public final class WorkExecutorStart implements Action0 {

    public final RongCoreClientImpl client;
    public final boolean enabled;

    public WorkExecutorStart(RongCoreClientImpl client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void call() {
        if (enabled) {
            // The task runs on the executor's thread rather than the caller's, and call returns
            // without waiting for it.
            ExecutorFactory.getInstance().getWorkExecutor().execute(new RongCoreClientImpl$21(client));
        }
    }
}
