// Stand-in for the RongCloud IM SDK's client facade: connection and current user, served by the
// in-memory RongCoreClientImpl (no network).
package io.rong.imlib;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode {
        UNKNOWN(-1),
        IPC_DISCONNECT(-2),
        PARAMETER_ERROR(33003);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        /** The constant with this code; UNKNOWN for any other code. */
        public static ErrorCode valueOf(int code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Connects locally: there is no token server, so the token itself is the user id. An empty
     * token fails with PARAMETER_ERROR.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            if (callback != null) {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        RongCoreClientImpl.getInstance().connect(token);
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    /** The connected user's id, or null before connect. */
    public String getCurrentUserId() {
        return RongCoreClientImpl.getInstance().getCurrentUserId();
    }
}
