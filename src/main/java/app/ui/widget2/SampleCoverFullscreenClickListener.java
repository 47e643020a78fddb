/*
 * Click handler that opens a SampleCoverVideo in window fullscreen with both flags true, then
 * copies its muted flag into the BackPressHandler singleton.
 */
package app.ui.widget2;

import android.view.View;

import com.garrario.module_base.view.widget.SampleCoverVideo;

import player.core.BackPressHandler;

public final class SampleCoverFullscreenClickListener implements View.OnClickListener {
	public final SampleCoverVideo video;

	public SampleCoverFullscreenClickListener(SampleCoverVideo video) {
		this.video = video;
	}

	@Override
	public final void onClick(View v) {
		video.startWindowFullscreen(video.getContext(), true, true);
		BackPressHandler.getInstance().setNeedMute(video.muted);
	}
}
