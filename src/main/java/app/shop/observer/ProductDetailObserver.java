/*
 * Delivers a ProductDetailBean to the caller's LiveData and maps error code 1406 to a null value.
 * BaseSubscriber is built with its no-argument constructor.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.ProductDetailBean;

public class ProductDetailObserver extends BaseSubscriber<ProductDetailBean> {
    public final MutableLiveData result;

    public ProductDetailObserver(BadgeViewModel badgeViewModel,MutableLiveData result) {
        this.result=result;
    }

    @Override
    public void handleError(HttpException e) {
        super.handleError(e);
        // Only code 1406 sets null, after the base handling. Other codes leave result unchanged,
        // so observers see no update.
        if(1406==e.code){
            result.setValue(null);
        }
    }

    @Override
    public void onData(ProductDetailBean data) {
        result.setValue(data);
    }
}
