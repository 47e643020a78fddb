/*
 * Loads a single hot video or a room's live detail for the detail screens and routes the user by
 * the room's status. Each request subscribes a BaseSubscriber and registers it with addDisposable,
 * tying the request to this view model's lifetime. Navigation goes through ARouter to the live
 * room route, carrying the detail, room id, organisation id and host.
 */
package app.live.room;

import app.attrs.AppUtils;
import app.base.BaseViewModel;
import app.live.repository.LiveRepository;
import app.net.subscriber.BaseSubscriber;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_live.entity.HomeLiveItemBean;
import com.garrario.module_live.entity.HotVideoBean;
import com.garrario.module_live.entity.LiveDetailBean;

public class LiveDetailViewModel extends BaseViewModel<LiveRepository> {

    /**
     * LiveItemCallback creates this on its first data; it is null before that.
     */
    public MutableLiveData<HomeLiveItemBean> liveItemLiveData;

    public LiveDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Loads one hot video of the host's domain by id; the returned LiveData gets it once loaded.
     */
    public MutableLiveData<HotVideoBean> getVideoDetailById(String host, String id) {
        MutableLiveData<HotVideoBean> liveData = new MutableLiveData<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The URL is the caller's host plus a fixed path, and the video id travels in the query
        // map.
        io.reactivex.Flowable<BaseResponse<HotVideoBean>> observable = app.util.AppUtils.applyDefaultOption(repository.api.getHotVideoDetail(host + "/yzn/api/v2/ApiVideoInfoClient/info", map));
        // Pull mode 0 and this view model go to BaseSubscriber; the result is written into the
        // LiveData returned below.
        HotVideoCallback callback = new HotVideoCallback(this, 0, this, liveData);
        observable.subscribe(callback);
        addDisposable(callback);
        // Returned before the request completes; callers observe it to receive the video.
        return liveData;
    }

    /**
     * Opens the live room when the room is live (status 2 or 3), or when autoEnter is set for a
     * room not yet started. Otherwise a not-started room opens the upcoming page if showSoonDetail
     * is set, or shows a toast; statuses above 3 show the ended toast.
     */
    public void fetchLiveDetail(String host, String orgId, String roomId, boolean autoEnter, boolean showSoonDetail) {
        io.reactivex.Flowable<BaseResponse<LiveDetailBean>> observable = repository.fetchLiveDetail(host, roomId);
        BaseSubscriber<LiveDetailBean> callback = new BaseSubscriber<LiveDetailBean>() {
            @Override
            public void onData(LiveDetailBean data) {
                if (data.getLiveStatus() == 2 || data.getLiveStatus() == 3) {
                    navigateToLiveRoom(LiveDetailViewModel.this, data, roomId, orgId, host);
                } else if (data.getLiveStatus() < 2) {
                    if (autoEnter) {
                        navigateToLiveRoom(LiveDetailViewModel.this, data, roomId, orgId, host);
                    } else if (showSoonDetail) {
                        AppUtils.navigateWithHostAndOrg("/live/soon_detail", roomId, host, orgId);
                    } else {
                        ToastUtils.showShort(R.string.live_unstart);
                    }
                } else {
                    ToastUtils.showShort(R.string.live_already_end);
                }
            }
        };
        observable.subscribe(callback);
        addDisposable(callback);
    }

    /**
     * All routing values come from the arguments, so the anonymous subscriber above can call it
     * directly.
     */
    public static void navigateToLiveRoom(LiveDetailViewModel viewModel, LiveDetailBean data, String roomId, String orgId, String host) {
        ARouter.getInstance().build("/live/live_living")
                .withParcelable("detailInfo", data)
                .withString("roomId", roomId)
                .withString("orgId", orgId)
                .withString("host", host)
                .navigation();
    }

}
