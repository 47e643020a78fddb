/*
 * Hot-video detail screen routed at /live/video_detail, built on BaseMvpFragment with a
 * LiveDetailViewModel. initData and onInitData both call loadVideoInfo, which asks the view model
 * for the video identified by host and parameter and hands the result to a HotVideoDetailObserver.
 * The player view and an embedded AgentWeb follow the screen's pause, resume and destroy calls.
 * Tapping the right title image shares the loaded video. The three routed strings survive state
 * saves under their own names.
 */
package com.garrario.module_live.activity;

import com.just.agentweb.DefaultWebLifeCycleImpl;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.shop.web.CommonUtils;
import app.live.event.HotVideoDetailObserver;
import app.live.room.LiveDetailViewModel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.entity.HotVideoBean;
import com.garrario.module_live.widget.HotVideoView;

@Route(path = "/live/video_detail")
public class HotVideoDetailActivity extends BaseMvpFragment<LiveDetailViewModel> {

    @Autowired
    public String host;
    @Autowired
    public String parameter;
    @Autowired
    public String orgId;

    public TextView watchCountView;
    public TextView titleView;
    public TextView timeView;
    public TextView sourceView;
    public HotVideoView playerView;
    public TextView summaryView;

    public ShareSession shareHelper;
    /**
     * Nothing in this class assigns it; rightClickL ignores taps while it is null.
     */
    public HotVideoBean hotVideoBean;
    public com.just.agentweb.AgentWeb agentWeb;

    @Override
    public int getContentLayout() {
        return R.layout.live_activity_hot_video;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Retry on the status view goes through PageReloadClickListener; the check is there
        // because mStatusView can be null here.
        if(mStatusView != null){
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }

        // onPause, onResume and onDestroy call into agentWeb without a null check, so it must be
        // created here first.
        agentWeb = CommonUtils.createAgentWeb(this, ((ViewGroup)findViewById(R.id.web_root)));

        watchCountView = findViewById(R.id.tv_watchCount);
        titleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_time);
        sourceView = findViewById(R.id.tv_source);
        playerView = findViewById(R.id.player);
        summaryView = findViewById(R.id.tv_live_summary);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadVideoInfo();
    }

    /**
     * 设置沉浸式
     */
    @Override
    public void initStatusBar(View v) {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.navBarColor)
                .titleBar(v).init();
        showTitleLine(false);
    }

    @Override
    public String getCenterTitleText() {
        return getString(R.string.live_video_detail);
    }

    /**
     * Each time the id is requested, this also turns the right image on, then keeps the base
     * class's icon.
     */
    @Override
    public int getRightImgId() {
        showRightImg(true);
        return super.getRightImgId();
    }

    @Override
    public void onBackPressedSupport() {
        // If the player is in full-window mode, back only leaves full screen and the screen stays
        // open; otherwise normal back handling runs.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the base destroy, and the player is released after it.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        playerView.release();
    }

    @Override
    public void onPause() {
        // The player and then the web view pause before super.onPause; onResume resumes them in
        // the same order before super.onResume.
        playerView.getCurrentPlayer().onVideoPause();
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        playerView.getCurrentPlayer().onVideoResume(false);
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("parameter", parameter);
        outState.putString("host", host);
        outState.putString("orgId", orgId);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = savedInstanceState.getString("parameter");
        host = savedInstanceState.getString("host");
        orgId = savedInstanceState.getString("orgId");
    }

    @Override
    public void rightClickL() {
        super.rightClickL();
        // Sharing needs the loaded video for its id, title, summary and cover, so a tap before
        // loading finishes does nothing beyond the base handling.
        if (hotVideoBean == null) {
            return;
        }
        // The share session is created on the first share and reused afterwards.
        if (shareHelper == null) {
            shareHelper = new ShareSession(this);
        }
        ShareData share = new ShareData(ShareData.ShareType.TYPE_WITH_REPORT);
        share.resourceId = hotVideoBean.getId();
        share.appId = host;
        share.orgId = orgId;
        // refId and orgId both carry the routed orgId.
        share.refId = orgId;
        share.linkType = "8";
        share.title = hotVideoBean.getTitle();
        share.description = hotVideoBean.getSummary();
        share.imageUrl = hotVideoBean.getFirstPicPath();
        share.extraInfo = "9";
        // validate runs only after every field is filled, before the data is handed to the session
        // and shared.
        share.validate();
        shareHelper.shareData = share;
        shareHelper.share();
    }

    @Override
    public void onInitData() {
        loadVideoInfo();
    }

    /**
     * Each call registers a new HotVideoDetailObserver on the LiveData the view model returns,
     * tied to this screen's lifecycle.
     */
    public final void loadVideoInfo() {
        viewModel.getVideoDetailById(host, parameter).observe(this, new HotVideoDetailObserver(this));
    }
}
