package com.garrario.module_base.entity.advert;

/**
 * The launch advert.
 */
public class AdvertBean {
    /**
     * URL of the image or video.
     */
    private String resource;
    /**
     * 1 image, anything else video.
     */
    private int sourceType;
    /**
     * Seconds it is shown.
     */
    private String length;
    /**
     * How many times it is shown.
     */
    private String frequency;
    /**
     * "1" while it is switched on.
     */
    private String state;

    public String getResource() {
        return resource;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getLength() {
        return length;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getState() {
        return state;
    }
}
