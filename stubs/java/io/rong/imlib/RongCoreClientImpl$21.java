// Stand-in for the RongCloud IM SDK: RongCoreClientImpl's follow-up task on the work executor,
// which reports the client's current connection status to its status listener.
package io.rong.imlib;

public class RongCoreClientImpl$21 implements Runnable {

    public final RongCoreClientImpl this$0;

    public RongCoreClientImpl$21(RongCoreClientImpl client) {
        this.this$0 = client;
    }

    @Override
    public void run() {
        IRongCoreListener.ConnectionStatusListener listener = this$0.mStatusListener;
        if (listener != null) {
            listener.onConnectionStatusChange(this$0.getConnectionStatus());
        }
    }
}
