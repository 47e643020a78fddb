/*
 * Click handler that opens the ad video in window fullscreen with both flags true. It then copies
 * the video's needMute into the BackPressHandler singleton, so both hold the same mute state.
 */
package app.ui.widget2;

import android.view.View;

import com.garrario.module_base.view.widget.AdSampleCoverVideo;

import player.core.BackPressHandler;

public final class FullscreenClickListener implements View.OnClickListener {
	public final AdSampleCoverVideo video;

	public FullscreenClickListener(AdSampleCoverVideo video) {
		this.video = video;
	}

	@Override
	public final void onClick(View v) {
		video.startWindowFullscreen(video.getContext(), true, true);
		BackPressHandler.getInstance().setNeedMute(video.needMute);
	}
}
