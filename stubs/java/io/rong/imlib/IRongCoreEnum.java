// Stand-in for the RongCloud IM SDK's core enums.
package io.rong.imlib;

public class IRongCoreEnum {

    public enum CoreErrorCode {
        UNKNOWN(-1),
        IPC_DISCONNECT(-2),
        PARAMETER_ERROR(33003);

        private final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum UltraGroupChannelType {
        ULTRA_GROUP_CHANNEL_TYPE_PUBLIC,
        ULTRA_GROUP_CHANNEL_TYPE_PRIVATE
    }
}
