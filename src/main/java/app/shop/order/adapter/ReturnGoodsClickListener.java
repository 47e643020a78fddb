/*
 * Handles a tap on an item's return button. If the store is forbidden, only a toast appears, and
 * nothing happens while the adapter has no callback. Otherwise the button's current text picks the
 * path. The plain return label sends a check-return-apply request for the item's orderItemId
 * through the activity's view model and repository, and passes the result to an
 * AfterSaleApplyObserver. Any other text opens the return record detail page for the item's
 * saleId.
 */
package app.shop.order.adapter;

import app.shop.observer.AddressViewModel2;
import app.shop.observer.ToggleObserver;
import app.shop.order.AfterSaleApplyObserver;
import app.shop.request.ShopRepository;
import app.shop.web.CommonUtils;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.ShopInfosBean;
import com.garrario.module_shop.activity.order.OrderDetailsActivity;
import com.garrario.module_shop.entity.order.OrderDetailBean;

import java.util.HashMap;
import java.util.Objects;

/**
 * OnClick implementation for OrderDetailsAdapter
 *
 * @see #onClick(View)
 */
public final class ReturnGoodsClickListener implements View.OnClickListener {
    public final OrderDetailsAdapter adapter;
    public final OrderDetailBean orderDetail;
    public final TextView returnButton;
    public final ShopInfosBean shopInfo;

    public ReturnGoodsClickListener(OrderDetailsAdapter adapter, OrderDetailBean orderDetail, TextView returnButton, ShopInfosBean shopInfo) {
        this.adapter = adapter;
        this.orderDetail = orderDetail;
        this.returnButton = returnButton;
        this.shopInfo = shopInfo;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.isStoreForbidden(orderDetail)) {
            ToastUtils.showShort(R.string.store_forbidden);
        } else if (adapter.callback != null) {
            // Comparing against the localized string ties this branch to the texts that
            // OrderDetailsAdapter sets for each sale status.
            if (adapter.getContext().getString(R.string.return_goods).equals(returnButton.getText().toString())) {
                // A callback of any other type throws ClassCastException here.
                OrderDetailsActivity.ReturnGoodsCallbackImpl callback = (OrderDetailsActivity.ReturnGoodsCallbackImpl) adapter.callback;
                int defaultInt = OrderDetailsActivity.DEFAULT_INT;
                OrderDetailsActivity activity = callback.activity;
                AddressViewModel2 viewModel = activity.viewModel;
                String orderItemId = shopInfo.getOrderItemId();
                // Throws NullPointerException if the activity has no view model yet.
                Objects.requireNonNull(viewModel);
                MutableLiveData data = new MutableLiveData<>();
                ShopRepository repository = viewModel.repository;
                // The request body is the JSON of a map holding orderItemId; applySchedulers wraps
                // the Flowable before anything subscribes.
                HashMap map = CommonUtils.newParamMap(repository, "orderItemId", orderItemId);
                io.reactivex.Flowable request = CommonUtils.applySchedulers(repository.shopApi.checkReturnApply(repository.buildJsonBody(com.blankj.utilcode.util.GsonUtils.toJson(map))));
                // The observer publishes its result into data, and the subscription is then handed
                // to the view model through addSubscribe.
                ToggleObserver observer = new ToggleObserver(viewModel, 1, viewModel.self, true, false, data);
                request.subscribe(observer);
                viewModel.addSubscribe(observer);
                // With the activity as lifecycle owner, LiveData delivers the result only while
                // the activity is at least started.
                data.observe(activity, new AfterSaleApplyObserver(activity, shopInfo));
            } else {
                OrderDetailsAdapter.OnReturnGoodsCallback callback = adapter.callback;
                String saleId = shopInfo.getSaleId();
                // The cast throws ClassCastException for any other callback type before navigation
                // takes place.
                Objects.requireNonNull((OrderDetailsActivity.ReturnGoodsCallbackImpl) callback);
                // The route receives saleId under the key parameter.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/return_record_detail").withString("parameter", saleId).navigation();
            }
        }
    }

}
