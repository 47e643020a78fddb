/*
 * Handles the boolean result of an add-to-cart request made from the SKU dialog. When the result
 * is true, it shows a success toast and posts two event-bus messages that other screens can
 * observe. It then requests the cart total again so the presenter's badge view model can refresh.
 * A false result does nothing.
 */
package app.shop.cart;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.R;

import app.shop.api.ShopConstants;
import app.shop.observer.BadgeViewModel;
import app.shop.observer.UnreadCountCallback;
import io.reactivex.Flowable;

public class AddToCartObserver implements Observer {
        public final ProductDetailPresenter presenter;

        public AddToCartObserver(ProductDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onChanged(Object data) {
            // The value is cast straight to Boolean and unboxed, so a null result would throw
            // here.
            if ((Boolean) data) {
                Activity activity = presenter.activity;
                Toast.makeText(activity, activity.getString(R.string.shop_add_to_cart_success),
                        Toast.LENGTH_SHORT).show();
                LiveEventBus.get(ShopConstants.sharedValue).post("");
                LiveEventBus.get("UPDATE_CART").post("");
                BadgeViewModel viewModel = presenter.viewModel;
                // This repeats the cart-total request that ProductDetailPresenter.loadProduct
                // makes at start-up, with the callback registered on the view model through
                // addSubscribe.
                Flowable cartCountRequest = viewModel.repository.fetchProductTotal(null);
                UnreadCountCallback cartCountCallback = new UnreadCountCallback(viewModel);
                cartCountRequest.subscribe(cartCountCallback);
                viewModel.addSubscribe(cartCountCallback);
            }
        }
    }
