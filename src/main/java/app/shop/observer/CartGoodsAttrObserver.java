/*
 * Forwards a CartGoodsAttrBean response unchanged into the caller's LiveData. flags and
 * baseViewModel go to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.card.CartGoodsAttrBean;

public class CartGoodsAttrObserver extends BaseSubscriber<CartGoodsAttrBean> {
    public final MutableLiveData result;

    public CartGoodsAttrObserver(SettlementViewModel settlementViewModel,int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags,baseViewModel);
        this.result=result;
    }

    @Override
    public void onData(CartGoodsAttrBean data) {
        // result is raw, so observers cast the value back to CartGoodsAttrBean.
        result.setValue(data);
    }

}
