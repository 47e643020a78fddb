/*
 * Observer that refreshes the list adapter row for a changed item pushed through LiveData.
 */
package app.publish.address.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_publish.activity.novelty.FashionListActivity;

/**
 * 修改对应位置
 */
public final class FashionItemChangeObserver implements Observer {
    public final FashionListActivity activity;

    public FashionItemChangeObserver(FashionListActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        // The value must be a CdzBean; any other type throws ClassCastException.
        activity.cdzAdapter.refreshItem((CdzBean) o);
    }
}
