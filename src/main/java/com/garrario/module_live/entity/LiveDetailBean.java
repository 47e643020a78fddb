/*
 * Connection details for one live room: the IM server, three stream addresses, status, admin flag
 * and default viewers. The bean travels to LivingActivity as a Parcelable Intent extra, and
 * LivingActivity plays its RTMP address.
 */
package com.garrario.module_live.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveDetailBean implements Parcelable {

    private String imServerAddress;
    private boolean isAdmin;
    private String liveFlvAddress;
    private String liveHlsAddress;
    private String liveRtmpAddress;
    private int liveStatus;
    private int defaultViewers;

    public int getDefaultViewers() {
        return defaultViewers;
    }

    public void setDefaultViewers(int defaultViewers) {
        this.defaultViewers = defaultViewers;
    }

    public String getImServerAddress() {
        return imServerAddress;
    }

    public void setImServerAddress(String imServerAddress) {
        this.imServerAddress = imServerAddress;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public String getLiveFlvAddress() {
        return liveFlvAddress;

    }

    public void setLiveFlvAddress(String liveFlvAddress) {
        this.liveFlvAddress = liveFlvAddress;
    }

    public String getLiveHlsAddress() {
        return liveHlsAddress;
    }

    public void setLiveHlsAddress(String liveHlsAddress) {
        this.liveHlsAddress = liveHlsAddress;
    }

    public String getLiveRtmpAddress() {
        return liveRtmpAddress;
    }

    public void setLiveRtmpAddress(String liveRtmpAddress) {
        this.liveRtmpAddress = liveRtmpAddress;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * The class's only constructor, so instances are built from a Parcel.
     */
    public LiveDetailBean(Parcel in) {
        // The read order must mirror writeToParcel exactly: four strings, the status int, the
        // admin byte, then the viewer int. Any mismatch shifts every later field.
        imServerAddress = in.readString();
        liveFlvAddress = in.readString();
        liveHlsAddress = in.readString();
        liveRtmpAddress = in.readString();
        liveStatus = in.readInt();
        // Any non-zero byte reads back as true. writeToParcel writes only 1 or 0.
        isAdmin = in.readByte() != 0x00;
        defaultViewers = in.readInt();
    }

    /**
     * getParcelableExtra in the generated injector uses this creator to rebuild the bean.
     */
    public static final Creator<LiveDetailBean> CREATOR = new Creator<LiveDetailBean>() {
        @Override
        public LiveDetailBean createFromParcel(Parcel in) {
            return new LiveDetailBean(in);
        }

        @Override
        public LiveDetailBean[] newArray(int size) {
            return new LiveDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the bean carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imServerAddress);
        dest.writeString(liveFlvAddress);
        dest.writeString(liveHlsAddress);
        dest.writeString(liveRtmpAddress);
        dest.writeInt(liveStatus);
        dest.writeByte((byte) (isAdmin ? 1 : 0));
        dest.writeInt(defaultViewers);
    }
}
