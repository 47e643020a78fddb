// Stand-in for the RongCloud IM SDK's native client: decodes raw message bodies into message
// contents (text messages only; other object names give null).
package io.rong.imlib;

import io.rong.common.rlog.RLog;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class NativeClient {

    public interface OperationCallback {
        void onSuccess();

        void onError(int status);
    }

    public MessageContent renderMessageContent(String objectName, byte[] content, Message message) {
        if (TextMessage.OBJECT_NAME.equals(objectName)) {
            return new TextMessage(content);
        }
        RLog.e("NativeClient", "renderMessageContent: unknown object name " + objectName
                + " for message " + message.getMessageId());
        return null;
    }
}
