/*
 * Unwraps a paged search response and publishes only its record list, not the page object, into
 * the caller's LiveData.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.entity.search.GoodSearchBean;

public class GoodSearchCallback extends BaseSubscriber<PageRecordList<GoodSearchBean>> {
    private final MutableLiveData result;

    public GoodSearchCallback(HelpViewModel helpViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onData(PageRecordList<GoodSearchBean> pageRecordList) {
        // Because result is a raw MutableLiveData, the compiler does not check that observers
        // expect a list. A null page here throws before setValue is reached.
        result.setValue(pageRecordList.getRecordList());
    }
}
