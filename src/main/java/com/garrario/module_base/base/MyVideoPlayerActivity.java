/*
 * Plays one video full screen, with the path passed in the launching Intent. start stores the path
 * under KEY_URL; BaseActivity's hooks supply the layout and bind the VideoView, and initData reads
 * the path and starts playback. onPause and onResume pause and restart it, and recycle stops it
 * when the root is tapped or when the activity stops while finishing.
 */
package com.garrario.module_base.base;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.xuexiang.xui.R;

public class MyVideoPlayerActivity extends BaseActivity {

    public static final String KEY_URL = "url";

    /**
     * Null until initContentView runs, which is why the lifecycle callbacks check it before use.
     */
    private VideoView mVideoView;

    public static void start(Context activity, String path) {
        Intent intent = new Intent(activity, MyVideoPlayerActivity.class);
        intent.putExtra(KEY_URL, path);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.preview_activity_video_player;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        mVideoView = findViewById(R.id.video);

    }

    @Override
    protected void initData(Bundle bundle) {

        String videoPath = getIntent().getStringExtra(KEY_URL);
        log("videoPath:" + videoPath);
        // A null or empty path shows a toast and closes the screen before any player setup.
        if (TextUtils.isEmpty(videoPath)) {
            Toast.makeText(this, R.string.xui_preview_video_path_error, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mVideoView.setVideoPath(videoPath);
            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Toast.makeText(MyVideoPlayerActivity.this, R.string.xui_preview_play_failed, Toast.LENGTH_SHORT).show();
                    // Returning false means the VideoView also reports completion to any
                    // completion listener after the toast.
                    return false;
                }
            });
            mVideoView.start();
            // Tapping anywhere on the root closes the screen and stops playback right away rather
            // than waiting for onStop.
            findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    recycle();
                }
            });
        }
    }

    @Override
    protected void initStatusBar(View statusBar) {
        super.initStatusBar(statusBar);
        statusBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mVideoView != null && !mVideoView.isPlaying()) {
            mVideoView.start();
        }
    }

    @Override
    protected void onStop() {
        // Playback is released only when the activity is finishing; going to the background just
        // pauses in onPause, so the video can resume later.
        if (isFinishing()) {
            recycle();
        }
        super.onStop();
    }

    private void recycle() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

}
