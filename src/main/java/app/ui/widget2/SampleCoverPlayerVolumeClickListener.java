/*
 * Mute toggle for a SampleCoverVideo, reached through its SampleCoverPlayerCallback. Icons are
 * chosen from the old muted value inverted, so volume_btn_yes appears when sound turns on. The
 * inline volumeButton and the current player's volume_btn both update before muted flips.
 */
package app.ui.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.rongcloud.im.R;

import com.garrario.module_base.view.widget.SampleCoverVideo.SampleCoverPlayerCallback;

import player.core.BackPressHandler;

public final class SampleCoverPlayerVolumeClickListener implements View.OnClickListener {
	public final SampleCoverPlayerCallback listener;
	public final Context context;

	public SampleCoverPlayerVolumeClickListener(SampleCoverPlayerCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		listener.video.volumeButton.setImageDrawable(context.getDrawable(listener.video.muted ? R.drawable.volume_btn_yes : R.drawable.volume_btn_no));
		ImageView volume_btn = listener.video.getCurrentPlayer().findViewById(R.id.volume_btn);
		volume_btn.setImageDrawable(context.getDrawable(!listener.video.muted ? R.drawable.volume_btn_no : R.drawable.volume_btn_yes));
		listener.video.muted = !listener.video.muted;
		// BackPressHandler receives the muted value only after the flip.
		BackPressHandler.getInstance().setNeedMute(listener.video.muted);
	}
}
