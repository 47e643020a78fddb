/*
 * Forwards a whole page of return records, not just its record list, into the caller's LiveData.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.entity.order.OrderReturnRecordListBean;

public class ReturnRecordCallback extends BaseSubscriber<PageRecordList<OrderReturnRecordListBean>> {

    private final MutableLiveData result;

    public ReturnRecordCallback(AfterSaleViewModel afterSaleViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onData(PageRecordList<OrderReturnRecordListBean> returnRecordListBean) {
        // Unlike GoodSearchCallback, which unwraps getRecordList, this passes the PageRecordList
        // itself, so observers handle the paging fields.
        result.setValue(returnRecordListBean);
    }
}
