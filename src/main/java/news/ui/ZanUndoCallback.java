/*
 * Deferred action that NewsListFragment queues when an item's zan is zero. run passes
 * pendingValue, set just before by PendingActionObserver, to the adapter's updateZan with flag
 * "1".
 */
package news.ui;

import com.garrario.module_base.entity.CdzBean;

public final class ZanUndoCallback implements Runnable {
    public final NewsListFragment fragment;
    public final CdzBean bean;

    public ZanUndoCallback(NewsListFragment fragment, CdzBean cdzBean) {
        this.fragment = fragment;
        this.bean = cdzBean;
    }

    @Override
    public final void run() {
        String value = fragment.pendingValue;
        fragment.multiTypeAdapter.updateZan(bean, value, "1");
    }
}
