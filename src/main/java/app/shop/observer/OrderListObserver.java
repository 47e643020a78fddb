/*
 * Forwards one page of OrderListBean records, wrapped in PageRecordList, into the caller's
 * LiveData, with flags and baseViewModel passed to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.order.OrderListBean;

public class OrderListObserver extends BaseSubscriber<PageRecordList<OrderListBean>> {
    public final MutableLiveData result;
    public OrderListObserver(AddressViewModel2 addressViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public void onData(PageRecordList<OrderListBean> data) {
        // Each response replaces the stored page; merging pages is left to observers.
        result.setValue(data);
    }
}
