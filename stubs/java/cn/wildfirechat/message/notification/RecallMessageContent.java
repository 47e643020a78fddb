/*
 * Stand-in for the WildfireChat IM client SDK: the notice left in place of a recalled message. It
 * carries nothing beyond the base content fields.
 */
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.MessagePayload;

public class RecallMessageContent extends NotificationMessageContent {

    protected RecallMessageContent(Parcel in) {
        super(in);
    }

    @Override
    public MessagePayload encode() {
        return new MessagePayload();
    }

    @Override
    public void decode(MessagePayload payload) {
    }

    @Override
    public String formatNotification(Message message) {
        return "消息已撤回";
    }

    public static final Creator<RecallMessageContent> CREATOR = new Creator<RecallMessageContent>() {
        @Override
        public RecallMessageContent createFromParcel(Parcel source) {
            return new RecallMessageContent(source);
        }

        @Override
        public RecallMessageContent[] newArray(int size) {
            return new RecallMessageContent[size];
        }
    };
}
