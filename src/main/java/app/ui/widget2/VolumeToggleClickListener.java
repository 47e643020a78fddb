/*
 * Mute toggle for an AdSampleCoverVideo held directly, working the same way as
 * PlayerVolumeClickListener. Both volume icons are set from the current needMute before it flips,
 * so they show the resulting state. The new value is then copied to BackPressHandler.
 */
package app.ui.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.rongcloud.im.R;

import com.garrario.module_base.view.widget.AdSampleCoverVideo;

import player.core.BackPressHandler;

public final class VolumeToggleClickListener implements View.OnClickListener {
	public final AdSampleCoverVideo video;
	public final Context context;

	public VolumeToggleClickListener(AdSampleCoverVideo video, Context context) {
		this.video = video;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		video.volumeButton.setImageDrawable(context.getDrawable(video.needMute ? R.drawable.volume_btn_yes : R.drawable.volume_btn_no));
		ImageView volume_btn = video.getCurrentPlayer().findViewById(R.id.volume_btn);
		// The inverted condition gives the same result as volumeButton: needMute true yields
		// volume_btn_yes.
		volume_btn.setImageDrawable(context.getDrawable(!video.needMute ? R.drawable.volume_btn_no : R.drawable.volume_btn_yes));
		video.needMute = !video.needMute;
		BackPressHandler.getInstance().setNeedMute(video.needMute);
	}
}
