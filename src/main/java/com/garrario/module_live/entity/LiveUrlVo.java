/*
 * Holds the FLV, HLS and RTMP addresses of a live and sits nested in HomeLiveItemBean. It uses the
 * same three field names as LiveDetailBean but is not Parcelable.
 */
package com.garrario.module_live.entity;

public class LiveUrlVo {

    private String liveFlvAddress;
    private String liveHlsAddress;
    private String liveRtmpAddress;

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
}
