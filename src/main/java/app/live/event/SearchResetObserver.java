/*
 * Starts a fresh search when the observed value changes. loadState is reset to 0 before
 * loadSearchResults runs, so the reload begins from that initial state.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import com.garrario.module_live.activity.LiveSearchActivity;

/**
 * 搜索重置观察者
 *
 * 功能：
 * - 分页重置：pageNum = 0
 * - 重新加载搜索结果
 */
public final class SearchResetObserver implements Observer {

    public final LiveSearchActivity activity;

    public SearchResetObserver(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        activity.loadState = 0;
        activity.loadSearchResults();
    }
}
