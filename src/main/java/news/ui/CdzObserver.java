/*
 * Lifecycle observer that NewsListFragment registers for the "CDZ" event. It casts each value to
 * CdzBean and hands it to the fragment's CdzAdapter, which refreshes that row.
 */
package news.ui;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.CdzBean;

public final class CdzObserver implements Observer {
    public final NewsListFragment fragment;

    public CdzObserver(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        CdzBean bean = (CdzBean) value;
        fragment.multiTypeAdapter.refreshItem(bean);
    }
}
