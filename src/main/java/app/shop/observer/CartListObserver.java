/*
 * Forwards one page of cart entries, as PageRecordList of CartBean, into the caller's LiveData.
 * flags and baseViewModel go to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.entity.cart.CartBean;

public class CartListObserver extends BaseSubscriber<PageRecordList<CartBean>> {
    public final MutableLiveData result;

    public CartListObserver(SettlementViewModel settlementViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public void onData(PageRecordList<CartBean> data) {
        // Each response replaces the previous value, so observers that append pages must merge the
        // records themselves.
        result.setValue(data);
    }
}
