/*
 * On each 10-second tick from startHeartbeat, builds a 16-byte heartbeat packet and queues sending
 * on the manager's single-thread executor. If the socket is not open, the packet is dropped.
 */
package app.socket;

import app.attrs.AppUtils;

import io.reactivex.functions.Consumer;

public final class HeartbeatConsumer2 implements Consumer {
    public final SocketManager manager;

    public HeartbeatConsumer2(SocketManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object it) {
        SocketManager manager = this.manager;
        // 16 字节心跳包
        byte[] b = new byte[16];
        // Header fields follow SocketClient's layout: packet length 16, header length 16, version
        // 1, operation 2, sequence 1.
        AppUtils.writeInt(b, 0, 16);
        AppUtils.writeShort(b, 4, (short)16);
        AppUtils.writeShort(b, 6, (short)1);
        AppUtils.writeInt(b, 8, 2);
        AppUtils.writeInt(b, 12, 1);
        manager.executor.execute(() -> {
            manager.send(b);
        });
    }
}
