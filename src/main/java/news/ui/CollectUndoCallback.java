/*
 * Deferred action that NewsListFragment queues when an item whose collection is non-zero is
 * tapped. Once PendingActionObserver stores the emitted value in pendingValue, run passes it to
 * the adapter's updateCollect with flag "0".
 */
package news.ui;

import com.garrario.module_base.entity.CdzBean;

public final class CollectUndoCallback implements Runnable {
    public final NewsListFragment fragment;
    public final CdzBean bean;

    public CollectUndoCallback(NewsListFragment fragment, CdzBean cdzBean) {
        this.fragment = fragment;
        this.bean = cdzBean;
    }

    @Override
    public final void run() {
        String value = fragment.pendingValue;
        fragment.multiTypeAdapter.updateCollect(bean, value, "0");
    }
}
