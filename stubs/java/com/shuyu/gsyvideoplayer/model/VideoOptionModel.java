// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): one option for the native player
// (category, name, value). This stand-in decodes nothing, so the options are only kept.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    private final int category;
    private final String name;
    private final int valueInt;

    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
    }
}
