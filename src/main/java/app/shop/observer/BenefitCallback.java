/*
 * Forwards a benefit response into a caller-supplied LiveData using postValue. Unlike setValue,
 * postValue may be called from a background thread and delivers on the main thread.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.home.BenefitBean;

public class BenefitCallback extends BaseSubscriber<BenefitBean> {

    private final MutableLiveData result;

    public BenefitCallback(AdviserViewModel adviserViewModel, MutableLiveData result) {
        super();
        this.result=result;
    }

    @Override
    public void onData(BenefitBean benefitBean) {
        result.postValue(benefitBean);
    }
}
