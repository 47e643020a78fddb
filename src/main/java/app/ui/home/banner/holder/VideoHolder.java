/*
 * Holder for a video banner page. bind sets up the player with the entry's media and thumbnail
 * URLs, and attaches a callback that ignores taps on the start icon and shows a toast for taps on
 * the thumbnail.
 */
package app.ui.home.banner.holder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.widget.SampleCoverVideo;

public class VideoHolder extends RecyclerView.ViewHolder {

    public SampleCoverVideo videoPlayer;
    public final View closeButton;

    public VideoHolder(View view) {
        super(view);
        this.videoPlayer = (SampleCoverVideo) view.findViewById(R.id.player);
        // Cached here, but this class attaches no listener to it.
        this.closeButton = view.findViewById(R.id.iv_close);
    }

    public void bind(MediaEntry entry) {
        // The player's context is cast to Activity, so this holder must be inflated with an
        // Activity context.
        videoPlayer.setUpPlayerWithContext((Activity) videoPlayer.getContext(), true,
                entry.getMediaUrl(),
                entry.getThumbnailUrl(), null,
                false, false, true);

        // A new callback is attached on each bind, replacing the one from the page's previous
        // bind.
        videoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                // Shows the literal callback name as a short toast.
                ToastUtils.showShort("onClickStartThumb");
            }
        });
    }

}
