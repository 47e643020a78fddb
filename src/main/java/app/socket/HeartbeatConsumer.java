package app.socket;

import io.reactivex.functions.Consumer;

/**
 * 描述：心跳消费
 */

public final class HeartbeatConsumer implements Consumer<Long> {
    public final WebSocketClient client;

    @Override
    public final void accept(Long tick) {
        WebSocketClient webSocketClient = this.client;
        // Each tick schedules a reconnect until retryLimit counts down to 0. Every attempt doubles
        // pingLimit, for example 5, then 10, then 20.
        if (webSocketClient.manager.retryLimit != 0) {
            SocketManager manager = webSocketClient.manager;
            manager.executor.execute(new ReconnectTask(manager));
            webSocketClient.manager.retryLimit--;
            webSocketClient.manager.pingLimit *= 2;
        }
    }

    public HeartbeatConsumer(WebSocketClient client) {
        super();
        this.client = client;
    }
}
