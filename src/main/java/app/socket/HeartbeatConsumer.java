/*
 * Reacts to each heartbeat tick while retries remain, that is while retryLimit is non-zero. It
 * queues a ReconnectTask on the manager's executor, spends one retry and doubles pingLimit. For
 * example, starting from retryLimit 3 and pingLimit 10, three ticks queue three reconnects and
 * leave pingLimit at 80; later ticks do nothing.
 */
package app.socket;

import io.reactivex.functions.Consumer;

/**
 * 描述：心跳消费
 */

public final class HeartbeatConsumer implements Consumer<Long> {
    public final SocketClient client;

    @Override
    public final void accept(Long tick) {
        if (client.manager.retryLimit != 0) {
            SocketManager manager = client.manager;
            manager.executor.execute(new ReconnectTask(manager));
            client.manager.retryLimit--;
            client.manager.pingLimit *= 2;
        }
    }

    public HeartbeatConsumer(SocketClient client) {
        super();
        this.client = client;
    }
}
