/*
 * Full-screen activity at /base/H5PlayVideo that plays the video at url in a SampleCoverVideo,
 * with postUrl passed alongside. initData uses the videoPlayer found in initContentView, so it
 * must run after it. Pause and resume go to the current player, and back presses are first offered
 * to BackPressHandler.
 */
package com.garrario.module_base.web;

import app.web.bridge.VideoBackClickListener;
import player.core.BackPressHandler;
import app.base.BaseActivity;

import android.os.Bundle;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_base.view.widget.SampleCoverVideo;

@Route(path = "/base/H5PlayVideo")
public class H5VideoPlayActivity extends BaseActivity {
  @Override public boolean hasTitle() {
    return false;
  }

  @Autowired public String url;

  @Autowired public String postUrl;

  public SampleCoverVideo videoPlayer;

  @Override public int getContentLayout() {
    return R.layout.activity_h5_video_play;
  }

  @Override public void initContentView(Bundle savedInstanceState) {

    ImmersionBar.with(this).transparentStatusBar().init();

    videoPlayer = findViewById(R.id.scv_video);

    findViewById(R.id.iv_close).setOnClickListener(new VideoBackClickListener(this));
  }

  @Override public void initData(Bundle savedInstanceState) {

    videoPlayer.setNeedMute(false);

    // An empty string fills the title slot; the boolean flags are passed through to the player
    // unchanged.
    videoPlayer.setUpPlayer(this, this, false, url, postUrl, "", false, true, false);

    videoPlayer.startPlayLogic();
  }

  @Override public void onBackPressedSupport() {

    // When handleBack returns true the press is consumed and the activity stays open.
    if (BackPressHandler.handleBack(this)) {
      return;
    }

    super.onBackPressedSupport();
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // BackPressHandler's state is released once the superclass has finished destroying the
    // activity.
    BackPressHandler.release();
  }

  @Override public void onPause() {
    // The current player is paused before the superclass pause; onResume likewise resumes the
    // player before calling super.
    videoPlayer.getCurrentPlayer().onVideoPause();

    super.onPause();
  }

  @Override public void onResume() {
    videoPlayer.getCurrentPlayer().onVideoResume(false);
    super.onResume();
  }
}
