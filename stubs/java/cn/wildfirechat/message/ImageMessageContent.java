/*
 * Stand-in for the WildfireChat IM client SDK: an image message (type 3). The download URL travels
 * as a JSON object in payload.content; the local path stays on the device.
 */
package cn.wildfirechat.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 3, flag = PersistFlag.Persist_And_Count)
public class ImageMessageContent extends MediaMessageContent {
    private static final int THUMBNAIL_SIZE = 200;

    public ImageMessageContent() {
    }

    /** An image to send from the local file. */
    public ImageMessageContent(String localPath) {
        this.localPath = localPath;
    }

    /**
     * A small copy of the local image, at most about 200 px a side; null when there is no local
     * file.
     */
    public Bitmap getThumbnail() {
        if (localPath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > THUMBNAIL_SIZE || options.outHeight / sampleSize > THUMBNAIL_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(localPath, options);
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
        return "[图片]";
    }

    protected ImageMessageContent(Parcel in) {
        super(in);
    }

    public static final Creator<ImageMessageContent> CREATOR = new Creator<ImageMessageContent>() {
        @Override
        public ImageMessageContent createFromParcel(Parcel source) {
            return new ImageMessageContent(source);
        }

        @Override
        public ImageMessageContent[] newArray(int size) {
            return new ImageMessageContent[size];
        }
    };
}
