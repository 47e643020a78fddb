/*
 * Forwards a single CartBean.Goods response into the caller's LiveData, using the no-argument
 * BaseSubscriber constructor.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.cart.CartBean;

public class CartGoodsObserver extends BaseSubscriber<CartBean.Goods> {
    public final MutableLiveData result;

    public CartGoodsObserver(SettlementViewModel settlementViewModel, MutableLiveData result) {
        this.result=result;
    }


    @Override
    public void onData(CartBean.Goods data) {
        // Only onData is overridden, so errors are handled entirely by BaseSubscriber and leave
        // result unchanged.
        result.setValue(data);
    }

}
