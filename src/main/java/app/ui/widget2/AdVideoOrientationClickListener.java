/*
 * Click handler that takes the ad video out of fullscreen. It passes backFromFullscreen the
 * activity and fullscreen flag captured at construction, together with the video's own context.
 */
package app.ui.widget2;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import com.garrario.module_base.view.widget.AdSampleCoverVideo;

public class AdVideoOrientationClickListener implements View.OnClickListener {
	public final AdSampleCoverVideo video;
	public final Activity activity;
	public final boolean fullscreen;

	public AdVideoOrientationClickListener(AdSampleCoverVideo video, Activity activity, boolean fullscreen) {
		this.video = video;
		this.activity = activity;
		this.fullscreen = fullscreen;
	}

	@Override
	public void onClick(View v) {
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
		// The flag is final, so a different exit mode needs a new listener instance.
		video.backFromFullscreen(activity, video.getContext(), fullscreen);
	}
}
