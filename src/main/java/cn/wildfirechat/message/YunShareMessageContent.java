/*
 * Carries a shared link (title, description, image URL and share URL) as message content of type
 * 1002, stored and counted as its ContentTag declares. encode and decode map the four fields to
 * and from a JSON string in MessagePayload.content. writeToParcel and the Parcel constructor move
 * them after the superclass state, in the same fixed order.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 1002,
        flag = PersistFlag.Persist_And_Count)
public class YunShareMessageContent extends MessageContent {
    public String title;
    public String describe;
    public String imgUrl;
    public String shareUrl;

    public YunShareMessageContent() {
    }

    public YunShareMessageContent(String title, String describe, String imgUrl,String shareUrl) {
        this.title = title;
        this.describe = describe;
        this.imgUrl = imgUrl;
        this.shareUrl = shareUrl;

    }

    @Override
    public void decode(MessagePayload payload) {
        try {
            // Null content leaves all fields unchanged; keys absent from the JSON decode as empty
            // strings.
            if (payload.content != null) {
                JSONObject json = new JSONObject(payload.content);
                this.title = json.optString("title");
                this.describe = json.optString("describe");
                this.imgUrl = json.optString("imgUrl");
                this.shareUrl = json.optString("shareUrl");
            }

        } catch (JSONException e) {
            // A parse failure leaves every field untouched and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        // Prefixes a fixed label to the title; string concatenation appends a null title as the
        // text "null", while a title missing from decoded JSON adds nothing after the label.
        return "[分享]"+this.title;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        try {
            JSONObject objWrite = new JSONObject();
            // put with null removes the key, so null fields are dropped; for example, shareUrl ==
            // null yields only the title, describe and imgUrl keys.
            objWrite.put("title", title);
            objWrite.put("describe", describe);
            objWrite.put("imgUrl", imgUrl);
            objWrite.put("shareUrl", shareUrl);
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
        // Superclass state first, then the four strings in the order the Parcel constructor reads
        // them back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.describe);
        dest.writeString(this.imgUrl);
        dest.writeString(this.shareUrl);
    }

    protected YunShareMessageContent(Parcel in) {
        super(in);
        this.title = in.readString();
        this.describe = in.readString();
        this.imgUrl = in.readString();
        this.shareUrl = in.readString();
    }

    /**
     * Parcel readers rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<YunShareMessageContent> CREATOR = new Parcelable.Creator<YunShareMessageContent>() {
        @Override
        public YunShareMessageContent createFromParcel(Parcel source) {
            return new YunShareMessageContent(source);
        }

        @Override
        public YunShareMessageContent[] newArray(int size) {
            return new YunShareMessageContent[size];
        }
    };
}
