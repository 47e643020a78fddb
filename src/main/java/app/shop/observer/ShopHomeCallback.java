/*
 * Publishes the shop home index into the caller's LiveData. Error code 1410 is handled specially:
 * its toast is suppressed and the enterprise search screen is opened instead.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.attrs.AppUtils;
import app.base.BaseViewModel;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.home.ShopHomeIndexBean;

public class ShopHomeCallback extends BaseSubscriber<ShopHomeIndexBean> {
    private final MutableLiveData result;

    public ShopHomeCallback(HelpViewModel helpViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onData(ShopHomeIndexBean shopHomeIndexBean) {
        result.setValue(shopHomeIndexBean);
    }

    @Override
    public void handleError(HttpException exception) {
        super.handleError(exception);
        // super.handleError runs first for every code. This AppUtils is the app.attrs class, not
        // the app.util helper used by the view models.
        if (1410==exception.code){
            AppUtils.openEnterpriseSearch();
        }
    }

    @Override
    public boolean shouldShowErrorToast(int code) {
        return 1410 != code;
    }
}
