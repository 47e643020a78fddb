/*
 * Forwards a ProductAttrBean response unchanged into the caller's LiveData, with flags and
 * baseViewModel passed to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.ProductAttrBean;

public class ProductAttrObserver extends BaseSubscriber<ProductAttrBean> {
    public final MutableLiveData result;

    public ProductAttrObserver(BadgeViewModel badgeViewModel,int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public void onData(ProductAttrBean data) {
        // result is raw, so observers cast the value back to ProductAttrBean.
        result.setValue(data);
    }

}
