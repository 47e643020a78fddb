/*
 * Adds a newly searched keyword to the front of the history list and notifies the adapter of that
 * single insertion.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import app.live.ui.SearchLabelAdapter;

import com.garrario.module_live.activity.LiveSearchActivity;

/**
 * 搜索关键字插入观察者
 *
 * 功能：
 * - 新增关键字：插入到历史列表头部
 * - 通知适配器数据变化
 */
public final class SearchInsertObserver implements Observer {

    public final LiveSearchActivity activity;

    public SearchInsertObserver(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        activity.historyAdapter.getData().add(0, (String) t);
        SearchLabelAdapter adapter = activity.historyAdapter;
        // Adapter positions count the header when one is present, so data index 0 maps to position
        // 1 with a header and to 0 without one.
        int index = (adapter.hasHeaderLayout() ? 1 : 0) + 0;
        adapter.notifyItemInserted(index);
        adapter.refreshFooter(1);
    }
}
