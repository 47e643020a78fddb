/*
 * Drives the live home page: init picks the organisation and its private domain, getLiveInfo loads
 * the home data, and buildSections turns it into a flat list of headers, items and placeholders.
 * When the current live has a real room id, a chain of five second timers keeps checking its
 * status, updating the living item while the room stays live and stopping otherwise. enterRoom
 * fetches the room detail before navigating and ignores repeat taps for five seconds. onCleared
 * disposes both timers.
 */
package app.live.room;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.common.DateFormats;
import app.live.repository.LiveRepository;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import app.offline.DislikeRepository;
import app.resource.util.ResourceUtils;
import app.ui.widget.DisplayUtils;
import app.shop.web.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_live.entity.HomeListSection;
import com.garrario.module_live.entity.HomeLiveBean;
import com.garrario.module_live.entity.HomeLiveItemBean;
import com.garrario.module_live.entity.LiveDetailBean;
import com.garrario.module_live.entity.LiveListHeadBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveHomeViewModel extends BaseViewModel<LiveRepository> {
    public final MutableLiveData<List<HomeListSection>> sectionsLiveData = new MutableLiveData<>();
    public final MutableLiveData<LiveListHeadBean> headLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    /**
     * One list reused for every rebuild: buildSections clears and refills it and posts the same
     * instance, and checkRoomStatus edits index 1, which buildSections always fills with the
     * living item or a placeholder.
     */
    public final List<HomeListSection> sectionList = new ArrayList<>();
    public String host;
    public OrgParam org;
    /**
     * Last status known for the living room; a changed status from the server is written here and
     * into the item.
     */
    public int liveStatus;
    /**
     * The pending five second status timer; checkRoomStatus compares against it to tell whether
     * its own check is still current.
     */
    public Disposable polling;
    public HomeLiveItemBean liveItem;
    /**
     * Set by enterRoom and cleared by StopTimerConsumer, so a second tap within that window does
     * nothing.
     */
    public boolean starting;
    /**
     * The timer that clears starting; replaced on each accepted tap and disposed in onCleared.
     */
    public Disposable disposable;

    public LiveHomeViewModel(Application application) {
        super(application);
    }

    /**
     * The organisation whose lives are listed; requests go to its private domain.
     */
    public void init(OrgParam parameter) {
        org = parameter;
        // Every request URL in this class is built from this host, so init must run before
        // getLiveInfo, enterRoom or any polling.
        host = parameter.getPrivateDomain();
    }

    /**
     * Loads the live home (living room, upcoming lives, hot videos) of the organisation; the
     * result, or a failure, rebuilds the sections.
     */
    public void getLiveInfo() {
        // The organisation id selects whose home data is loaded; org comes from init.
        io.reactivex.Flowable<BaseResponse<HomeLiveBean>> observable = CommonUtils.applyDefaultOption(repository.api.getHomeLive(host + "/yzn/api/app/live/getHomeLive", org.getOrgId()));
        LiveHomeCallback callback = new LiveHomeCallback(this, 0, this);
        observable.subscribe(callback);
        addDisposable(callback);
    }

    /**
     * Passes the detail, room id, organisation id and host to the live room route; the last two
     * come from the view model.
     */
    public static void navigateToLiving(LiveHomeViewModel viewModel, LiveDetailBean detailInfo, String roomId) {
        ARouter.getInstance().build("/live/live_living").withParcelable("detailInfo", detailInfo).withString("roomId", roomId)
                .withString("orgId", viewModel.org.getOrgId()).withString("host", viewModel.host).navigation();
    }

    /**
     * Rebuilds sectionList in a fixed order: living header, one living row, soon header, one row
     * holding the whole upcoming list, hot video header, up to three hot video rows or a
     * placeholder, and an optional more row. The int given to each HomeListSection differs per
     * row: 0 for an empty living row, 1 for a real living row, 2 for the upcoming list, 4 for hot
     * videos, 6 for more.
     */
    public static void buildSections(LiveHomeViewModel viewModel, HomeLiveBean data) {
        viewModel.sectionList.clear();
        // Any earlier status timer is dropped first, so only the room from this data is polled.
        viewModel.cancelPolling();
        viewModel.sectionList.add(new HomeListSection(true, "livingList", "living"));
        if (data != null && data.getLiving() != null) {
            viewModel.liveItem = data.getLiving();
            // A missing room id or the placeholder id -1 means there is no real room, so the row
            // is added without polling.
            if (viewModel.liveItem.getRoomId() == null || "-1".equals(viewModel.liveItem.getRoomId())) {
                viewModel.sectionList.add(new HomeListSection(false, viewModel.liveItem, 0));
            } else {
                viewModel.sectionList.add(new HomeListSection(false, viewModel.liveItem, 1));
                viewModel.liveStatus = viewModel.liveItem.getLiveStatus();
                String roomId = viewModel.liveItem.getRoomId();
                // The first status check runs five seconds later; checkRoomStatus then schedules
                // each following one.
                viewModel.polling = io.reactivex.Observable.timer(5L, TimeUnit.SECONDS).subscribe(new RoomStatusConsumer(viewModel, roomId));
            }
        } else {
            viewModel.sectionList.add(new HomeListSection(false, null, 0));
        }
        viewModel.sectionList.add(new HomeListSection(true, "soonList", "soon"));
        ArrayList<HomeLiveItemBean> soonList = new ArrayList<>();
        if (data != null && data.getLiveAfter() != null && data.getLiveAfter().getLiveAfters() != null) {
            for (HomeLiveItemBean record : data.getLiveAfter().getLiveAfters()) {
                // Upcoming lives the user disliked under the live_list key are left out.
                if (!DislikeRepository.hasDislike("live_list", record.getRoomId())) {
                    String nowTime = record.getNowTime();
                    String currentTime = DateFormats.currentTime();
                    // Offset between the server time carried on the record and the device's
                    // current time, stored for the start-time check in LiveDetailCallback.
                    long differTime = DateFormats.parseTime(nowTime) - DateFormats.parseTime(currentTime);
                    record.setDiffTime(differTime);
                    soonList.add(record);
                }
            }
            // If filtering removed every record, a placeholder still fills the upcoming row, so it
            // never holds an empty list.
            if (soonList.size() == 0) {
                HomeLiveItemBean liveItemBean = viewModel.createPlaceholder();
                soonList.add(liveItemBean);
            }
        } else {
            HomeLiveItemBean liveItemBean = viewModel.createPlaceholder();
            soonList.add(liveItemBean);
        }
        viewModel.sectionList.add(new HomeListSection(soonList, 2));
        viewModel.sectionList.add(new HomeListSection(true, "hotVideoList", "hotVideo"));
        if (data != null && data.getLiveEnd() != null && data.getLiveEnd().getLiveAfters() != null) {
            List<HomeLiveItemBean> hotVideos = data.getLiveEnd().getLiveAfters();
            // Only the first three videos are considered and dislike filtering happens after that
            // cut, so if two of the first three are disliked, one row is added even when five
            // videos came back.
            int min = Math.min(hotVideos.size(), 3);
            int realCount = 0;
            for (int i = 0; i < min; i++) {
                HomeLiveItemBean liveItemBean = hotVideos.get(i);
                // Cleared on every considered item so that only the row marked below keeps the
                // flag.
                liveItemBean.setLast(false);
                if (!DislikeRepository.hasDislike("live_hot_vide", liveItemBean.getId())) {
                    viewModel.sectionList.add(new HomeListSection(false, liveItemBean, 4));
                    realCount++;
                }
            }
            if (realCount == 0) {
                HomeLiveItemBean liveItemBean = viewModel.createPlaceholder();
                viewModel.sectionList.add(new HomeListSection(false, liveItemBean, 4));
            } else {
                // Takes the section that getListItemBeforeEnd picks near the end of sectionList
                // and marks its item as the last hot video.
                HomeListSection lastSection = (HomeListSection) CommonUtils.getListItemBeforeEnd(viewModel.sectionList, 1);
                HomeLiveItemBean last = (HomeLiveItemBean) lastSection.getObject();
                last.setLast(true);
            }
            // hasMore of 1 appends a row with the more-video text, tagged with the hotVideo key.
            if (data.getLiveEnd().getHasMore() == 1) {
                Context context = DisplayUtils.appContext;
                String text = ResourceUtils.getString(R.string.live_more_video);
                viewModel.sectionList.add(new HomeListSection(false, text, 6, "hotVideo"));
            }
        } else {
            HomeLiveItemBean liveItemBean = viewModel.createPlaceholder();
            viewModel.sectionList.add(new HomeListSection(false, liveItemBean, 4));
        }
        // Posts the same list instance each time; setValue must run on the main thread.
        viewModel.sectionsLiveData.setValue(viewModel.sectionList);
    }

    /**
     * Schedules one check five seconds ahead and stores it in polling, replacing the previous
     * handle; the chain only continues while each check schedules the next.
     */
    public static void pollRoomStatus(LiveHomeViewModel viewModel, String roomId) {
        viewModel.polling = io.reactivex.Observable.timer(5L, TimeUnit.SECONDS)
                .subscribe(new RoomStatusConsumer(viewModel, roomId), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // disposable is the starting reset timer; it and the status timer are stopped so neither
        // fires after the view model is gone.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
        cancelPolling();
    }

    public final HomeLiveItemBean createPlaceholder() {
        // 构建一个临时对象，作为占位标记
        HomeLiveItemBean liveItemBean = new HomeLiveItemBean();
        // Room id and id are both set to -1, the value buildSections treats as no real room.
        liveItemBean.setRoomId("-1");
        liveItemBean.setId("-1");
        return liveItemBean;
    }

    /**
     * Runs one status request for the room; an error schedules another check, a live status of 2
     * or 3 schedules another, and any other status stops polling. current captures the timer that
     * triggered this check, so results arriving after buildSections or cancelPolling replaced
     * polling do nothing.
     */
    public final void checkRoomStatus(String roomId) {
        String statusUrl = host + "/yzn/api/live/publicService/getRoomStatus";
        io.reactivex.Flowable observable = CommonUtils.applyDefaultOption(repository.api.getRoomState(statusUrl, roomId));
        final Disposable current = polling;
        BaseSubscriber<Integer> callback = new BaseSubscriber<Integer>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (polling == current) {
                    pollRoomStatus(LiveHomeViewModel.this, roomId);
                }
            }

            @Override
            public void handleError(HttpException e) {
                super.handleError(e);
                if (polling == current) {
                    pollRoomStatus(LiveHomeViewModel.this, roomId);
                }
            }

            @Override
            public void onData(Integer status) {
                // A rebuild or cancelPolling since this check started replaced polling; ignore it.
                if (polling != current) {
                    return;
                }
                // Index 1 is the living row; a changed status is written into its item and posted
                // so the page can refresh. Example: liveStatus 1 and a server value of 2 set both
                // to 2.
                if (sectionList.size() > 1 && liveStatus != status) {
                    liveStatus = status;
                    HomeListSection section = sectionList.get(1);
                    HomeLiveItemBean data = (HomeLiveItemBean) section.getObject();
                    data.setLiveStatus(liveStatus);
                    statusLiveData.setValue(liveStatus);
                }
                // Statuses 2 and 3 keep polling every five seconds; any other value, such as 4,
                // stops it.
                if (liveStatus == 3 || liveStatus == 2) {
                    pollRoomStatus(LiveHomeViewModel.this, roomId);
                } else {
                    cancelPolling();
                }
            }
        };
        observable.subscribe(callback);
        addDisposable(callback);
    }

    /**
     * 进入直播
     */
    public void enterRoom(HomeLiveItemBean liveItem, boolean autoEnter) {
        // Taps while starting is true are ignored, so duplicate detail requests and navigations
        // are blocked until the reset timer fires.
        if (!starting) {
            starting = true;
            // 5秒后重置 starting 标记
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // interval emits its first tick after five seconds; StopTimerConsumer clears starting
            // and disposes this timer on that tick, so it acts once.
            disposable = io.reactivex.Observable.interval(5L, 5L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(new StopTimerConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            io.reactivex.Flowable<BaseResponse<LiveDetailBean>> observable = repository.fetchLiveDetail(host, liveItem.getRoomId());
            // quiet is false, so the callback may navigate or show messages.
            LiveDetailCallback callback = new LiveDetailCallback(this, false, liveItem, autoEnter);
            observable.subscribe(callback);
            addDisposable(callback);
        }
    }

    /**
     * Can be called repeatedly: a null polling returns at once, and nulling it makes in-flight
     * checks see that polling changed and stop.
     */
    public void cancelPolling() {
        if (polling != null) {
            if (!polling.isDisposed()) {
                polling.dispose();
            }
            polling = null;
        }
    }

}
