/*
 * Forwards a TradeBean list from the subscriber into the LiveData it was built with.
 */
package app.home.vm;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_home.data.pojo.TradeBean;

import java.util.List;

public class TradeListCallback extends BaseSubscriber<List<TradeBean>> {

    public final MutableLiveData tradeListLiveData;

    /**
     * Uses BaseSubscriber's no-argument constructor, and vm is not stored.
     */
    public TradeListCallback(HomeKeywordViewModel vm, MutableLiveData tradeListLiveData) {
        super();
        this.tradeListLiveData = tradeListLiveData;
    }

    @Override
    public void onData(List<TradeBean> data) {
        // setValue needs the main thread.
        tradeListLiveData.setValue(data);
    }
}
