/*
 * Stand-in for the WildfireChat IM client SDK: one message of a conversation. ChatManager fills
 * messageId, sender, direction and serverTime when it stores a message.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.Conversation;

public class Message implements Parcelable {
    public long messageId;
    public Conversation conversation;
    public String sender;
    public MessageContent content;
    public MessageDirection direction;
    public long serverTime;

    public Message() {
    }

    public String digest() {
        return content.digest(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.messageId);
        dest.writeParcelable(this.conversation, flags);
        dest.writeString(this.sender);
        // The content's class name goes first, so the reading side uses that class's CREATOR.
        dest.writeParcelable(this.content, flags);
        dest.writeInt(this.direction == null ? -1 : this.direction.value());
        dest.writeLong(this.serverTime);
    }

    protected Message(Parcel in) {
        this.messageId = in.readLong();
        this.conversation = in.readParcelable(Conversation.class.getClassLoader());
        this.sender = in.readString();
        this.content = in.readParcelable(MessageContent.class.getClassLoader());
        int direction = in.readInt();
        this.direction = direction == -1 ? null : MessageDirection.direction(direction);
        this.serverTime = in.readLong();
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
