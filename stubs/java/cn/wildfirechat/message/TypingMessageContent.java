/*
 * Stand-in for the WildfireChat IM client SDK: "the other side is typing" signal. It is never
 * stored (Transparent); the typing kind travels as its number in payload.content.
 */
package cn.wildfirechat.message;

import android.os.Parcel;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 90, flag = PersistFlag.Transparent)
public class TypingMessageContent extends MessageContent {
    private int typingType;

    public TypingMessageContent(int typingType) {
        this.typingType = typingType;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        payload.content = String.valueOf(typingType);
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        if (payload.content != null) {
            typingType = Integer.parseInt(payload.content);
        }
    }

    @Override
    public String digest(Message message) {
        return "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.typingType);
    }

    protected TypingMessageContent(Parcel in) {
        super(in);
        this.typingType = in.readInt();
    }

    public static final Creator<TypingMessageContent> CREATOR = new Creator<TypingMessageContent>() {
        @Override
        public TypingMessageContent createFromParcel(Parcel source) {
            return new TypingMessageContent(source);
        }

        @Override
        public TypingMessageContent[] newArray(int size) {
            return new TypingMessageContent[size];
        }
    };
}
