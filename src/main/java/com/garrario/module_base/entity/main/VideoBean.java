/*
 * Pairs a video reference with its first-frame image; the frame is stored in firstImage but is
 * read and written only through getFrameImage and setFrameImage.
 */
package com.garrario.module_base.entity.main;

public class VideoBean {

    private String firstImage;
    private String video;

    public String getFrameImage() {
        return firstImage;
    }

    public String getVideo() {
        return video;
    }

    public void setFrameImage(String frameImage) {
        this.firstImage = frameImage;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
