/*
 * Reacts to player lifecycle events of an AdSampleCoverVideo by adjusting its controls, cover,
 * mute icons and screen orientation. The player invokes these overrides of GSYSampleCallBack. Each
 * one reads and writes public fields of the shared video, such as needMute, fullscreenAuto and
 * orientationLocked, so their effects build on one another. Prepared, complete and auto-complete
 * events also notify BackPressHandler. Entering fullscreen gives the fullscreen window's volume
 * button a PlayerVolumeClickListener, which reaches the video through this callback.
 */
package app.ui.widget2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.rongcloud.im.R;

import com.garrario.module_base.view.widget.AdSampleCoverVideo;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import app.log.Logger2;
import player.core.BackPressHandler;

import java.util.Arrays;

public class AdVideoPlayerCallback extends GSYSampleCallBack {
	public final AdSampleCoverVideo video;
	public final Activity activity;
	public final boolean fullscreen;
	public final Context context;

	public AdVideoPlayerCallback(AdSampleCoverVideo video, Activity activity, boolean fullscreen, Context context) {
		this.video = video;
		this.activity = activity;
		this.fullscreen = fullscreen;
		this.context = context;
	}

	@Override
	public void onPrepared(String url, Object... objects) {
		BackPressHandler.onPlaybackEvent();
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		if (!video.isIfCurrentIsFullscreen()) {
			configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
		}
		video.orientationLocked = true;
		// When fullscreen was entered automatically (fullscreenAuto), preparing playback drops
		// back to the inline player.
		if (video.isIfCurrentIsFullscreen() && video.fullscreenAuto) {
			video.backFromFullscreen(activity, video.getContext(), fullscreen);
		}
		video.loopSetProgressAndTime();
		video.showCover(video.coverUrl);
		video.setClickUiToggle(false);
		// The seek-cache listener is optional; without one, nothing is cleared.
		if (video.clearSeekCacheListener != null) {
			video.clearSeekCacheListener.onClearSeekCache();
		}
	}

	@Override
	public void onPlayError(String url, Object... objects) {
		// Resets the player first, then logs the url and the extra objects as an array string.
		video.reset();
		Log.d("Video Player", String.format("player error,url is:%s,info=%s", url, Arrays.toString(objects)));
	}

	@Override
	public void onQuitFullscreen(String url, Object... objects) {
		Logger2.log("*****视频播放器：", "离开全屏模式后回调");
		video.getBackButton().setVisibility(View.GONE);
		// The icon is volume_btn_yes when sound is on (needMute false) and volume_btn_no when
		// muted.
		video.volumeButton.setImageDrawable(context.getDrawable(!video.needMute ? R.drawable.volume_btn_yes : R.drawable.volume_btn_no));
		// Clearing fullscreenAuto means a later onPrepared will not leave fullscreen on its own.
		video.fullscreenAuto = false;
		// If playback is not running, the thumbnail layout comes back and the orientation listener
		// is enabled again.
		if (!video.getGSYVideoManager().isPlaying()) {
			video.mThumbImageViewLayout.setVisibility(View.VISIBLE);
			video.orientationListener.enable();
		}
		//设置非全屏
		video.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onClickBlankFullscreen(String url, Object... objects) {
		// Copies the current mute flag into BackPressHandler when the blank area of the fullscreen
		// player is clicked.
		BackPressHandler.getInstance().setNeedMute(video.needMute);
	}

	@Override
	public void onAutoComplete(String url, Object... objects) {
		BackPressHandler.onPlaybackEvent();
		//播放完成的结束状态
		video.setClickUiToggle(false);
		video.initOrientationSensor();
		video.initOrientationCallback();
	}

	@Override
	public void onStartPrepared(String url, Object... objects) {
		video.getStartButton().setVisibility(View.GONE);
		video.setClickUiToggle(false);
	}

	@Override
	public void onComplete(String url, Object... objects) {
		BackPressHandler.onPlaybackEvent();
		video.initOrientationCallback();
	}

	@Override
	public void onEnterFullscreen(String url, Object... objects) {
		Logger2.log("*****视频播放器：", "进去全屏模式后回调");
		// Syncs the current player's volume icon with needMute, using the same yes/no mapping as
		// onQuitFullscreen.
		ImageView volume_btn = video.getCurrentPlayer().findViewById(R.id.volume_btn);
		volume_btn.setImageDrawable(context.getDrawable(!video.needMute ? R.drawable.volume_btn_yes : R.drawable.volume_btn_no));
		video.getFullWindowPlayer().findViewById(R.id.volume_btn).setOnClickListener(new PlayerVolumeClickListener(this, context));
		video.getBackButton().setVisibility(View.VISIBLE);
		// Expects objects[0] to be the title String; a missing or non-String first extra makes
		// this throw.
		video.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
		if (!video.getGSYVideoManager().isPlaying()) {
			video.showCover(video.coverUrl);
		}
	}


	@Override
	public void onClickResume(String url, Object... objects) {
		video.getCurrentPlayer().getStartButton().setVisibility(View.GONE);
		video.setClickUiToggle(false);
	}

	@Override
	public void onClickStop(String url, Object... objects) {
		Logger2.log("*****视频播放器：", "点击结束按钮");
		video.setClickUiToggle(false);
	}
}
