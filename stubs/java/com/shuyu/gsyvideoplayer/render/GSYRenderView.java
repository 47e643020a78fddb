// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the view video frames are drawn on. No
// video is decoded here, so it is a plain black view put into the player's surface container.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYRenderView {

    /**
     * Adds the render view, filling the container.
     *
     * @param surfaceListener     the player, told about the surface (no surface here)
     * @param videoParamsListener the player, asked for the video size (unknown here)
     * @param effectFilter        GL effect, matrix and renderer: unused, nothing is drawn
     */
    public void addView(Context context, ViewGroup textureViewContainer, int rotate,
                        GSYVideoView surfaceListener, GSYVideoView videoParamsListener,
                        Object effectFilter, float[] transform, Object customRender, int renderMode) {
        View view = new View(context);
        view.setBackgroundColor(Color.BLACK);
        view.setRotation(rotate);
        int size = ViewGroup.LayoutParams.MATCH_PARENT;
        if (textureViewContainer instanceof FrameLayout) {
            textureViewContainer.addView(view, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        } else {
            textureViewContainer.addView(view, new ViewGroup.LayoutParams(size, size));
        }
    }
}
