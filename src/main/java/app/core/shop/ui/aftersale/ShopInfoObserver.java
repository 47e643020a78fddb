package app.core.shop.ui.aftersale;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.afterSale.AfterSalesReturnGoodsActivity;
import com.garrario.module_shop.entity.order.OrderReturnReason;

import java.util.List;

/**
 * The return reasons from the server become the choices of the reason picker.
 */
public final class ShopInfoObserver implements Observer<List<OrderReturnReason>> {

    public final AfterSalesReturnGoodsActivity activity;

    public ShopInfoObserver(AfterSalesReturnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<OrderReturnReason> reasons) {
        activity.rejectOptions.clear();
        if (reasons == null) return;
        for (OrderReturnReason reason : reasons) {
            activity.rejectOptions.add(reason.getReason());
        }
    }
}
