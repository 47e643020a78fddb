/*
 * Holds a page's status view, adapter and refresh layout, and applies load results to them.
 * finishRefresh stops both the refresh and load-more indicators. When asked for a hidden state, it
 * also posts a ReloadRunnable half a second later. setData chooses the content or empty view and
 * replaces or appends rows according to the load state.
 */
package app.base;

import app.ui.widget.ViewBackgroundHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrario.module_base.view.widget.MultipleStatusView;

import java.util.List;

public class PageStatusController {

    public MultipleStatusView statusView;
    public BaseQuickAdapter adapter;
    public SmartRefreshLayout refreshLayout;

    public PageStatusController(MultipleStatusView mStatusView, BaseQuickAdapter adapter2, SmartRefreshLayout layout) {
        statusView = mStatusView;
        adapter = adapter2;
        refreshLayout = layout;
    }

    public final void finishRefresh(boolean mVisible) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!mVisible) {
            refreshLayout.postDelayed(new ReloadRunnable(this), 500L);
        }
    }

    // loadStatus 0 and 1 replace the list, 2 appends a loaded page
    public void setData(List data, int loadStatus) {
        if (loadStatus == 0) {
            // An empty result shows the empty view and empties the adapter.
            if (ViewBackgroundHelper.isNotEmpty(data)) {
                statusView.showContent();
                adapter.setList(data);
            } else {
                statusView.showEmpty();
                adapter.setList(data);
            }
        } else if (1 == loadStatus) {
            // Unlike state 0, an empty result here shows the empty view but leaves the adapter's
            // current rows in place.
            if (ViewBackgroundHelper.isNotEmpty(data)) {
                statusView.showContent();
                adapter.setList(data);
            } else {
                statusView.showEmpty();
            }
        } else if (2 == loadStatus) {
            // An empty page adds nothing and leaves the status view as it is; any load state other
            // than 0, 1 or 2 is ignored.
            if (ViewBackgroundHelper.isNotEmpty(data)) {
                adapter.addData(data);
            }
        }
    }
}
