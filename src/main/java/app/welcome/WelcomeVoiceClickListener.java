/*
 * Toggles ad sound on the welcome screen. Each tap flips isFirstVisible, shows the matching open
 * or closed voice icon, and mutes the video player whenever the flag is false.
 */
package app.welcome;

import android.view.View;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_main.activity.WelcomeActivity;

public class WelcomeVoiceClickListener implements  View.OnClickListener{

    public final WelcomeActivity activity;

    public WelcomeVoiceClickListener(WelcomeActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.isFirstVisible = !activity.isFirstVisible;
        activity.voiceButton.setBackgroundResource(activity.isFirstVisible ?
                R.mipmap.ad_voice_open :
                R.mipmap.ad_voice_close);
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(!activity.isFirstVisible);
    }
}
