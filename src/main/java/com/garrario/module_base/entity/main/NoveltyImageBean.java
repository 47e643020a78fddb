/*
 * Describes one image, with an optional video, in the form the XUI preview widget asks for through
 * IPreviewInfo, where getUrl is the image URL. It can also be passed between Android components as
 * a Parcelable: writeToParcel flattens it, and the Parcel constructor, reached through CREATOR,
 * rebuilds it.
 */
package com.garrario.module_base.entity.main;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

public class NoveltyImageBean implements IPreviewInfo {

    private String imageUrl;
    private Rect mBounds;
    /**
     * This default text is replaced only when an instance is rebuilt from a Parcel; neither URL
     * constructor changes it.
     */
    private String mDescription = "描述信息";
    private String mVideoUrl;
    private int type;

    public NoveltyImageBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The video URL comes first in this parameter list even though imageUrl is the first field, so
     * swapping the arguments silently swaps the two URLs.
     */
    public NoveltyImageBean(String videoUrl, String imageUrl) {
        this.imageUrl = imageUrl;
        this.mVideoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getUrl() {
        return imageUrl;
    }

    @Override
    public Rect getBounds() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.mVideoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.mDescription);
        dest.writeString(this.mVideoUrl);
    }

    public NoveltyImageBean(Parcel in) {
        this.imageUrl = in.readString();
        // Rect's class loader is needed to rebuild the Rect written by writeParcelable, which may
        // also be null.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.mDescription = in.readString();
        this.mVideoUrl = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class;
     * newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<NoveltyImageBean> CREATOR = new Parcelable.Creator<NoveltyImageBean>() {
        @Override
        public NoveltyImageBean createFromParcel(Parcel source) {
            return new NoveltyImageBean(source);
        }

        @Override
        public NoveltyImageBean[] newArray(int size) {
            return new NoveltyImageBean[size];
        }
    };
}
