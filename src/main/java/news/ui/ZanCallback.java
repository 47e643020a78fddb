/*
 * Deferred action that NewsListFragment queues when an item's zan is non-zero. After
 * PendingActionObserver stores the emitted value in pendingValue, run updates the row through
 * updateZan with flag "0".
 */
package news.ui;

import com.garrario.module_base.entity.CdzBean;

public final class ZanCallback implements Runnable {
    public final NewsListFragment fragment;
    public final CdzBean bean;

    public ZanCallback(NewsListFragment fragment, CdzBean cdzBean) {
        this.fragment = fragment;
        this.bean = cdzBean;
    }

    @Override
    public final void run() {
        String value = fragment.pendingValue;
        fragment.multiTypeAdapter.updateZan(bean, value, "0");
    }
}
