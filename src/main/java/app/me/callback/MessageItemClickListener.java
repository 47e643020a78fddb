/*
 * Handles taps on child views inside rows of the system message list. A delete tap sends a delete
 * request for that message, and DeleteMessageObserver acts on the result for that row. An order
 * tap parses the message's JSON extension and routes to order details, city tracking or logistics,
 * depending on the order status and the dispatcher type.
 */
package app.me.callback;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.attrs.AppUtils;
import app.viewmodel.StringValueRequest;
import app.viewmodel.UserViewModel;
import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.order.OrderListBean;
import com.garrario.module_me.activity.SysMessageActivity;
import com.garrario.module_me.entity.MessageBean;
import com.garrario.module_me.entity.MessageExtBean;

public final class MessageItemClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

    public final SysMessageActivity activity;

    public MessageItemClickListener(SysMessageActivity activity) {
        this.activity = activity;
    }

    @Override public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The row is cast to MessageBean; a null entry ends handling with no action.
        final MessageBean bean = (MessageBean) adapter.getData().get(position);
        if (bean == null) {
            return;
        }
        int i = view.getId();
        if (R.id.tv_right_delete == i) {
            // 删除消息
            UserViewModel viewModel = activity.viewModel;
            String messageId = bean.getId();
            // Same request pattern as the other message actions: a fresh LiveData, and an RxJava
            // request put on schedulers by applySchedulers. A subscriber posts into the LiveData
            // and is kept as a disposable on the view model.
            MutableLiveData data = app.util.AppUtils.createLiveData(viewModel);
            io.reactivex.Flowable request = app.util.AppUtils.applySchedulers(
                    viewModel.repository.api.deleteMessage(messageId));
            StringValueRequest subscriber = new StringValueRequest(viewModel, data);
            request.subscribe(subscriber);
            viewModel.addDisposable(subscriber);
            // The observer receives the adapter and the tapped position, so it can act on this row
            // when the delete result arrives.
            data.observe(activity, new DeleteMessageObserver(activity, adapter, position));
        } else if (R.id.tv_check_order_detail == i) {
            if (bean.getExtObj() != null) {
                // extObj is parsed as JSON with Gson; a message without it, or one that parses to
                // null, does nothing.
                MessageExtBean ext = com.blankj.utilcode.util.GsonUtils.fromJson(bean.getExtObj(), MessageExtBean.class);
                if (ext != null) {
                    // An order closed by its deletion is reported as deleted and nothing opens.
                    if (MessageExtBean.ORDER_ALL_FAIL == ext.getOrderStatus()) {
                        ToastUtils.showShort(cn.rongcloud.im.R.string.your_order_deleted);
                        return;
                    }

                    // The private domain is stored as the current shop domain before any routing;
                    // when it is empty, nothing opens.
                    if (!TextUtils.isEmpty(bean.getPrivateDomain())) {
                        PrivateDomainListBean domain = PrivateDomainListBean.toList(bean.getPrivateDomain());
                        AppUtils.putShopDomain(domain.getShopDomain());
                        // Status 2 leads to shipment tracking. Any other status, apart from the
                        // deleted one handled above, opens order details with an OrderListBean
                        // that carries only the order id.
                        if (2 != ext.getOrderStatus()) {
                            // 查看订单详情
                            OrderListBean itemBean = new OrderListBean();
                            itemBean.setOrderId(ext.getOrderId());
                            AppUtils.navigateWithParam("/shop/order_details",
                                    itemBean);
                        } else {
                            // 查看物流信息
                            if (1 == ext.getDispatcherType()) {
                                String orderId = ext.getOrderId();
                                AppUtils.navigateWithString("/shop/order_city_tracking", orderId);
                            } else {
                                String orderId = ext.getOrderId();
                                AppUtils.navigateWithString("/shop/order_logistics", orderId);
                            }
                        }
                    }
                }
            }
        }
    }
}
