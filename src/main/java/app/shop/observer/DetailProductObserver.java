/*
 * Forwards a list of DetailProductBean into the caller's LiveData, using the no-argument
 * BaseSubscriber constructor.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.DetailProductBean;

import java.util.List;

public class DetailProductObserver extends BaseSubscriber<List<DetailProductBean>> {
    public final MutableLiveData result;

    public DetailProductObserver(BadgeViewModel badgeViewModel,MutableLiveData result) {
        this.result=result;
    }

    @Override
    public void onData(List<DetailProductBean> data) {
        // An empty list is passed on as it is, so observers handle the zero-item case.
        result.setValue(data);
    }

}
