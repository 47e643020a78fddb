/*
 * Detail screen for a live stream that has not started yet. On creation it builds an embedded web
 * view and text views, then asks the repository for the item given by the parameter, host and
 * orgId extras. The result is delivered through LiveDetailObserver on the view model's LiveData.
 * The title bar's right button opens a share sheet that includes reporting. An "enter room" button
 * can be inflated once and slid in. Tapping it asks the view model for room details, passing a
 * flag that says whether the start is under ten minutes away.
 */
package com.garrario.module_live.activity;

import app.base.BaseMvpFragment;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.ui.widget.DisplayUtils;
import app.shop.web.CommonUtils;
import app.live.event.LiveDetailObserver;
import app.live.event.ScrollHideListener;
import app.live.room.LiveItemCallback;
import app.live.room.LiveDetailViewModel;
import app.attrs.AppUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.entity.HomeLiveItemBean;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * 即将直播详情
 */
@Route(path = "/live/soon_detail")
public class LiveSoonDetailActivity extends BaseMvpFragment<LiveDetailViewModel> implements View.OnClickListener {
    /**
     * The loaded live item. Click and share handlers return early while it is null.
     */
    public HomeLiveItemBean liveItem;
    public ImageView coverImage;
    public TextView titleView;
    public TextView timeView;
    public TextView sourceView;
    public TextView introView;
    public TextView statusView;
    public ImageView backgroundImage;
    public View enterRoomView;
    /**
     * True while the enter-room animation runs, so a second animation cannot start over it.
     */
    public boolean animating;

    /**
     * The item id that is passed to fetchHomeLive together with host.
     */
    @Autowired
    public String parameter;
    @Autowired
    public String host;
    @Autowired
    public String orgId;
    public Disposable requestDisposable;
    public AgentWeb agentWeb;

    @Override
    public String getCenterTitleText() {
        return this.getString(R.string.live_detail);
    }

    @Override
    public int getRightImgId() {
        // This call has a side effect: it shows the right image before returning the base class's
        // id.
        showRightImg(true);
        return super.getRightImgId();
    }

    @Override
    public int getContentLayout() {
        return R.layout.live_activity_soon_detail;
    }

    /**
     * Inflates the ViewStub only once. The view starts as GONE, which gets past the VISIBLE check
     * in animateEnterRoomButton, and the animation's start callback then makes it visible.
     */
    public final void showEnterRoomButton() {
        if (null != enterRoomView) {
            return;
        }
        enterRoomView = ((ViewStub) findViewById(R.id.stub_enter_room)).inflate();
        enterRoomView.findViewById(R.id.btn_enter).setOnClickListener(this);
        enterRoomView.setVisibility(View.GONE);
        animateEnterRoomButton();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        showTitleLine(true);
        // agentWeb is created here, and the onPause, onResume and onDestroy overrides call it
        // directly, so those overrides depend on this method having run first.
        agentWeb = CommonUtils.createAgentWeb(this, findViewById(R.id.web_root));
        coverImage = findViewById(R.id.iv_cover);
        titleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_time);
        sourceView = findViewById(R.id.tv_source);
        introView = findViewById(R.id.tv_live_introduction);
        NestedScrollView scrollView = findViewById(R.id.scroll_view);
        scrollView.setOnScrollChangeListener(new ScrollHideListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        if (null == liveItem) {
            return;
        }
        long diff = AppUtils.calcTimeDifference(liveItem.getLiveStartTimeStr(), liveItem.getDiffTime());
        // The flag says whether the start is less than ten minutes away. Example: a difference of
        // 300,000 ms is below 10 × 60,000 = 600,000, so it passes true.
        viewModel.fetchLiveDetail(host, orgId, liveItem.getRoomId(), diff < DateUtils.MINUTE_IN_MILLIS * 10, false);
    }

    @Override
    public void onDestroy() {
        // The web view's lifecycle is told before the base class tears down.
        agentWeb.getWebLifeCycle().onDestroy();
        if (null != requestDisposable) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    public ShareSession reportDialog;

    @Override
    public void rightClickL() {
        super.rightClickL();
        if (null == liveItem) {
            return;
        }
        if (null == reportDialog) {
            // One ShareSession is created on first use and reused after that. Each click still
            // builds fresh ShareData from the current item.
            reportDialog = new ShareSession(LiveSoonDetailActivity.this);
        }
        ShareData shareData = new ShareData(ShareData.ShareType.TYPE_WITH_REPORT);
        shareData.resourceId = liveItem.getId();
        shareData.appId = host;
        shareData.refId = orgId;
        shareData.orgId = orgId;
        shareData.linkType = "6";
        shareData.title = liveItem.getLiveName();
        shareData.description = liveItem.getLiveIntroduction();
        shareData.imageUrl = liveItem.getLiveCover();
        shareData.extraInfo = "6";
        // validate() runs on the fully filled ShareData before it is given to the session.
        shareData.validate();
        reportDialog.shareData = shareData;
        reportDialog.share();
    }

    /**
     * Slides the button up from 50 dp below its place while it fades from 30% to full opacity,
     * both over 500 ms. The method returns without animating if the button is not inflated, is
     * already animating, or is already visible.
     */
    public final void animateEnterRoomButton() {
        if (null == enterRoomView) {
            return;
        }
        if (animating) {
            return;
        }
        if (enterRoomView.getVisibility() == View.VISIBLE) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(enterRoomView, "translationY", DisplayUtils.dpToPx(50.0F), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(enterRoomView, "alpha", 0.3f, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, alpha);
        set.setDuration(500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
                enterRoomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }
        });
        set.start();
    }

    @Override
    public void onViewModelInitialized() {
        // The LiveData is created if absent, so the observer always has an object to attach to.
        if (null == viewModel.liveItemLiveData) {
            viewModel.liveItemLiveData = new MutableLiveData<>();
        }
        viewModel.liveItemLiveData.observe(this, new LiveDetailObserver(this));
    }

    @Override
    public void onInitData() {
        loadDetail();
    }

    @SuppressLint("SetTextI18n")
    public final void loadDetail() {
        Flowable observable = viewModel.repository.fetchHomeLive(host, parameter);
        // The callback is registered with the view model so its disposal is handled there.
        LiveItemCallback callback = new LiveItemCallback(viewModel, 0, viewModel);
        observable.subscribe(callback);
        viewModel.addDisposable(callback);
    }
}
