/*
 * Mute toggle bound directly to a SampleCoverVideo. It sets the inline and current-player volume
 * icons for the state about to be entered, flips muted, then stores the new value in
 * BackPressHandler.
 */
package app.ui.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.rongcloud.im.R;

import com.garrario.module_base.view.widget.SampleCoverVideo;

import player.core.BackPressHandler;

public final class SampleCoverVideoVolumeClickListener implements View.OnClickListener {
	public final SampleCoverVideo video;
	public final Context context;

	public SampleCoverVideoVolumeClickListener(SampleCoverVideo video, Context context) {
		this.video = video;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		video.volumeButton.setImageDrawable(context.getDrawable(video.muted ? R.drawable.volume_btn_yes : R.drawable.volume_btn_no));
		ImageView volume_btn = video.getCurrentPlayer().findViewById(R.id.volume_btn);
		// The condition is written inverted but picks the same icon as volumeButton: muted true
		// yields volume_btn_yes.
		volume_btn.setImageDrawable(context.getDrawable(!video.muted ? R.drawable.volume_btn_no : R.drawable.volume_btn_yes));
		video.muted = !video.muted;
		BackPressHandler.getInstance().setNeedMute(video.muted);
	}
}
