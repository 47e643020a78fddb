/*
 * Runs when the remind-seller request answers. It marks the order as reminded, writes it back into
 * the adapter at its row, logs the event, and shows a confirm dialog saying the seller has already
 * been reminded.
 */
package app.order;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.order.OrderListBean;
import com.garrario.module_shop.fragment.order.OrderListFragment;

import java.util.Objects;

import com.blankj.utilcode.util.LogUtils;
import app.shop.web.CommonUtils;

public final class RemindSellerObserver implements Observer {
    public final OrderListFragment fragment;

    public final OrderListBean orderBean;

    public final int position;

    public RemindSellerObserver(OrderListFragment fragment, OrderListBean orderBean, int position) {
        this.fragment = fragment;
        this.orderBean = orderBean;
        this.position = position;
    }

    @Override
    public final void onChanged(Object o) {
        int position = this.position;
        String result = (String) o;
        Objects.requireNonNull(fragment);
        orderBean.setRemind(true);
        // The position is the row index captured when the request started, so it must still point
        // at this order's row when the answer arrives.
        fragment.adapter.setData(position, orderBean);
        LogUtils.e("已提醒");
        CommonUtils.showConfirmDialog(fragment.mContext, fragment.getString(R.string.order_already_remind_seller), OrderListLoadedCallback.INSTANCE, false);
    }
}
