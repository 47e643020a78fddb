/*
 * Toggles the ad video's mute state from the fullscreen volume button, reaching the video through
 * an AdVideoPlayerCallback. The inline volumeButton and the current player's volume_btn are both
 * set before needMute flips, so each shows the icon for the new state. The new flag is then pushed
 * to BackPressHandler.
 */
package app.ui.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.rongcloud.im.R;

import player.core.BackPressHandler;

public final class PlayerVolumeClickListener implements View.OnClickListener {
	public final AdVideoPlayerCallback listener;
	public final Context context;

	public PlayerVolumeClickListener(AdVideoPlayerCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		listener.video.volumeButton.setImageDrawable(context.getDrawable(listener.video.needMute ? R.drawable.volume_btn_yes : R.drawable.volume_btn_no));
		ImageView volume_btn = listener.video.getCurrentPlayer().findViewById(R.id.volume_btn);
		volume_btn.setImageDrawable(context.getDrawable(!listener.video.needMute ? R.drawable.volume_btn_no : R.drawable.volume_btn_yes));
		listener.video.needMute = !listener.video.needMute;
		BackPressHandler.getInstance().setNeedMute(listener.video.needMute);
	}
}
