package app.socket;

import io.reactivex.functions.Consumer;

/**
 * 描述：心跳消费
 */

public final class HeartbeatConsumer implements Consumer<Long> {
    public final SocketClient client;

    @Override
    public final void accept(Long tick) {
        SocketClient webSocketClient = this.client;
        // Each tick schedules a reconnect until retryLimit counts down to 0. Every attempt doubles
        // pingLimit, for example 5, then 10, then 20.
        if (webSocketClient.manager.retryLimit != 0) {
            SocketManager manager = webSocketClient.manager;
            manager.executor.execute(new ReconnectTask(manager));
            webSocketClient.manager.retryLimit--;
            webSocketClient.manager.pingLimit *= 2;
        }
    }

    public HeartbeatConsumer(SocketClient client) {
        super();
        this.client = client;
    }
}
