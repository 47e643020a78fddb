/*
 * Handles the Boolean result of deleting an order. It toasts the success or failure text, then
 * posts "refresh_action" in both cases so that order lists refresh.
 */
package app.order;


import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_shop.fragment.order.OrderListFragment;

import java.util.Objects;

public final class DeleteOrderObserver implements Observer {
    public final OrderListFragment fragment;

    public DeleteOrderObserver(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean succeed = (Boolean) o;
        Objects.requireNonNull(fragment);
        // Unboxing succeed throws NullPointerException if the LiveData delivers null.
        ToastUtils.showShort(succeed ? R.string.delete_order_succeed : R.string.delete_order_failed);
        fragment.postEvent("refresh_action", null);
    }
}
