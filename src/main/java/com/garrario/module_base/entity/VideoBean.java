package com.garrario.module_base.entity;

import android.text.TextUtils;

public class VideoBean {


    // poster image; falls back to the video url when empty
    private String PS1;
    // video url
    private String VS1;

    /**
     * Only the video url is required. The poster stays null until setPS1 is called.
     */
    public VideoBean(String videoUrl) {
        VS1 = videoUrl;
    }

    /**
     * If the poster is empty and the url is null, this returns null.
     */
    public String getPS1() {
        return TextUtils.isEmpty(PS1) ? VS1 : PS1;
    }

    public String getVideoUrl() {
        return VS1;
    }

    public void setPS1(String poster) {
        PS1 = poster;
    }

    public void setVS1(String videoUrl) {
        VS1 = videoUrl;
    }
}
