/*
 * Shows one shop order as a RecyclerView with a header (status, countdown, delivery and receiver)
 * and a footer (order number, times, amounts, invoice). initContentView builds the views;
 * loadOrderDetail requests the order by the id in parameter and routes the result through a
 * LiveData watched by OrderDetailObserver; fillOrderDetail turns an OrderDetailBean's status code
 * into texts, button labels and visibility. onClick switches on the same status codes, so what
 * cancelButton and paymentButton do matches the labels fillOrderDetail set. The pay countdown is
 * shared state: fillOrderDetail and onDestroy cancel the old timer before a new one starts or the
 * page goes away.
 */
package com.garrario.module_shop.activity.order;

import app.rx.RxHelper;
import app.common.JsonUtils;
import com.garrario.module_publish.widget.dragtoplayout.Logger;
import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.CommonUtils;
import app.shop.order.OrderCountdownTimer;
import app.shop.order.OrderDetailLoader;
import app.main.shop.activity.order.OrderDetailObserver;
import app.shop.order.OrderDetailsLoader;
import app.shop.order.OrderStatusLoader;
import app.shop.order.RemindSellerObserver;
import app.shop.order.adapter.OrderDetailsAdapter;
import app.shop.sku.ReturnGoodsDialog;
import app.shop.observer.AddressViewModel2;
import io.reactivex.Flowable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.order.OrderListBean;
import com.garrario.module_shop.entity.order.OrderDetailBean;
import com.garrario.module_shop.entity.order.OrderPayBean;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * Other screens open this page through this router path; the injector class then fills parameter
 * and mShopParam from the intent's extras.
 */
@Route(path = "/shop/order_details")
public class OrderDetailsActivity extends BaseMvpFragment<AddressViewModel2> implements View.OnClickListener {
 
    public static final int DEFAULT_INT = 0;

    public TextView stateText;   //订单状态文字
    public TextView payCloseTimeText;    //支付关闭时间
    public TextView payDescText;   //支付描述文字（需支付、实付）
    public LinearLayout expressLayout; //配送信息

    public TextView deliveryHintText;    //配送提示
    public TextView deliveryTimeText;    //配送时间

    public TextView deliveryInfoText;    //收件人和联系电话
    public TextView deliveryAddressText;   //收件人地址

    public TextView payMoneyText;    //合计金额
    public SuperButton paymentButton;    //确认付款
    public TextView cancelButton;  //取消订单、追踪旨意等
    public TextView invoiceApplyButton;    //申请开票

    public RecyclerView recyclerView;
    public OrderDetailsAdapter detailAdapter;

    public LinearLayout logisticsLayout; //物流订单
    public TextView logisticsText;   //物流单号码
    public TextView orderNumberText; //订单号码
    public TextView copyOrderNumberText; //复制
    public TextView orderTimeText;   //下单时间

    public LinearLayout payTimeLayout;   //支付时间渲染布局
    public TextView payTimeText; //支付时间
    public LinearLayout payTypeLayout;   //支付方式渲染布局
    public TextView payTypeText; //支付方式

    public LinearLayout billLayout;    //订单发票有无
    public TextView billText;
    public TextView totalAmountText; //总金额
    public TextView fareText;    //运费金额
    public TextView actuallyPaidText;    //实付金额
    public RelativeLayout discountLayout;    //折扣
    public TextView discountText;    //折扣金额

    /**
     * Supplies the order id used by every load, the store id used for payment and the store state
     * that gates invoicing, so it must be non-null before loadOrderDetail runs.
     */
    @Autowired
    public OrderListBean parameter;    //上个页面传递的参数
    /**
     * Copied into the adapter once in initContentView, so it must already be set by then for the
     * item list to see it.
     */
    @Autowired
    public ShopParam mShopParam;
    /**
     * Every onClick branch reads this, so clicks assume an order has been loaded into it.
     */
    public OrderDetailBean orderDetail;  //订单详情

    /**
     * Non-null only while an unpaid order's countdown runs; cancelCountDown cancels it and sets it
     * back to null.
     */
    public CountDownTimer payCountDownTimer; //支付倒计时

    /**
     * Reset from parameter.isRemind() on every load; the status-1 click shows a toast instead of
     * sending a new remind request while it is true.
     */
    public boolean isAlreadyRemind = false;    //已下单提醒发货的标记

    @Override
    public int getContentLayout() {
        return R.layout.shop_activity_order_details;
    }

    @Override
    public String getCenterTitleText() {
        return getString(R.string.order_detail);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status view may be absent; when present, its retry button reloads the page through
        // PageReloadClickListener.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }

        cancelButton = findViewById(R.id.btn_cancel);
        invoiceApplyButton = findViewById(R.id.order_invoice_apply);
        paymentButton = findViewById(R.id.btn_payment);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        detailAdapter = new OrderDetailsAdapter();
        // The adapter keeps its own reference, so assigning a new object to mShopParam later does
        // not reach it.
        detailAdapter.shopParam = mShopParam;
        recyclerView.setAdapter(detailAdapter);

        // Inflating with the RecyclerView as parent but without attaching gives the header the
        // parent's layout params; the adapter then inserts it above the items.
        View headView = getLayoutInflater().inflate(R.layout.shop_layout_order_head_view, recyclerView, false);
        stateText = headView.findViewById(R.id.tv_state);
        payCloseTimeText = headView.findViewById(R.id.tv_pay_close_time);
        payMoneyText = headView.findViewById(R.id.tv_pay_money);

        expressLayout = headView.findViewById(R.id.lin_express);
        expressLayout.setOnClickListener(this);

        deliveryHintText = headView.findViewById(R.id.tv_qs_hint);
        deliveryTimeText = headView.findViewById(R.id.tv_qs_time);
        deliveryInfoText = headView.findViewById(R.id.tv_qs_info);
        deliveryAddressText = headView.findViewById(R.id.tv_qs_address);
        detailAdapter.addHeaderView(headView);

        View footView = getLayoutInflater().inflate(R.layout.shop_layout_order_foot_view, recyclerView, false);

        logisticsLayout = footView.findViewById(R.id.layout_ly);
        logisticsText = footView.findViewById(R.id.tv_ly);
        orderNumberText = footView.findViewById(R.id.tv_order_number);
        copyOrderNumberText = footView.findViewById(R.id.tv_copy_order_number);
        CommonUtils.underlineText(copyOrderNumberText);
        orderTimeText = footView.findViewById(R.id.tv_order_time);
        payTimeLayout = footView.findViewById(R.id.layout_tv_pay_time);
        payTimeText = footView.findViewById(R.id.tv_order_pay_time);
        payTypeLayout = footView.findViewById(R.id.layout_pay_type);
        payTypeText = footView.findViewById(R.id.tv_pay_type);
        payDescText = footView.findViewById(R.id.order_pay_desname);
        billLayout = footView.findViewById(R.id.order_detail_bill_lin);
        billText = footView.findViewById(R.id.order_detail_bill);
        totalAmountText = footView.findViewById(R.id.tv_total_amount);
        fareText = footView.findViewById(R.id.tv_fare);
        actuallyPaidText = footView.findViewById(R.id.tv_actually_paid);
        discountLayout = footView.findViewById(R.id.relativeLayout_discount);
        discountText=footView.findViewById(R.id.tv_discount);
        detailAdapter.addFooterView(footView, -1, 1);

        cancelButton.setOnClickListener(this);
        invoiceApplyButton.setOnClickListener(this);
        paymentButton.setOnClickListener(this);

        // The callback holds this page, which lets item-level return actions act on the activity.
        detailAdapter.callback = new ReturnGoodsCallbackImpl(this);

        BaseStyleBean style = AppUtils.sBaseStyle;
        // The custom background applies only when a global style is loaded and asks for one: the
        // content view is made transparent first so the loaded image shows through.
        if (style != null && style.isBackground()) {
            String backgrounds = AppUtils.sBaseStyle.getBackground();
            Drawable backgroundDrawable = ViewBackgroundHelper.TRANSPARENT_DRAWABLE;
            ViewGroup contentView = findViewById(android.R.id.content);
            ViewBackgroundHelper.applyTransparentBackground(contentView);
            ViewBackgroundHelper.loadBackgroundImage(contentView, backgrounds);
        }

    }
 
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    //发票申请成功跳转刷新数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 pairs this with the invoice screen started in onClick; a non-empty
        // orderId in the result counts as a successful application.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            String successOrderId = data.getStringExtra("orderId");
            if (successOrderId != null && !"".equals(successOrderId)) {
                // The invoice button is hidden at once; the reload that follows then sets its
                // visibility again from the server's bill status.
                invoiceApplyButton.setVisibility(View.GONE);
                loadOrderDetail();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel button's action depends on status: 0 cancels after a confirm, 1 asks the
        // seller to ship, 2 opens tracking, and any other value offers deletion.
        if (id == R.id.btn_cancel) {
            OrderDetailBean detail = orderDetail;
            String orderId = detail.getOrderId();
            switch (detail.getOrderStatus()) {
                case 0:
                    // 取消订单
                    CommonUtils.showDefaultConfirm(mContext, getString(R.string.order_ensure_to_cancel), new OrderDetailsLoader(this, orderId));
                    break;
                case 1:
                    // 提醒发货
                    if (isAlreadyRemind) {
                        shortToast(getString(R.string.order_already_remind_seller));
                    } else {
                        // The remind request's LiveData is observed with this page as lifecycle
                        // owner, so RemindSellerObserver gets the result only while the page is
                        // alive.
                        viewModel.loadInfo(detail.getOrderId()).observe(this, new RemindSellerObserver(this));
                    }
                    break;
                case 2:
                    // 追踪物流
                    if (detail.getDispatcherType() == 1) {
                        AppUtils.navigateWithString("/shop/order_city_tracking", orderId);
                    } else {
                        AppUtils.navigateWithString("/shop/order_logistics", orderId);
                    }
                    break;
                default:
                    // 删除订单
                    showDeleteConfirm(orderId);
            }

        } else if (id == R.id.btn_payment) {
            OrderDetailBean detail = orderDetail;
            String orderId = detail.getOrderId();
            // Status 1 has no branch, so a click then does nothing; fillOrderDetail hides this
            // button for that status.
            switch (detail.getOrderStatus()) {
                case 0:
                    // 确认付款
                    OrderPayBean orderPay = new OrderPayBean();
                    orderPay.setOrderId(orderId);
                    // The store id comes from the list screen's parameter, not from the loaded
                    // detail.
                    orderPay.setStoreId(parameter.getStoreId());
                    AppUtils.navigateWithParam("/shop/pay", orderPay);
                    // Closing this page after starting payment means the user does not come back
                    // to the unpaid detail from the pay screen.
                    finish();
                    break;
                case 3:
                    // 发表评价
                    AppUtils.navigateWithString("/shop/evaluation_list", orderId);
                    break;
                case 2:
                    // 确认收货
                    CommonUtils.showDefaultConfirm(mContext, getString(R.string.order_ensure_to_receive_product),
                            new OrderDetailLoader(this, orderId));
                    break;
                case 4:
                case 5:
                    // 删除订单
                    showDeleteConfirm(orderId);
            }
        } else if (id == R.id.lin_express) {
            //物流单跳转
            if (orderDetail.getDispatcherType() == 1) { //本地配送
                // Uses the order id from parameter rather than from orderDetail, though the
                // dispatcher type is read from orderDetail.
                AppUtils.navigateWithString("/shop/order_city_tracking", parameter.getOrderId());
            } else {
                AppUtils.navigateWithString("/shop/order_logistics", parameter.getOrderId());
            }

        } else if (id == R.id.order_invoice_apply) {
            // Store state 1 blocks invoicing with a toast before the invoice screen opens.
            if (1 == parameter.getStoreState()) {
                ToastUtils.showShort(R.string.store_forbidden);
                return;
            }
            Intent intent = new Intent(this, OrderInvoiceActivity.class);
            intent.putExtra("orderNo", orderDetail.getOrderNo());
            intent.putExtra("orderId", orderDetail.getOrderId());
            // The amount goes with two decimals, so the fraction is kept (12.99 gives "12.99").
            intent.putExtra("orderPrice", String.format("%.2f", orderDetail.getPayAmount()));
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks do not run on after the page is gone.
        cancelCountDown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from payment, evaluation, tracking or invoicing
        // shows the current status.
        loadOrderDetail();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each object is saved as a JSON string only when present; restoreSavedData reads the same
        // two keys back.
        if (parameter != null) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }

        if (mShopParam != null) {
            outState.putString("shopParam", JsonUtils.toJson(mShopParam));
        }

    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Keys must match those written in onSaveInstanceState: "parameter" and "shopParam".
        String parameterJson = savedInstanceState.getString("parameter");
        parameter = JsonUtils.fromJson(parameterJson, OrderListBean.class);
        String shopParamJson = savedInstanceState.getString("shopParam");
        mShopParam = JsonUtils.fromJson(shopParamJson, ShopParam.class);
    }

    @Override
    public void onInitData() {
        loadOrderDetail();
    }

    /**
     * 取消定时器
     */
    public final void cancelCountDown() {
        // Safe to call repeatedly: after the first call the field is null and later calls do
        // nothing.
        if (payCountDownTimer != null) {
            payCountDownTimer.cancel();
            payCountDownTimer = null;
        }
    }

    public final void loadOrderDetail() {
        // Runs before the request, so each reload first reverts the remind flag to what the list
        // screen passed in.
        isAlreadyRemind = parameter.isRemind(); //客户端自己标记是否下单提醒，下次显示文本变化
        String orderId = parameter.getOrderId();
        // 请求结果写入 data，再由 OrderDetailObserver 展示
        MutableLiveData data = new MutableLiveData<>();
        // The API's Flowable is wrapped by RxHelper.applySchedulers before anything subscribes to
        // it.
        Flowable observable = RxHelper.applySchedulers(viewModel.repository.shopApi.getOrderDetail(orderId));
        // This subscriber writes the request result into data, which links the network call to the
        // LiveData observed below.
        app.shop.observer.OrderDetailObserver subscriber = new app.shop.observer.OrderDetailObserver(viewModel, 0, viewModel.self, true, false, data);
        observable.subscribe(subscriber);
        // Registering the subscriber with the view model ties the request's lifetime to the view
        // model rather than leaving it to run alone.
        viewModel.addDisposable(subscriber);
        // Each call creates a fresh LiveData and observer, bound to this page's lifecycle, so
        // results from an earlier load do not reach this observer.
        data.observe(this, new OrderDetailObserver(this));
    }

    @SuppressLint("SetTextI18n")
    public final void fillOrderDetail(OrderDetailBean detail) {
        //订单状态文本
        payMoneyText.setVisibility(View.GONE);
        int status = detail.getOrderStatus();
        String stateDetailInfo = "";
        switch (status) {
            case 0:
                //未付款数据展示
                stateDetailInfo = getString(R.string.order_wait_to_pay);
                payDescText.setText("需支付");
                Logger.e("OrderCloseTime " + detail.getOrderCloseTime());
                // The close time is read as seconds and scaled to milliseconds: 900 becomes
                // 900000, a 15-minute countdown with a tick every 1000 ms.
                long expireTime = detail.getOrderCloseTime();
                // Any running timer is cancelled before the new one starts, so repeated loads of
                // an unpaid order never leave two countdowns writing to the page.
                cancelCountDown();
                payCountDownTimer = new OrderCountdownTimer(this, expireTime * 1000, 1000);
                payCountDownTimer.start();
                //金额
                String money = AppUtils.formatPrice(detail.getPayAmount());
                payMoneyText.setVisibility(View.VISIBLE);
                payMoneyText.setText(getString(R.string.need_to_pay_num, money));
                payTimeLayout.setVisibility(View.GONE);
                payTypeLayout.setVisibility(View.GONE);
                cancelButton.setText(R.string.cancel_order);
                paymentButton.setText(R.string.order_pay_right_now);
                invoiceApplyButton.setVisibility(View.GONE);

                break;
            case 1:
                //未发货数据展示
                stateDetailInfo = getString(R.string.order_wait_to_send_product);
                payDescText.setText("实付");

                paymentButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText(R.string.order_remind_send_goods);
                // Bill status 0 shows the invoice button and any other value hides it; statuses 2
                // and 3 apply the same rule.
                if (detail.getBillStatus() == 0) {
                    invoiceApplyButton.setVisibility(View.VISIBLE);
                } else {
                    invoiceApplyButton.setVisibility(View.GONE);
                }
                //没倒计时
                payCloseTimeText.setText("");
                invoiceApplyButton.setText(R.string.order_request_invoice);

                // A status change away from unpaid stops any countdown left from an earlier load.
                cancelCountDown();
                break;
            case 2:
                //未收货(收货中)文本展示
                stateDetailInfo = getString(R.string.order_wait_receive_product);
                payDescText.setText("实付");

                expressLayout.setVisibility(View.VISIBLE);

                deliveryHintText.setText(detail.getLastDeliveryInfo());
                deliveryTimeText.setText(detail.getLastDeliveryTime());
                if (detail.getBillStatus() == 0) {
                    invoiceApplyButton.setVisibility(View.VISIBLE);
                } else {
                    invoiceApplyButton.setVisibility(View.GONE);
                }
                // 追踪
                cancelButton.setText(R.string.order_check_logistics);
                invoiceApplyButton.setText(R.string.order_request_invoice);
                // 确认收货
                paymentButton.setText(R.string.order_ensure_receive_goods);
                paymentButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                //收货完成
                stateDetailInfo = getString(R.string.order_trade_off_success);
                cancelButton.setText(R.string.order_delete_order);
                payDescText.setText("实付");

                deliveryHintText.setText(detail.getLastDeliveryInfo());
                deliveryTimeText.setText(detail.getLastDeliveryTime());
                expressLayout.setVisibility(View.VISIBLE);
                paymentButton.setVisibility(View.GONE);
                invoiceApplyButton.setText(R.string.order_request_invoice);
                if (detail.getBillStatus() == 0) {
                    invoiceApplyButton.setVisibility(View.VISIBLE);
                } else {
                    invoiceApplyButton.setVisibility(View.GONE);
                }
                break;
            case 4:
            case 5:
                stateDetailInfo = getString(R.string.order_trade_off_close);
                payDescText.setText("需支付");
                cancelButton.setText(R.string.order_delete_order);
                paymentButton.setVisibility(View.GONE);
                //没倒计时
                payCloseTimeText.setText("");
                cancelCountDown();

                payTimeLayout.setVisibility(View.GONE);
                payTypeLayout.setVisibility(View.GONE);
                invoiceApplyButton.setVisibility(View.GONE);

                break;
        }
        // A status outside 0 to 5 matches no case, so the state text becomes empty.
        stateText.setText(stateDetailInfo);

        String userPhone = detail.getPhone();
        // Receiver name and phone share one line, separated by three spaces.
        deliveryInfoText.setText(detail.getUserName() + "   " + userPhone);
        deliveryAddressText.setText(detail.getAddress());
    }

    /**
     * The item-return callback of the detail adapter; ReturnGoodsClickListener reads the page from
     * it.
     */
    public static final class ReturnGoodsCallbackImpl implements OrderDetailsAdapter.OnReturnGoodsCallback {
        /**
         * The page the callback acts on; it stays reachable as long as the adapter keeps this
         * callback.
         */
        public final OrderDetailsActivity activity;

        public ReturnGoodsCallbackImpl(OrderDetailsActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Used by the cancel button for statuses other than 0, 1 and 2, and by the payment button for
     * statuses 4 and 5; OrderStatusLoader, built with the order id, is the dialog's listener.
     */
    public final void showDeleteConfirm(final String orderId) {
        ReturnGoodsDialog deleteDialog = new ReturnGoodsDialog(this);
        deleteDialog.setTitle(getString(R.string.order_delete_or_not));
        deleteDialog.listener = new OrderStatusLoader(this, orderId);
        deleteDialog.show();
    }

}
