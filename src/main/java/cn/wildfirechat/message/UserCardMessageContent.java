/*
 * Carries a user card (uid, name, portrait) as message content of type 1001, stored and counted as
 * its ContentTag declares. encode stores the three fields as a JSON string in
 * MessagePayload.content, and decode reads them back by the same keys. The Parcel path writes and
 * reads the superclass state first, then the three strings in one order.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 1001,
        flag = PersistFlag.Persist_And_Count)
public class UserCardMessageContent extends MessageContent {
    public String uid;
    public String name;
    public String portrait;

    public UserCardMessageContent() {
    }

    public UserCardMessageContent(String uid, String name, String portrait) {
        this.uid = uid;
        this.name = name;
        this.portrait = portrait;
    }

    @Override
    public void decode(MessagePayload payload) {
        try {
            // With null content the fields stay as they are; a key missing from the JSON becomes
            // an empty string, not null.
            if (payload.content != null) {
                JSONObject json = new JSONObject(payload.content);
                this.uid = json.optString("uid");
                this.name = json.optString("name");
                this.portrait = json.optString("portrait");
            }

        } catch (JSONException e) {
            // Only parsing can throw, so malformed content changes no field and is just printed.
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        // Fixed summary text that ignores the message and the card's fields.
        return "个人名片";
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        try {
            JSONObject objWrite = new JSONObject();
            // A null field removes its key, so a card built with portrait == null encodes without
            // "portrait" and decodes with portrait equal to "".
            objWrite.put("uid", uid);
            objWrite.put("name", name);
            objWrite.put("portrait", portrait);
            payload.content = objWrite.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: superclass state first, then uid, name and
        // portrait.
        super.writeToParcel(dest, flags);
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.portrait);
    }

    protected UserCardMessageContent(Parcel in) {
        super(in);
        this.uid = in.readString();
        this.name = in.readString();
        this.portrait = in.readString();
    }

    /**
     * Parcel readers rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<UserCardMessageContent> CREATOR = new Parcelable.Creator<UserCardMessageContent>() {
        @Override
        public UserCardMessageContent createFromParcel(Parcel source) {
            return new UserCardMessageContent(source);
        }

        @Override
        public UserCardMessageContent[] newArray(int size) {
            return new UserCardMessageContent[size];
        }
    };
}
