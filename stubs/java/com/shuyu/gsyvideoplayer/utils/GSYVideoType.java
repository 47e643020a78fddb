// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): process-wide display settings (how the
// picture is scaled, which render view is used).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** Show type: fit the video in the view keeping its ratio. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    /** Render type: TextureView. */
    public static final int TEXTURE = 0;

    private static int sShowType = SCREEN_TYPE_DEFAULT;
    private static int sRenderType = TEXTURE;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getRenderType() {
        return sRenderType;
    }
}
