/*
 * Stand-in for the WildfireChat IM client SDK: a location message (type 4), a place's title and its
 * coordinates. The coordinates and title travel as a JSON object in payload.content.
 */
package cn.wildfirechat.message;

import android.location.Location;
import android.os.Parcel;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 4, flag = PersistFlag.Persist_And_Count)
public class LocationMessageContent extends MessageContent {
    private String title;
    private Location location;

    public LocationMessageContent() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        try {
            JSONObject obj = new JSONObject();
            obj.put("title", title);
            if (location != null) {
                obj.put("lat", location.getLatitude());
                obj.put("long", location.getLongitude());
            }
            payload.content = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        try {
            if (payload.content != null) {
                JSONObject obj = new JSONObject(payload.content);
                title = obj.optString("title");
                location = new Location("");
                location.setLatitude(obj.optDouble("lat"));
                location.setLongitude(obj.optDouble("long"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        return "[位置]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeParcelable(location, flags);
    }

    protected LocationMessageContent(Parcel in) {
        super(in);
        title = in.readString();
        location = in.readParcelable(Location.class.getClassLoader());
    }

    public static final Creator<LocationMessageContent> CREATOR = new Creator<LocationMessageContent>() {
        @Override
        public LocationMessageContent createFromParcel(Parcel source) {
            return new LocationMessageContent(source);
        }

        @Override
        public LocationMessageContent[] newArray(int size) {
            return new LocationMessageContent[size];
        }
    };
}
