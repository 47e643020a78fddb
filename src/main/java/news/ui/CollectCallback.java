/*
 * Deferred action that NewsListFragment queues when an item whose collection is zero is tapped.
 * PendingActionObserver fills pendingValue just before it runs this, and run passes that value to
 * updateCollect with flag "1".
 */
package news.ui;

import com.garrario.module_base.entity.CdzBean;

public final class CollectCallback implements Runnable {
    public final NewsListFragment fragment;
    public final CdzBean bean;

    public CollectCallback(NewsListFragment fragment, CdzBean cdzBean) {
        this.fragment = fragment;
        this.bean = cdzBean;
    }

    @Override
    public final void run() {
        String value = fragment.pendingValue;
        fragment.multiTypeAdapter.updateCollect(bean, value, "1");
    }
}
