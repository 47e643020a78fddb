/*
 * Decides where to go once a room's detail arrives after the user taps a live on the home page.
 * Status 2 or 3 opens the live room; a status below 2 opens the room, opens the upcoming-live page
 * or shows a not-started message; any higher status shows an ended message. With quiet set,
 * nothing is shown or opened.
 */
package app.live.room;

import app.attrs.AppUtils;
import app.net.subscriber.BaseSubscriber;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.entity.HomeLiveItemBean;
import com.garrario.module_live.entity.LiveDetailBean;

public class LiveDetailCallback extends BaseSubscriber<LiveDetailBean> {

    public final LiveHomeViewModel viewModel;
    public final boolean quiet;
    public final HomeLiveItemBean liveItem;
    public final boolean autoEnter;

    public LiveDetailCallback(LiveHomeViewModel viewModel, boolean quiet, HomeLiveItemBean liveItem, boolean autoEnter) {
        this.viewModel = viewModel;
        this.quiet = quiet;
        this.liveItem = liveItem;
        this.autoEnter = autoEnter;
    }

    @Override
    public void onData(LiveDetailBean detailInfo) {
        if (detailInfo.getLiveStatus() == 2 || detailInfo.getLiveStatus() == 3) {
            if (!quiet) {
                LiveHomeViewModel.navigateToLiving(viewModel, detailInfo, liveItem.getRoomId());
            }
        } else if (detailInfo.getLiveStatus() < 2) {
            if (!quiet) {
                if (autoEnter) {
                    String liveStartStr = liveItem.getLiveStartTimeStr();
                    long diffTime = liveItem.getDiffTime();
                    // startTime is derived from the item's start time text and the offset that
                    // buildSections stored in diffTime.
                    long startTime = AppUtils.calcTimeDifference(liveStartStr, diffTime);
                    // 是否直接进入预告直播详情
                    if (startTime < 10 * 60 * 1000) {// 直播未开始，且距离直播开始的时间小于10分钟则直接进入直播，否则跳转预告直播详情
                        LiveHomeViewModel.navigateToLiving(viewModel, detailInfo, liveItem.getRoomId());
                    } else {
                        String roomId = liveItem.getRoomId();
                        // The upcoming page route needs the home view model's host and
                        // organisation, so init must have run before this.
                        AppUtils.navigateWithHostAndOrg("/live/soon_detail", roomId, viewModel.host, viewModel.org.getOrgId());
                    }
                } else {
                    ToastUtils.showShort(R.string.live_unstart);
                }
            }
        } else {
            if (!quiet) {
                ToastUtils.showShort(R.string.live_already_end);
            }
        }
    }

}
