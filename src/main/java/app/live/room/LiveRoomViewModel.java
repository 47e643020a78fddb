/*
 * ViewModel for one live room screen. It loads room details over HTTP, and when the room is live
 * it registers itself on the shared IM socket manager. Socket callbacks become LiveData updates
 * for status, online count, discussion state, unread count and chat messages. Both message lists
 * start with a pinned tip at index 0, added in the constructor, which trimming in addChatMessage
 * keeps. connectImServer reads the IM address from liveDetail, so details must load first.
 * onCleared unregisters from the socket manager and stops it.
 */
package app.live.room;

import app.base.BaseViewModel;
import app.live.repository.LiveRepository;
import app.live.util.NetworkCallbackListener;
import app.net.subscriber.BaseSubscriber;
import app.org.UserSession;
import app.socket.SocketHolder;
import app.socket.SocketManager;
import app.socket.listener.CommandListener;
import app.socket.listener.MessageListener;
import app.socket.listener.NoticeListener;
import app.socket.listener.StatusListener;
import app.socket.message.BaseMessage;
import app.socket.message.MsgPayload;
import app.socket.message.RoomMessage;
import app.ui.widget.DisplayUtils;
import app.util.AppUtils;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_live.entity.HomeLiveItemBean;
import com.garrario.module_live.entity.LiveDetailBean;
import com.garrario.module_live.entity.LiveUIMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveRoomViewModel extends BaseViewModel<LiveRepository> implements NetworkCallbackListener.Listener, StatusListener, MessageListener, CommandListener, NoticeListener {

    public LiveDetailBean liveDetail;
    public String accessToken;
    public String token;
    public String userId;
    public UserInfoBean currentUser;
    public String apiBaseUrl;
    /**
     * Discussion state as set in this class: 2 when discussion is closed for everyone, 1 when only
     * the current user is muted, and 0 otherwise.
     */
    public final MutableLiveData<Integer> discussStatus = new MutableLiveData<>();
    public final List<LiveUIMessage> messages = new ArrayList<>();
    /**
     * Holds only the messages whose msg.checked is true, plus the top tip. In filter mode,
     * messageCount reports this list's size.
     */
    public final List<LiveUIMessage> highlightedMessages = new ArrayList<>();
    /**
     * Set once in the constructor to the messages list object itself. Later additions show through
     * that list, and messageCount is the value that changes to signal them.
     */
    public final MutableLiveData<List<LiveUIMessage>> messagesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> onlineCount = new MutableLiveData<>();
    /**
     * Holds the server's live status, 4 after onEvent, or 6 after the network is lost.
     */
    public final MutableLiveData<Integer> liveStatus = new MutableLiveData<>();
    public final MutableLiveData<Integer> messageCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> liveEnded = new MutableLiveData<>();
    public final MutableLiveData<HomeLiveItemBean> recommendedLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    public LiveUIMessage pendingMessage;

    public boolean isFilterMode;
    /**
     * Set when a reconnect is attempted, so that onCommand drops the next online count it
     * receives.
     */
    public boolean isReconnecting;

    public boolean isUserForbidden;

    public boolean isInitialized;

    public long lastSyncTime;
    public Disposable timerDisposable;

    /**
     * While false, chat messages from other users increment unreadCount.
     */
    public boolean isAtBottom = true;
    /**
     * The ask check box: a plain message is sent as a question while it is checked.
     */
    public boolean checked;

    @Override
    public void onCommand(int onlineCount) {
        // The first count after a reconnect only clears the flag. Other counts add the room's
        // default viewers, for example 120 online plus 30 defaults gives 150.
        if (isReconnecting) {
            isReconnecting = false;
        } else {
            this.onlineCount.setValue(onlineCount + liveDetail.getDefaultViewers());
        }
    }

    @Override
    public void onUserMessage(BaseMessage request, MsgPayload payload) {
        LiveUIMessage chatMsg = new LiveUIMessage();
        chatMsg.setFrom(request);
        chatMsg.setType(1000);
        // A message aimed at the current user lifts that user's mute. discussStatus drops to 0
        // unless discussion is closed for everyone (2).
        if (userId.equals(payload.getUserId())) {
            isUserForbidden = false;
            if (discussStatus.getValue() == null || discussStatus.getValue() != 2) {
                discussStatus.setValue(0);
            }
        }
    }

    @Override
    public void onEvent(BaseMessage request) {
        liveStatus.setValue(4);
        // After ten minutes, LiveStatusConsumer runs on the main thread. onCleared disposes the
        // subscription through timerDisposable.
        timerDisposable = Observable.timer(10L, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveStatusConsumer(this));
    }

    @Override
    public void onNotice(RoomMessage message) {
        addChatMessage(message, false);
    }

    @Override
    public void onStatusChanged(BaseMessage request, boolean isOpen) {
        LiveUIMessage chatMsg = new LiveUIMessage();
        chatMsg.setFrom(request);
        chatMsg.setType(1000);
        Context context = DisplayUtils.appContext;
        // isOpen true is handled as discussion closed for all: it shows the close-discuss text and
        // sets status 2. False restores 1 or 0 from isUserForbidden.
        chatMsg.setContent(com.xuexiang.xui.utils.ResUtils.getString(isOpen ? R.string.live_manager_close_discuss : R.string.live_manager_open_discuss));
        messages.add(chatMsg);
        // The notice goes only into messages, so the count is refreshed only outside filter mode.
        if (!isFilterMode) messageCount.setValue(messages.size());
        if (isOpen) {
            discussStatus.setValue(2);
        } else {
            discussStatus.setValue(isUserForbidden ? 1 : 0);
        }
    }

    @Override
    public void onClosed() {
        // Restores the status last loaded with liveDetail.
        liveStatus.setValue(liveDetail.getLiveStatus());
    }
    public final void addChatMessage(RoomMessage message, boolean isSelf) {
        // The socket echoes the user's own messages. Those are dropped unless isSelf is true, as
        // when ResendMessageCallback adds them after a successful request.
        if (userId.equals(message.senderId)) {
            if (!isSelf) return;
        }

        LiveUIMessage uiMsg = LiveUIMessage.paresMessage(message);
        messages.add(uiMsg);
        // Checked messages enter both lists, so the count updates in either mode. Unchecked
        // messages are counted, and can raise unread, only outside filter mode.
        if (uiMsg.getMsg().checked) {
            highlightedMessages.add(uiMsg);
            if (isFilterMode) {
                messageCount.setValue(highlightedMessages.size());
            } else {
                messageCount.setValue(messages.size());
            }
            if (!isAtBottom && !isSelf) {
                incrementUnread();
            }
        } else {
            if (!isFilterMode) {
                messageCount.setValue(messages.size());
                if (!isAtBottom && !isSelf) incrementUnread();
            }
        }

        // Cap both lists; index 0 holds the pinned top tip
        if (messages.size() > 500) messages.remove(1);
        // Each call adds at most one entry, so one removal at index 1 keeps each list at 500
        // entries or fewer. Removing there drops the oldest real message while keeping the tip at
        // index 0.
        if (highlightedMessages.size() > 500) highlightedMessages.remove(1);
    }

    public void loadLiveDetail() {
        io.reactivex.Flowable observable = repository.fetchLiveDetail(apiBaseUrl, accessToken);
        BaseSubscriber<LiveDetailBean> call = new BaseSubscriber<LiveDetailBean>() {
            @Override
            public void onData(LiveDetailBean data) {
                LiveDetailBean LiveDetailBean = data;
                liveDetail = LiveDetailBean;
                // liveStatus is published only when it differs, so observers are not re-triggered
                // by an identical status on each reload.
                if (liveStatus.getValue() == null || liveStatus.getValue() != LiveDetailBean.getLiveStatus()) {
                    com.blankj.utilcode.util.LogUtils.d("-----------update----------------");
                    liveStatus.setValue(LiveDetailBean.getLiveStatus());
                }
                // Status above 3 marks the live as ended. Status 2 or 3 loads the online count and
                // sets up the socket.
                if (LiveDetailBean.getLiveStatus() > 3) {
                    liveEnded.setValue(1);
                } else if (LiveDetailBean.getLiveStatus() >= 2) {
                    loadOnlineCount();
                    com.blankj.utilcode.util.LogUtils.d("-----------直播中----------------");
                    SocketHolder holder = SocketHolder.SingletonHolder.instance;
                    if (holder.hasManager()) {
                        connectImServer();
                    } else {
                        boolean needConnect = true;
                        if (holder.hasManager()) {
                            needConnect = !holder.manager.isConnected();
                        }
                        if (needConnect) {
                            com.blankj.utilcode.util.LogUtils.d("-------------网络波动检测到连接断掉，重新连接---------");
                            // Setting this flag makes onCommand ignore its next online count.
                            isReconnecting = true;
                            if (holder.hasManager()) {
                                SocketManager manager = holder.manager;
                                if (!manager.isConnected()) {
                                    manager.retryLimit =10;
                                    manager.pingLimit =15;
                                    manager.client = null;
                                    manager.start();
                                }
                            }

                        }
                    }
                }
            }
        };
        observable.subscribe(call);
        addDisposable(call);

    }

    public final void loadOnlineCount() {
        // This count comes from the HTTP service and is published as-is, without the default
        // viewers that onCommand adds.
        io.reactivex.Flowable observable = AppUtils.wrapRequest(repository.api.getRoomCount(apiBaseUrl + "/svc/api/live/publicService/getOnlinePeopleNumber", accessToken));
        BaseSubscriber<Integer> call = new BaseSubscriber<Integer>() {
            @Override
            public void onData(Integer data) {
                Integer count = data;
                onlineCount.setValue(count);
            }

        };
        observable.subscribe(call);
        addDisposable(call);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Removes this ViewModel from all four listener lists before stopping the shared manager.
        SocketHolder holder = SocketHolder.SingletonHolder.instance;
        if (holder.hasManager())
            holder.manager.statusListeners.remove(this);
        if (holder.hasManager())
            holder.manager.messageListeners.remove(this);
        if (holder.hasManager())
            holder.manager.eventListeners.remove(this);
        if (holder.hasManager())
            holder.manager.noticeListeners.remove(this);
        if (holder.hasManager())
            holder.manager.stop();

        highlightedMessages.clear();
        messages.clear();
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    public final void connectImServer() {
        SocketHolder holder = SocketHolder.SingletonHolder.instance;
        String imServerAddress = liveDetail.getImServerAddress();
        String accessToken = this.accessToken;
        String userId = this.userId;
        String token = UserSession.Holder.INSTANCE.token;
        // The existing manager is kept when its token equals this room's accessToken. Otherwise it
        // is stopped if connected and replaced by a manager for the current room.
        SocketManager current = holder.manager;
        // Reuse the existing connection unless it belongs to another room
        if (current == null) {
            holder.manager = new SocketManager(imServerAddress, accessToken, userId, token);
        } else if (!current.token.equals(accessToken)) {
            if (holder.manager.isConnected()) {
                holder.manager.stop();
            }
            holder.manager = new SocketManager(imServerAddress, accessToken, userId, token);
        }
        if (holder.hasManager()) {
            SocketManager manager = holder.manager;
            // The contains checks stop duplicate registration when connectImServer runs again, for
            // example after each detail reload following network recovery.
            if (!manager.statusListeners.contains(this)) manager.statusListeners.add(this);
        }
        if (holder.hasManager()) {
            SocketManager manager = holder.manager;
            if (!manager.messageListeners.contains(this)) manager.messageListeners.add(this);
        }
        if (holder.hasManager()) {
            SocketManager manager = holder.manager;
            if (!manager.eventListeners.contains(this)) manager.eventListeners.add(this);
        }
        if (holder.hasManager()) {
            SocketManager manager = holder.manager;
            if (!manager.noticeListeners.contains(this)) manager.noticeListeners.add(this);
        }
        // start is called only when the manager is not already connected.
        if (holder.hasManager() ? !holder.manager.isConnected() : true) holder.manager.start();
    }

    public void onNetworkChanged(boolean isConnected) {
        if (isConnected) {
            // On reconnect the details are reloaded, which also re-runs the socket setup above.
            loadLiveDetail();
        } else {
            // postValue is used, which LiveData accepts from any thread, unlike setValue.
            liveStatus.postValue(6);
        }
    }


    public final void incrementUnread() {
        // A null value counts as 0, so the first increment yields 1. The constructor also sets 0
        // up front.
        int count = unreadCount.getValue() != null ? unreadCount.getValue() + 1 : 1;
        unreadCount.setValue(count);
    }

    public final NetworkCallbackListener presenter;

    public LiveRoomViewModel(Application application) {
        super(application);
        // The tip has type -1 and is added at index 0 of both lists, which the 500-entry trimming
        // never removes.
        LiveUIMessage topTip = new LiveUIMessage();
        topTip.setType(-1);
        Context context = DisplayUtils.appContext;
        topTip.setContent(com.xuexiang.xui.utils.ResUtils.getString(R.string.live_top_tip));
        messages.add(topTip);
        highlightedMessages.add(topTip);
        messagesLiveData.setValue(messages);
        unreadCount.setValue(0);
        // Registers this ViewModel as the Listener of a new NetworkCallbackListener, whose calls
        // reach onNetworkChanged.
        presenter = new NetworkCallbackListener(this);
    }


    @Override
    public void onClosing(String reason) {

    }
}
