/*
 * Carries product request details (organization, product, price, picture, name and store strings)
 * as notification message content registered under type 1112 with the Transparent persist flag.
 * Instances cross Android component boundaries through Parcel. writeToParcel appends the
 * superclass fields and then the six strings. The protected Parcel constructor, reached through
 * CREATOR, reads them back in the same order. Values come from the five-argument constructor or
 * the setters and are read back through the getters.
 */
package cn.wildfirechat.message.notification;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 1112, flag = PersistFlag.Transparent)
public class ProductRequestContent extends NotificationMessageContent {

    private String orgId;
    private String productId;
    private String price;
    private String pic;
    private String name;
    private String storeId;

    public ProductRequestContent() {
    }

    /**
     * Leaves orgId null; set it afterwards with setOrgId, which returns this so the call can be
     * chained onto construction.
     */
    public ProductRequestContent(String productId, String price, String pic, String name, String storeId) {
        this.productId = productId;
        this.price = price;
        this.pic = pic;
        this.name = name;
        this.storeId = storeId;
    }

    @Override
    public void decode(MessagePayload payload) {

    }

    @Override
    public MessagePayload encode() {
        return null;
    }

    @Override
    public String formatNotification(Message message) {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, matching super(in) in the Parcel constructor. The six
        // strings then follow in a fixed order that the constructor mirrors, so reordering either
        // side shifts every value into the wrong field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orgId);
        dest.writeString(this.productId);
        dest.writeString(this.price);
        dest.writeString(this.pic);
        dest.writeString(this.name);
        dest.writeString(this.storeId);
    }

    protected ProductRequestContent(Parcel in) {
        super(in);
        this.orgId = in.readString();
        this.productId = in.readString();
        this.price = in.readString();
        this.pic = in.readString();
        this.name = in.readString();
        this.storeId = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<ProductRequestContent> CREATOR =
            new Parcelable.Creator<ProductRequestContent>() {

                @Override
                public ProductRequestContent createFromParcel(Parcel source) {
                    return new ProductRequestContent(source);
                }

                @Override
                public ProductRequestContent[] newArray(int size) {
                    return new ProductRequestContent[size];
                }
            };

    public String getProductId() {
        return productId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPrice() {

        return price;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Unlike the other setters, this returns the instance for chaining.
     */
    public ProductRequestContent setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }


    public void setPrice(String price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
