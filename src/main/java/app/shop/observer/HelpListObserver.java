/*
 * Forwards a list of HelpListBean into the caller's LiveData, with flags and baseViewModel passed
 * to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.HelpListBean;

import java.util.List;

public class HelpListObserver extends BaseSubscriber<List<HelpListBean>> {
    public final MutableLiveData result;

    public HelpListObserver(HelpViewModel helpViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public void onData(List<HelpListBean> data) {
        // The list is passed on unchanged, so an empty list still reaches observers.
        result.setValue(data);
    }
}
