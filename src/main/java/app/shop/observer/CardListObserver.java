/*
 * Forwards one page of CardListBean records, wrapped in PageRecordList, into the caller's
 * LiveData. BaseSubscriber is built with its no-argument constructor.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.entity.card.CardListBean;

public class CardListObserver extends BaseSubscriber<PageRecordList<CardListBean>> {
    public final MutableLiveData result;

    public CardListObserver(AdviserViewModel adviserViewModel, MutableLiveData result) {
        this.result = result;

    }

    @Override
    public void onData(PageRecordList<CardListBean> data) {
        // The whole page object is passed on, so observers read both the records and the paging
        // fields from it.
        result.setValue(data);
    }
}
