package g.c.d;

import io.rong.common.rlog.RLog;
import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;

/**
 * Publish acknowledgement listener for setting a conversation notification level. Status 0 calls
 * onSuccess; any other status is logged and then passed to onError. The key and value are unused.
 */
public final class d_2 implements NativeObject.PublishAckListener {
    public final NativeClient.OperationCallback a;

    public d_2(NativeClient.OperationCallback callback) {
        this.a = callback;
    }

    @Override
    public final void operationComplete(int code, String key, long value) {
        if (code == 0) {
            this.a.onSuccess();
            return;
        }
        RLog.d("NativeClient", "setConversationNotificationLevel operationComplete: status = " + code);
        this.a.onError(code);
    }
}
