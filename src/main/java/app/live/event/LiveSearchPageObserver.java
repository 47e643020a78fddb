/*
 * Shows one page of live search results. On the first page it switches the screen from history to
 * results, and it tells the refresh layout whether more pages remain.
 */
package app.live.event;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.main.LivePageList;
import com.garrario.module_live.activity.LiveSearchActivity;

public final class LiveSearchPageObserver implements Observer {
    public final LiveSearchActivity activity;

    public LiveSearchPageObserver(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object pageList) {
        LivePageList list = (LivePageList) pageList;
        // loadState serves as the current page number here.
        int page = activity.loadState;
        // Only the first page switches from history to results. Later pages leave visibility
        // alone.
        if (page == 1) {
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.historyLayout.setVisibility(View.GONE);
            activity.refreshLayout3.setVisibility(View.VISIBLE);
        }
        activity.getStatusView().showContent();
        list.getTotalPage();
        // Example: totalPage 3 with loadState 2 leaves paging open, while loadState 3 sets
        // no-more-data.
        boolean hasMore = list.getTotalPage() > activity.loadState;
        activity.statusController.refreshLayout.setNoMoreData(!hasMore);
        activity.setAdapterData(list.getList());
    }
}
