/*
 * Receives one page of live items, updates the refresh layout's no-more-data state and hands the
 * page's items to the activity's adapter.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.main.LivePageList;
import com.garrario.module_live.activity.LiveSoonListActivity;

import java.util.Objects;

/**
 * 直播分页列表观察者
 *
 * 功能：
 * - 分页数据处理
 * - 判断是否有更多数据
 * - 设置适配器数据
 */
public final class LivePageObserver implements Observer {

    public final LiveSoonListActivity activity;

    public LivePageObserver(LiveSoonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        LivePageList livePageList = (LivePageList) t;
        Objects.requireNonNull(activity);
        livePageList.getTotalPage();
        // loadState is compared with the total page count: with 5 total pages and loadState 5,
        // hasMore is false and further loading is disabled.
        boolean hasMore = livePageList.getTotalPage() > activity.loadState;
        activity.statusController.refreshLayout.setNoMoreData(!hasMore);
        activity.setAdapterData(livePageList.getList());
    }
}
