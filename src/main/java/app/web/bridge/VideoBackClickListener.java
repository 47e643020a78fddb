package app.web.bridge;

import android.view.View;

import com.garrario.module_base.web.H5VideoPlayActivity;

/**
 * The close button of the H5 video page: the same as the back key (leaves fullscreen first).
 */
public class VideoBackClickListener implements View.OnClickListener {
    public final H5VideoPlayActivity activity;

    public VideoBackClickListener(H5VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }
}
