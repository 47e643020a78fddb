/*
 * Deletes the checked cart items once the user confirms. It sends checkData's checked ids and the
 * current user id to the delete endpoint through DeleteSuccessObserver. When that observer posts a
 * message, the checkData cart beans are shown again, the bottom bar is toggled and the shared key
 * is notified. Then the title count is recomputed, and fromNetwork is set false so the next
 * loadCart requests the network with the stored-record fallback.
 */
package app.shop.cart;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.dialog.ConfirmListener;
import app.org.UserSession;
import app.shop.api.ShopConstants;
import app.shop.observer.DeleteSuccessObserver;
import app.shop.observer.SettlementViewModel;
import app.shop.request.ShopRepository;
import app.util.AppUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.cart.CheckData;

import java.util.HashMap;
import java.util.List;

public class CheckedIdsRequest implements ConfirmListener {
    public final CheckData checkData;
    public final CartPresenter cart;

    public CheckedIdsRequest(CartPresenter cart, CheckData checkData) {
        this.cart = cart;
        this.checkData = checkData;
    }

    @Override
    public void onConfirm() {
        SettlementViewModel requestHelper = cart.requestHelper;
        String checkedIds = checkData.getCheckedIds();
        MutableLiveData result = new MutableLiveData<String>();
        ShopRepository respository = requestHelper.repository;
        HashMap params = AppUtils.newHashMapWithEntry(respository, "cartItemIds", checkedIds);
        params.put("userId", UserSession.Holder.INSTANCE.userId);
        io.reactivex.Flowable hotObservable = AppUtils.applyDefaultOption(respository.shopApi.deleteCartItems(params));
        // The subscription is registered with the view model so it is disposed with it.
        DeleteSuccessObserver observer = new DeleteSuccessObserver(requestHelper, 1, requestHelper.self, result);
        hotObservable.subscribe(observer);
        requestHelper.addDisposable(observer);
        // Bound to the fragment's lifecycle; the message text itself is not shown here.
        result.observe(cart.view, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                List<CartBean> cartBeans = checkData.getCartBeans();
                cart.view.setListDataWithState(cartBeans, 0);
                // The bottom bar is shown only while model.getData() is non-empty.
                int hasItems = !(0 == cart.model.getData().size()) ? 1 : 0;
                cart.view.actionLayout.setVisibility(hasItems != 0 ? View.VISIBLE : View.GONE);

                LiveEventBus.get(ShopConstants.sharedValue).post("");
                // The count uses checkData's beans, the same list just given to the fragment.
                cart.updateCartCount(cartBeans);
                cart.fromNetwork = false;
            }
        });
    }
}
