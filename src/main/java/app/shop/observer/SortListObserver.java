/*
 * Forwards a list of SortBean into the caller's LiveData, with flags and baseViewModel passed to
 * BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.sort.SortBean;

import java.util.List;

public class SortListObserver extends BaseSubscriber<List<SortBean>> {
    public final MutableLiveData result;

    public SortListObserver(CategoryViewModel categoryViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public void onData(List<SortBean> data) {
        // The list is passed on unchanged, so an empty list still reaches observers.
        result.setValue(data);
    }

}
