/*
 * Click handler that puts a HotVideoView into window fullscreen and copies the view's muted flag
 * to the shared GSYVideoManager. It then forces landscape orientation on the view's activity, but
 * only when the video is not vertical.
 */
package app.live.player;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.garrario.module_live.widget.HotVideoView;

public final class HotVideoFullscreenListener implements View.OnClickListener {
    public final HotVideoView hotVideoView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        hotVideoView.startWindowFullscreen(hotVideoView.getContext(), true, true);
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(hotVideoView.muted);
        if (!hotVideoView.isVerticalVideo()) {
            hotVideoView.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public HotVideoFullscreenListener(HotVideoView hotVideoView) {
        this.hotVideoView = hotVideoView;
    }
}
