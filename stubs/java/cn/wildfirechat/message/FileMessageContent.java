/*
 * Stand-in for the WildfireChat IM client SDK: a file message (type 5). Download URL, file name and
 * size in bytes travel as a JSON object in payload.content; the local path stays on the device.
 */
package cn.wildfirechat.message;

import android.os.Parcel;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 5, flag = PersistFlag.Persist_And_Count)
public class FileMessageContent extends MediaMessageContent {
    private String name;
    private int size;

    public FileMessageContent() {
    }

    /** A file to send from the local file: its name and size are read from it. */
    public FileMessageContent(String filePath) {
        java.io.File file = new java.io.File(filePath);
        this.localPath = filePath;
        this.name = file.getName();
        this.size = (int) file.length();
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        try {
            JSONObject obj = new JSONObject();
            obj.put("remoteUrl", remoteUrl);
            obj.put("name", name);
            obj.put("size", size);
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
                remoteUrl = obj.optString("remoteUrl");
                name = obj.optString("name");
                size = obj.optInt("size");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        return "[文件]" + name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeInt(this.size);
    }

    protected FileMessageContent(Parcel in) {
        super(in);
        this.name = in.readString();
        this.size = in.readInt();
    }

    public static final Creator<FileMessageContent> CREATOR = new Creator<FileMessageContent>() {
        @Override
        public FileMessageContent createFromParcel(Parcel source) {
            return new FileMessageContent(source);
        }

        @Override
        public FileMessageContent[] newArray(int size) {
            return new FileMessageContent[size];
        }
    };
}
