/*
 * Stand-in for the WildfireChat IM client SDK: base of contents that point at a media file, by its
 * download URL and, on the device that has it, its local path.
 */
package cn.wildfirechat.message;

import android.os.Parcel;

public abstract class MediaMessageContent extends MessageContent {
    public String remoteUrl;
    public String localPath;

    public MediaMessageContent() {
    }

    protected MediaMessageContent(Parcel in) {
        super(in);
        this.remoteUrl = in.readString();
        this.localPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.remoteUrl);
        dest.writeString(this.localPath);
    }
}
