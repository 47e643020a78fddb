// Stand-in for the RongCloud IM SDK's core listeners.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class IRongCoreListener {

    public interface OnReceiveMessageListener {
        /** left: how many received messages are still to be delivered after this one. */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED,
            UNCONNECTED,
            TIMEOUT
        }

        void onConnectionStatusChange(ConnectionStatus status);
    }
}
