/*
 * Shows one recorded live broadcast and plays its replay. Startup requests the detail for the
 * route's parameter id, and bindDetail fills the text views and the web introduction from it.
 * bindDetail also starts a chain of requests: private key, then live token, then playback URL,
 * then the player with url plus token. mDetailBean holds the bound detail for the player cover and
 * the share button. Lifecycle callbacks are forwarded to both the video player and the AgentWeb
 * view.
 */
package com.garrario.module_live.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.WebUtils;
import com.garrario.module_base.widget.SampleCoverVideo;
import com.garrario.module_live.NavUtil;
import com.garrario.module_live.R;
import com.garrario.module_live.ShareUtil;
import com.garrario.module_live.entity.BroadcastDetailBean;
import com.garrario.module_live.entity.RoleUser;
import com.garrario.module_live.vm.LiveViewModel;

import java.util.List;

@Route(path = "/live/record_detail")
@SuppressLint("SetTextI18n")
public class LiveRecordDetailActivity extends AbsLifecycleActivity<LiveViewModel> {

    /**
     * Detail id that requestDetailData sends to liveBroadcastDetail.
     */
    @Autowired
    String parameter;

    /**
     * Source for the private-key request, which falls back to URL.URL_PRIVATE_DEFAULT when this is
     * null; it is also passed to the join and share helpers.
     */
    @Autowired
    String host;

    @Autowired
    String orgId;

    private TextView mTvWatchCount, mTvTitle, mTvTime, mTvSource, mTvGuests, mTvLiveTime, mTvHost, mTvLiveIntroduction;
    private AgentWeb mAgentWeb;
    private LiveRecordDetailActivity mActivity;
    private ImageView mImageView;
    /**
     * Null until the first detail arrives, so until then the share button does nothing; initVideo
     * reads the cover logo from it.
     */
    private BroadcastDetailBean mDetailBean;

    /**
     * A non-empty key always takes the record path, whatever isFree says. With no key, isFree "1"
     * takes the free path, "11" opens the join prompt, and any other value plays nothing. For
     * example, key "" with isFree "11" only shows the join prompt.
     */
    private void openRecord(BroadcastDetailBean bean, String courseId, String privateKey) {

        if (!TextUtils.isEmpty(privateKey)) {
            mViewModel.getLiveToken().observe(mActivity, token -> fetchRecordUrl(courseId, privateKey, token));
            return;
        }
        if ("1".equals(bean.getIsFree())) {
            mViewModel.getLiveToken().observe(mActivity, token -> fetchFreeRecordUrl(courseId, privateKey, token));
        } else if ("11".equals(bean.getIsFree())) {
            NavUtil.showJoin(host, bean.getOrg());
        }
    }

    private SampleCoverVideo mVideoPlayer;

    /**
     * The key request is issued before the views are filled, so playback setup runs in parallel
     * with rendering; the bean is stored first because later steps read mDetailBean.
     */
    private void bindDetail(BroadcastDetailBean bean) {
        this.mDetailBean = bean;

        String id = bean.getId();
        String privateKey = host == null ? URL.URL_PRIVATE_DEFAULT : host;
        mViewModel.getPrivateKey(privateKey, id, bean.getOrg())
                .observe(mActivity, key -> openRecord(bean, id, key));

        WebUtils.loadHtmlContent(this, mAgentWeb, bean.getIntroduce());
        PhotoUtil.loadImg(mImageView, bean.getCourseLogo());
        mTvWatchCount.setText(bean.getWatchCount() + "观看人数");
        mTvTitle.setText(bean.getCourseName());
        mTvSource.setText("来源：" + bean.getOwner());
        if (!TextUtils.isEmpty(bean.getGmtCreate())) {
            // Keeps only the text before the first "T", e.g. "yyyy-MM-ddTHH:mm:ss" becomes
            // "yyyy-MM-dd"; an empty or null value leaves the view unchanged.
            mTvTime.setText("发布时间：" + bean.getGmtCreate().split("T")[0]);
        }
        mTvLiveIntroduction.setText("【直播简介】" + bean.getSummary());
        mTvLiveTime.setText(bean.getStartTime() + "至\n" + bean.getEndTime());

        List<RoleUser> users = bean.getRoleUsers();
        StringBuilder guestSB = new StringBuilder();
        StringBuilder hostSB = new StringBuilder();

        // Role "1" names go to the host line and role "2" names to the guest line; other roles are
        // skipped. Each name is followed by a space, so a non-empty result ends with a trailing
        // space.
        if (null != users && !users.isEmpty()) {
            for (RoleUser user : users) {
                if (user.getRole().equals("1")) {
                    hostSB.append(user.getName()).append(" ");
                } else if (user.getRole().equals("2")) {
                    guestSB.append(user.getName()).append(" ");
                }
            }
        }
        mTvGuests.setText(guestSB.toString());
        // With no role "2" users the whole guest row is hidden, not just left blank.
        if (TextUtils.isEmpty(guestSB.toString())) {
            findViewById(R.id.line_guest).setVisibility(View.GONE);
        }
        mTvHost.setText("主持人：" + hostSB.toString());
    }

    /**
     * Called only at the end of the token chain, which starts inside bindDetail, so mDetailBean is
     * already set when its logo is read as the cover image.
     */
    private void initVideo(String url) {

        mVideoPlayer.setNoCached();
        mVideoPlayer.initVideoPlayer(this, true,
                url, mDetailBean.getCourseLogo(), null, false, true, false);
        mVideoPlayer.startPlayLogic();
    }

    private void requestDetailData() {

        // Re-observing starts the whole chain again, which is how retryData reloads both the
        // details and the video.
        mViewModel.liveBroadcastDetail(parameter).observe(mActivity, this::bindDetail);
    }

    private void playFreeRecord(String token, String url) {

        // The token is joined directly onto the end of the returned URL, with no separator added
        // here.
        initVideo(url + token);
    }

    //播放免费的回放链接
    private void fetchFreeRecordUrl(String courseId, String privateKey, String token) {
        // A null or empty token ends the chain, so the page shows details but nothing plays.
        if (TextUtils.isEmpty(token)) return;
        mViewModel.getLiveFreeRecordUrl(courseId, privateKey, token).observe(this, url -> playFreeRecord(token, url));
    }

    private void playRecord(String token, String url) {

        initVideo(url + token);
    }

    //播放不免费的回放链接
    private void fetchRecordUrl(String courseId, String privateKey, String token) {
        if (TextUtils.isEmpty(token)) return;
        // Same flow as the free path but with the record-URL request.
        mViewModel.getLiveBroadcastRecordUrl(courseId, privateKey, token).observe(this, url -> playRecord(token, url));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.live_activity_record_detail;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.live_record_title);
    }

    @Override
    protected int getRightImgId() {
        return R.mipmap.ic_right_white_share;
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);

        mActivity = this;
        mAgentWeb = WebUtils.getAgentWeb(this, findViewById(R.id.web_root));
        mTvWatchCount = findViewById(R.id.tv_watchCount);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTime = findViewById(R.id.tv_time);
        mTvLiveTime = findViewById(R.id.tv_live_time);
        mTvSource = findViewById(R.id.tv_source);
        mTvGuests = findViewById(R.id.tv_guests);
        mTvHost = findViewById(R.id.tv_host);
        mTvLiveIntroduction = findViewById(R.id.tv_live_introduction);
        mVideoPlayer = findViewById(R.id.player);

        // Created in code rather than found in the layout; bindDetail loads the course logo into
        // it.
        mImageView = new ImageView(this);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {

        requestDetailData();
    }

    @Override
    protected void initStatusBar(View titleBarView) {

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(com.garrario.module_base.R.color.navBarColor)
                .titleBar(titleBarView)
                .init();
        setTitleBg(R.drawable.live_toolbar_gradual_color);
        setLeftResImg(R.drawable.xui_ic_navigation_back_white);
        setContentColor(R.color.color_text_FFFFFF);
        showTitleLine(false);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

    }

    @Override
    protected void onResume() {
        // getCurrentPlayer gives the player now on screen, which may be the full-screen one, so
        // resume reaches the one the user sees.
        mVideoPlayer.getCurrentPlayer().onVideoResume(false);
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mVideoPlayer.getCurrentPlayer().onVideoPause();
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the base class tears down the activity.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void retryData() {
        requestDetailData();
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_img;
    }

    @Override
    protected void rightClickL() {
        super.rightClickL();

        // Taps made before the detail has loaded are ignored.
        if (mDetailBean == null) return;

        // Reports the share for this broadcast id, then opens the share UI with the same bean.
        mViewModel.shareLive(mDetailBean.getId());
        ShareUtil.share(host, mDetailBean, mDetailBean.getOrg());
    }

    @Override
    public void onBackPressedSupport() {
        // When the player was full screen, this back press only leaves full screen and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }
}
