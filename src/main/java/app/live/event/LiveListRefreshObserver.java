/*
 * Reloads the upcoming-live list through loadVideoList whenever the observed value changes. The
 * emitted value itself is ignored, so any emission acts as a refresh signal.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import com.garrario.module_live.activity.LiveSoonListActivity;

/**
 * 刷新列表观察者
 *
 * @see LiveSoonListActivity#loadVideoList
 *
 * 功能：
 * - 触发时重新加载列表
 */
public final class LiveListRefreshObserver implements Observer {

    public final LiveSoonListActivity activity;

    public LiveListRefreshObserver(LiveSoonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        activity.loadVideoList();
    }
}
