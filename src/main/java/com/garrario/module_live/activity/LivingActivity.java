/*
 * A live-room screen that plays the stream from the passed LiveDetailBean and shows a two-tab chat
 * list fed by a LiveRoomViewModel. initContentView builds the views, copies the route extras and
 * the user session into the view model, and then starts the room requests and the IM connection.
 * onViewModelInitialized attaches observers that carry the view model's LiveData changes back into
 * the views. onResume and onPause register and unregister the view model's presenter as a network
 * callback. The title bar's right button either refetches live info, at most once every two
 * seconds, or opens the share dialog once liveItem is known.
 */
package com.garrario.module_live.activity;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.org.OrgParamHolder;
import app.org.UserSession;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.ui.widget.DisplayUtils;
import app.shop.web.CommonUtils;
import app.live.ui.LiveMessageAdapter;
import app.live.event.LivingAdapterCallback;
import app.live.event.LivingCheckedChangeListener;
import app.live.event.LivingCloseDialogObserver;
import app.live.event.LivingCurrentItemObserver;
import app.live.event.LivingDelayedScrollClickListener;
import app.live.event.LivingFocusChangeListener;
import app.live.event.LivingInputStateObserver;
import app.live.event.LivingMessageCountObserver;
import app.live.event.LivingMessageListObserver;
import app.live.event.LivingPlayStateObserver;
import app.live.event.LivingScrollListener;
import app.live.event.LivingScrollToBottomClickListener;
import app.live.event.LivingSendMessageListener;
import app.live.event.LivingTabSelectListener;
import app.live.event.MessageInsertObserver;
import app.live.event.OnlineCountObserver;
import app.live.room.ForbiddenStatusCallback;
import app.live.room.HomeItemCallback;
import app.live.room.StringCallback;
import app.live.room.LiveRoomViewModel;
import app.attrs.AppUtils;
import app.helper.input.util.KeyboardHelper;
import app.rx.RxHelper;
import io.reactivex.Flowable;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.entity.HomeLiveItemBean;
import com.garrario.module_live.entity.LiveDetailBean;
import com.garrario.module_live.widget.LiveVideoView;
import com.xuexiang.xui.widget.tabbar.TabSegment;

@Route(path = "/live/live_living")
public class LivingActivity extends BaseMvpFragment<LiveRoomViewModel> {

    /**
     * Filled from the "detailInfo" extra by the generated injector. initContentView dereferences
     * it without a null check, so the route must supply it.
     */
    @Autowired
    public LiveDetailBean detailInfo;

    /**
     * Handed to the view model as accessToken for every request below, and used as the share
     * resourceId.
     */
    @Autowired
    public String roomId;

    @Autowired
    public String orgId;

    /**
     * Becomes the view model's apiBaseUrl, the prefix of the join, mute-state and live-info
     * request URLs.
     */
    @Autowired
    public String host;

    public RecyclerView messageList;
    public LiveMessageAdapter messageAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Starts true and is set back to true whenever scrollToPosition jumps the list.
     */
    public boolean autoScroll = true;
    public LiveVideoView player;
    public EditText editComment;
    public TextView personNumText;
    public TextView liveStatusText;
    public TextView unreadCountText;
    public CheckBox askCheckBox;

    @Override
    public int getContentLayout() {
        return R.layout.live_activity_living;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Only layouts that provide a status view get the retry handler.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        // The tab segment, its colours and the player are looked up through another module's R
        // class.
        TabSegment tabSegment = (TabSegment) findViewById(cn.rongcloud.im.R.id.tabSegment);

        tabSegment.setTabTextSize(DisplayUtils.spToPx(16.0F));
        tabSegment.setDefaultSelectedColor(AppUtils.getColor(cn.rongcloud.im.R.color.black));
        tabSegment.setDefaultNormalColor(AppUtils.getColor(cn.rongcloud.im.R.color.color_666666));
        // Tab order matters: index 0 is the discussion tab and index 1 is the question tab, and
        // selectTab(0) below relies on this.
        TabSegment.Tab messageTab = new TabSegment.Tab(getString(R.string.live_all_discuss));
        tabSegment.addTab(messageTab);
        TabSegment.Tab askTab = new TabSegment.Tab(getString(R.string.live_all_ask));
        tabSegment.addTab(askTab);
        CommonUtils.setupIndicatorTabSegment(tabSegment, true);
        tabSegment.notifyDataChanged();
        // The click listener is attached only after this, so the initial selection never reaches
        // it.
        tabSegment.selectTab(0, false, false);
        tabSegment.setOnTabClickListener(new LivingTabSelectListener(this));

        askCheckBox = (CheckBox) findViewById(R.id.cb_ask);
        askCheckBox.setOnCheckedChangeListener(new LivingCheckedChangeListener(this));

        editComment = (EditText) findViewById(R.id.edit_comment);
        personNumText = (TextView) findViewById(R.id.tv_person_num);
        liveStatusText = (TextView) findViewById(R.id.tv_live_status);
        unreadCountText = (TextView) findViewById(R.id.tv_unread_count);
        messageList = (RecyclerView) findViewById(R.id.message_list);
        player = (LiveVideoView) findViewById(cn.rongcloud.im.R.id.player);
        layoutManager = new LinearLayoutManager(this);
        // The adapter starts over whatever list messagesLiveData holds right now. Later changes
        // reach the list through the observer registered in onViewModelInitialized.
        messageAdapter = new LiveMessageAdapter(viewModel.messagesLiveData.getValue());
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(messageAdapter);

        player.setNeedMute(false);
        player.needShowWifiTip = false;
        // Plays the RTMP address, which makes this the first place where a missing detailInfo
        // extra throws a NullPointerException.
        player.setUpPlayer(this, this, true, detailInfo.getLiveRtmpAddress(), "", "", false, true, false);

        // These fields must be set before the requests below, which read apiBaseUrl and
        // accessToken back from the view model.
        viewModel.liveDetail = detailInfo;
        viewModel.accessToken = roomId;
        viewModel.apiBaseUrl = host;
        UserSession session = UserSession.Holder.INSTANCE;
        viewModel.userId = session.userId;
        viewModel.token = session.token;
        // The sender's nick name and head picture go into every chat message.
        viewModel.currentUser = session.userInfo;
        // The discussion input state starts at 0 before any server answer arrives.
        viewModel.discussStatus.setValue(0);

        // Join the room, then query whether the current user is muted
        Flowable joinRequest = RxHelper.applySchedulers(viewModel.repository.api.getRoomInfo(viewModel.apiBaseUrl + "/yzn/api/app/live/joinLiveRoom", viewModel.accessToken));
        // Both requests go through RxHelper.applySchedulers. Each is started without waiting for
        // the other, and each callback is handed to addDisposable.
        StringCallback joinCallback = new StringCallback(viewModel);
        joinRequest.subscribe(joinCallback);
        viewModel.addDisposable(joinCallback);
        Flowable forbiddenRequest = RxHelper.applySchedulers(viewModel.repository.api.getForbiddenState(viewModel.apiBaseUrl + "/yzn/api/live/publicService/getUserForbiddenState", viewModel.accessToken));
        ForbiddenStatusCallback forbiddenCallback = new ForbiddenStatusCallback(viewModel);
        forbiddenRequest.subscribe(forbiddenCallback);
        viewModel.addDisposable(forbiddenCallback);
        // Runs last, after every view-model field above has been filled in.
        viewModel.connectImServer();
        viewModel.loadLiveDetail();

        // The listeners are attached only after the adapter and layout manager exist, because they
        // act on this screen's fields.
        messageList.addOnScrollListener(new LivingScrollListener(this));
        unreadCountText.setOnClickListener(new LivingScrollToBottomClickListener(this));
        messageAdapter.listener = new LivingAdapterCallback(this);
        editComment.setOnClickListener(new LivingDelayedScrollClickListener(this));
        editComment.setOnFocusChangeListener(new LivingFocusChangeListener(this));
        editComment.setOnEditorActionListener(new LivingSendMessageListener(this));
    }

    @Override
    public void onViewModelInitialized() {
        // Each observer is bound to this lifecycle owner, so LiveData stops delivering to it once
        // the screen is destroyed.
        viewModel.messagesLiveData.observe(this, new LivingMessageListObserver(this));
        viewModel.messageCount.observe(this, new MessageInsertObserver(this));
        viewModel.discussStatus.observe(this, new LivingInputStateObserver(this));
        viewModel.onlineCount.observe(this, new OnlineCountObserver(this));
        viewModel.liveStatus.observe(this, new LivingPlayStateObserver(this));
        viewModel.liveEnded.observe(this, new LivingCloseDialogObserver(this));
        viewModel.recommendedLive.observe(this, new LivingCurrentItemObserver(this));
        viewModel.unreadCount.observe(this, new LivingMessageCountObserver(this));
    }

    @Override
    public int getRightImgId() {
        // Turns on the right title image each time the base class asks for its id. The id itself
        // still comes from the base class.
        showRightImg(true);
        return super.getRightImgId();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        KeyboardHelper.bind(this);
    }

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.live_room);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the base teardown.
        player.release();
    }

    @Override
    public void onPause() {
        // After the base pause, the presenter is unregistered as a network callback, which pairs
        // with requestNetwork in onResume, and then the video is paused.
        super.onPause();
        ((ConnectivityManager) getSystemService("connectivity")).unregisterNetworkCallback(viewModel.presenter);
        player.getCurrentPlayer().onVideoPause();
    }

    @Override
    public void onResume() {
        // Every resume registers the presenter again with a default NetworkRequest. Every pause
        // undoes this.
        super.onResume();
        ((ConnectivityManager) getSystemService("connectivity"))
                .requestNetwork(new NetworkRequest.Builder().build(), viewModel.presenter);
    }

    /**
     * Marks the list as following the newest message and zeroes the unread counter before jumping,
     * so the unread observer sees 0.
     */
    public final void scrollToPosition(int position) {
        autoScroll = true;
        viewModel.isAtBottom = true;
        viewModel.unreadCount.setValue(0);
        messageList.scrollToPosition(position);
    }

    @Override
    public void rightClickL() {
        super.rightClickL();
        // A null liveItem means the live info has not been fetched yet, so the button fetches it
        // instead of sharing.
        if (liveItem == null) {
            // Load the live info at most once every two seconds
            if (System.currentTimeMillis() - viewModel.lastSyncTime >= 2000L) {
                // The time is stamped before the request starts, so a second tap inside the window
                // is ignored even if the first request fails. For example, with lastSyncTime at
                // 10000 a tap at 11500 gives 1500 < 2000 and does nothing.
                viewModel.lastSyncTime = System.currentTimeMillis();
                Flowable liveInfoRequest = viewModel.repository.fetchHomeLive(viewModel.apiBaseUrl, viewModel.accessToken);
                HomeItemCallback liveInfoCallback = new HomeItemCallback(viewModel);
                liveInfoRequest.subscribe(liveInfoCallback);
                viewModel.addDisposable(liveInfoCallback);
            }
        } else {
            showCommentDialog();
        }
    }

    /**
     * Created lazily on first use and reused after that. Each call to showCommentDialog replaces
     * its shareData.
     */
    public ShareSession commentDialog;

    public final void showCommentDialog() {
        if (commentDialog == null) {
            commentDialog = new ShareSession(this);
        }
        // The payload uses the room id as the resource, the org id for both refId and orgId, and
        // "6" for both linkType and extraInfo.
        final ShareData shareData = new ShareData(ShareData.ShareType.TYPE_WITH_REPORT);
        shareData.resourceId = roomId;
        shareData.appId = OrgParamHolder.loadOrgParam().getPrivateDomain();
        shareData.refId = shareData.orgId = OrgParamHolder.getOrgId();
        shareData.linkType = "6";
        // liveItem must be non-null here. The only shown caller checks this first.
        shareData.title = liveItem.getLiveName();
        shareData.description = liveItem.getLiveIntroduction();
        shareData.imageUrl = liveItem.getLiveCover();
        shareData.extraInfo = "6";
        // Validated before it is handed to the session and shared.
        shareData.validate();
        commentDialog.shareData = shareData;
        commentDialog.share();
    }

    /**
     * Shows the fetched live's name as the title; a null item leaves the title as it is.
     */
    public final void refreshLiveInfo() {
        if (liveItem != null) {
            setCenterTextTitle(liveItem.getLiveName());
        }
    }

    /**
     * Stays null until it is set from outside this class. It decides what the right button does
     * and supplies the share text.
     */
    public HomeLiveItemBean liveItem;

}
