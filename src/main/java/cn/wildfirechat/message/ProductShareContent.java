/*
 * Carries a shared product (id, price, picture, name, org id and store id) as message content of
 * type 1003, stored and counted as its ContentTag declares. encode turns the six fields into a
 * JSON string in MessagePayload.content, and decode reads them back by the same keys.
 * writeToParcel and the Parcel constructor move the same fields across processes after the
 * superclass state, in one fixed order.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 1003,
        flag = PersistFlag.Persist_And_Count)
public class ProductShareContent extends MessageContent {
    public String productId;
    public String price;
    public String pic;
    public String name;
    public String orgId;
    public String storeId;

    public ProductShareContent() {
    }

    /**
     * orgId and storeId stay null with this constructor, so encode leaves them out of the JSON.
     */
    public ProductShareContent(String productId, String price, String pic, String name) {
        this.productId = productId;
        this.price = price;
        this.pic = pic;
        this.name = name;

    }

    @Override
    public void decode(MessagePayload payload) {
        try {
            // Null content leaves every field unchanged; optString yields an empty string for a
            // missing key, so a field encoded as null decodes as "" rather than null.
            if (payload.content != null) {
                JSONObject json = new JSONObject(payload.content);
                this.productId = json.optString("productId");
                this.price = json.optString("price");
                this.pic = json.optString("pic");
                this.name = json.optString("name");
                this.orgId = json.optString("orgId");
                this.storeId = json.optString("storeId");
            }

        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so malformed content changes no
            // field and decode returns normally after printing the trace.
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        // Fixed summary text that ignores both the message and the fields.
        return "商品信息";
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        try {
            JSONObject objWrite = new JSONObject();
            // JSONObject.put with a null value removes the key, so null fields are absent from the
            // JSON; for example, orgId == null produces no "orgId" key.
            objWrite.put("productId", productId);
            objWrite.put("price", price);
            objWrite.put("pic", pic);
            objWrite.put("name", name);
            objWrite.put("orgId", orgId);
            objWrite.put("storeId", storeId);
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
        // Superclass state goes first, then the six strings in the order the Parcel constructor
        // reads them; reordering either side shifts every later field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.productId);
        dest.writeString(this.price);
        dest.writeString(this.pic);
        dest.writeString(this.name);
        dest.writeString(this.orgId);
        dest.writeString(this.storeId);
    }

    protected ProductShareContent(Parcel in) {
        super(in);
        this.productId = in.readString();
        this.price = in.readString();
        this.pic = in.readString();
        this.name = in.readString();
        this.orgId = in.readString();
        this.storeId = in.readString();
    }

    /**
     * Parcel readers rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ProductShareContent> CREATOR = new Parcelable.Creator<ProductShareContent>() {
        @Override
        public ProductShareContent createFromParcel(Parcel source) {
            return new ProductShareContent(source);
        }

        @Override
        public ProductShareContent[] newArray(int size) {
            return new ProductShareContent[size];
        }
    };
}
