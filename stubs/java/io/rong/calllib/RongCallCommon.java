// Stand-in for the RongCloud call library (no calls are placed here): the reasons a call ended.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallDisconnectedReason {
        CANCEL(0),
        REJECT(1),
        HANGUP(2),
        BUSY_LINE(3),
        NO_RESPONSE(4),
        NETWORK_ERROR(5);

        private final int value;

        CallDisconnectedReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
