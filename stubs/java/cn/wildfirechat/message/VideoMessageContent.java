/*
 * Stand-in for the WildfireChat IM client SDK: a video message (type 6). The download URL travels
 * as a JSON object in payload.content; the local path stays on the device.
 */
package cn.wildfirechat.message;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Parcel;
import android.provider.MediaStore;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 6, flag = PersistFlag.Persist_And_Count)
public class VideoMessageContent extends MediaMessageContent {

    public VideoMessageContent() {
    }

    /** A video to send from the local file. */
    public VideoMessageContent(String localPath) {
        this.localPath = localPath;
    }

    /**
     * A frame of the local video at thumbnail size; null when there is no local file.
     */
    public Bitmap getThumbnail() {
        if (localPath == null) {
            return null;
        }
        return ThumbnailUtils.createVideoThumbnail(localPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        try {
            JSONObject obj = new JSONObject();
            obj.put("remoteUrl", remoteUrl);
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
                remoteUrl = new JSONObject(payload.content).optString("remoteUrl");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        return "[视频]";
    }

    protected VideoMessageContent(Parcel in) {
        super(in);
    }

    public static final Creator<VideoMessageContent> CREATOR = new Creator<VideoMessageContent>() {
        @Override
        public VideoMessageContent createFromParcel(Parcel source) {
            return new VideoMessageContent(source);
        }

        @Override
        public VideoMessageContent[] newArray(int size) {
            return new VideoMessageContent[size];
        }
    };
}
