/*
 * Stand-in for the WildfireChat IM client SDK: base of every message content. A subclass carries a
 * @ContentTag, turns its fields into a MessagePayload (encode/decode), gives the one-line text shown
 * for it (digest) and parcels its own fields after this class's.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

public abstract class MessageContent implements Parcelable {
    public String extra;

    public MessageContent() {
    }

    protected MessageContent(Parcel in) {
        this.extra = in.readString();
    }

    public abstract MessagePayload encode();

    public abstract void decode(MessagePayload payload);

    public abstract String digest(Message message);

    /**
     * The type number of the class's @ContentTag, 0 for a class without one.
     */
    public int getType() {
        ContentTag tag = getClass().getAnnotation(ContentTag.class);
        return tag == null ? 0 : tag.type();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.extra);
    }
}
