/*
 * Lets the user choose a payment method for one order, submit the payment and follow its outcome.
 * The list of methods comes from the routed OrderPayBean; when the bean has no list, a
 * createPaymentOrder request fetches it, and OrderPayParamObserver receives the result. Every
 * server call here follows the same path: a shopApi Flowable with RxHelper schedulers applied, an
 * observer that writes into a fresh MutableLiveData and is registered with the view model for
 * disposal, and a result observer that receives this screen. payStatus and queryCount track
 * progress across onClick, onResume, queryPayResult and navigateToPayState, and the events
 * "close_pay_action" and "repay_action" posted by the pay state page are observed here.
 */
package com.garrario.module_shop.activity.order;

import common.activity.ActivityHolder;
import app.common.JsonUtils;
import app.rx.RxHelper;
import app.attrs.AppUtils;
import app.base.BaseQuickListFragment;
import app.dialog.ConfirmCancelDialog;
import app.shop.order.OrderPayCallback;
import app.shop.order.OrderPayCheckObserver;
import app.shop.order.OrderPayFinishObserver;
import app.shop.order.OrderPayInfo;
import app.shop.order.OrderPayParamObserver;
import app.shop.order.OrderPayStatusObserver;
import app.shop.order.PayResultObserver;
import app.shop.order.adapter.PayModeAdapter;
import app.shop.request.ShopRepository;
import app.shop.observer.AddressViewModel2;
import app.shop.observer.BooleanObserver;
import app.shop.observer.OrderPayResultCallback;
import app.shop.observer.PayBackObserver;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.entity.order.OrderPayBean;

import io.reactivex.Flowable;

import java.util.HashMap;

@Route(path = "/shop/pay")
public class OrderPayActivity extends BaseQuickListFragment<AddressViewModel2, OrderPayBean.PaymentList> implements
        View.OnClickListener {

    /**
     * Adapter position of the selected payment method, or -1 before any choice.
     */
    public int selectedIndex = -1;
    /**
     * 已经选择的支付方式类型
     */
    public int selectedPayType = -1;

    /**
     * Counts status queries: queryPayResult raises it and navigateToPayState resets it to zero.
     */
    public int queryCount = 0;
    public static final int DEFAULT_STATE = 0;
    private static final int QUERY_PAY_STATE = 7;
    private static final int NAVIGATE_TO_SUCCESS_PAGE = 8;

    /**
     * Progress marker set to 0 at start, 1 after the first onResume, 2 once payment is submitted,
     * 7 while a status query runs and 8 after moving to the result page; onResume starts a query
     * only when it holds 4.
     */
    public int payStatus = DEFAULT_STATE;

    public TextView payMoneyView;
    public OrderPayInfo payInfo;
    public ConfirmCancelDialog giveUpDialog;

    @Autowired
    public OrderPayBean parameter;

    @Override
    public BaseQuickAdapter<OrderPayBean.PaymentList, BaseViewHolder> createAdapter() {
        // The header row shows the amount; payMoneyView is kept so initPayView can fill it later.
        BaseQuickAdapter<OrderPayBean.PaymentList, BaseViewHolder> payAdapter = new PayModeAdapter();
        View view = getLayoutInflater().inflate(com.pribevel.yunzhiniao.R.layout.shop_binder_pay_amount, recyclerView, false);
        payMoneyView = view.findViewById(com.pribevel.yunzhiniao.R.id.tv_pay_money);
        payAdapter.addHeaderView(view);
        return payAdapter;
    }

    /**
     * adapter 点击事件
     *
     * @param adapter  适配器
     * @param view     视图
     * @param position 下标
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.selectedPosition = position;
        OrderPayBean.PaymentList mPaymentList = this.adapter.getData().get(position);
        // Single choice: tapping the method already selected does nothing. Otherwise the previous
        // item is cleared and redrawn before the new one is marked. For example, with index 0
        // selected, tapping position 2 clears item 0, selects item 2, and sets selectedIndex to 2
        // and selectedPayType to item 2's pay type.
        if (mPaymentList.isSelect()) return;
        if (selectedIndex != -1) {
            OrderPayBean.PaymentList data = this.adapter.getData().get(selectedIndex);
            data.setSelect(false);
            this.adapter.setData(selectedIndex, data);
        }
        mPaymentList.setSelect(true);
        this.adapter.setData(position, mPaymentList);
        selectedIndex = position;
        selectedPayType = mPaymentList.getPayType();
        String payTypeName = mPaymentList.getName();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on a child view selects the row the same way a tap on the row does.
        onItemClick(adapter, view, position);
    }

    public final void queryPayResult() {
        // Setting the query state first means a later onResume, which queries only at state 4,
        // does not start a second query.
        payStatus = QUERY_PAY_STATE;
        queryCount++;
        showLoadingDialog();
        String orderNo = parameter.getOrderNo();
        MutableLiveData data = new MutableLiveData<>();
        // The status request for this order number passes through BooleanObserver into data,
        // OrderPayCheckObserver acts on it during this screen's lifecycle, and addDisposable ties
        // the subscription to the view model.
        Flowable observable = RxHelper.applySchedulers(viewModel.repository.shopApi.queryPayStatus(orderNo));
        BooleanObserver observer = new BooleanObserver(viewModel, data);
        observable.subscribe(observer);
        viewModel.addDisposable(observer);
        data.observe(this, new OrderPayCheckObserver(this));
    }

    public final void navigateToPayState(boolean success) {
        // The result page always receives payInfo, but this screen finishes only on success. After
        // a failure it stays beneath the result page, whose repay button posts "repay_action" back
        // here.
        payStatus = NAVIGATE_TO_SUCCESS_PAGE;
        queryCount = 0;
        dismissLoadingDialog();
        AppUtils.navigateWithParam("/shop/order_pay_state", payInfo);
        if (success) finish();
    }

    public final void showGiveUpDialog() {
        // Returns early while the dialog is already showing, so repeated back presses or left
        // clicks do not stack it.
        if (giveUpDialog != null) {
            Dialog dialog = giveUpDialog.dialog;
            if (dialog != null && dialog.isShowing()) return;
        }
        // Built once on first use and reused afterwards; it cannot be dismissed by touching
        // outside, so the choice goes through OrderPayCallback.
        if (giveUpDialog == null) {
            String title = getString(cn.rongcloud.im.R.string.ensure_give_up_pay);
            String content = getString(cn.rongcloud.im.R.string.pay_timeout_will_be_cancel);
            String comfirmText = getString(cn.rongcloud.im.R.string.continue_to_pay);
            String cancelText = getString(cn.rongcloud.im.R.string.ensure_leave);
            OrderPayCallback dialogListener = new OrderPayCallback(this);
            giveUpDialog = new ConfirmCancelDialog(this);
            giveUpDialog.title = title;
            giveUpDialog.content = content;
            giveUpDialog.confirmText = comfirmText;
            giveUpDialog.cancelText = cancelText;
            giveUpDialog.setGravity(Gravity.CENTER);
            giveUpDialog.orderListener = dialogListener;
            giveUpDialog.setCanceledOnTouchOutside(false);
        }
        giveUpDialog.show();
    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.shop_title_payment_method);
    }

    @Override
    public void LeftClickL() {
        // The left title button asks before leaving, just as the back key does.
        showGiveUpDialog();
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_activity_pay_mode;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // The confirm button's clicks pass through ActivityHolder.setDebounceClick with a 1000 ms
        // interval before reaching onClick.
        ActivityHolder.setDebounceClick(findViewById(io.rong.recognizer.R.id.btn_ok), 1000L, this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Precondition: parameter must already be injected or restored. With a payment list the
        // page renders at once; otherwise the list is fetched first.
        if (parameter.getPaymentList() == null) {
            loadOrder();
        } else
            initPayView();
    }

    public final void loadOrder() {
        String orderId = parameter.getOrderId();
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        // Requests the payment order for this order id; OrderPayResultCallback writes the result
        // into data and OrderPayParamObserver handles it.
        String body = "{ \"orderId\":" + orderId + "}";
        Flowable observable = RxHelper.applySchedulers(repository.shopApi.createPaymentOrder(repository.buildJsonBody(body)));
        OrderPayResultCallback observer = new OrderPayResultCallback(viewModel, 0, viewModel.self, data);
        observable.subscribe(observer);
        viewModel.addDisposable(observer);
        data.observe(this, new OrderPayParamObserver(this));
    }

    public final void initPayView() {
        // payInfo is what the result page receives: the order id goes into remark and the pay
        // amount into amount.
        payInfo = new OrderPayInfo();
        payInfo.remark = parameter.getOrderId();
        parameter.getOrderNo();
        payInfo.amount = parameter.getPayAmount();
        parameter.getStoreId();
        // A missing or empty list leaves the adapter unset, though payInfo is still created.
        if (parameter.getPaymentList() != null && parameter.getPaymentList().size() > 0) {
            // Picks the first method as the default only when no pay type is chosen yet; on a
            // first render item 0 is marked, selectedIndex becomes 0 and selectedPayType takes
            // item 0's type.
            if (selectedPayType == -1) {
                selectedPayType = parameter.getPaymentList().get(0).getPayType();
                parameter.getPaymentList().get(0).setSelect(true);
                selectedIndex = 0;
            }
            setRefreshFlags(false, false);
            // Draws the amount into the header, passing sizes 15 and 28 to AppUtils.
            AppUtils.setPriceWithSizes(payMoneyView, parameter.getPayAmount(), 15, 28);
            setAdapterDataWithState(parameter.getPaymentList(), 0);
        }
    }

    @Override
    public void onViewModelInitialized() {
        // Registered when the view model is ready, so events from the pay state page reach this
        // screen: its store and order buttons post "close_pay_action" and its repay button posts
        // "repay_action".
        observeEvent("close_pay_action", new OrderPayFinishObserver(this));
        observeEvent("repay_action", new OrderPayStatusObserver(this));
    }

    @Override
    public void onInitData() {
        loadOrder();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == io.rong.recognizer.R.id.btn_ok) {
            // Blocks submission while selectedPayType is -1, which happens when nothing was picked
            // or the list was empty.
            if (selectedPayType == -1) {
                shortToast(getString(cn.rongcloud.im.R.string.select_a_payment_method));
                return;
            }
            // The request body is a JSON object with orderNo and payType built from the map;
            // PayBackObserver feeds data and PayResultObserver handles the outcome.
            payStatus = 2;
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderNo", parameter.getOrderNo());
            params.put("payType", selectedPayType);
            MutableLiveData data = new MutableLiveData<>();
            ShopRepository repository = viewModel.repository;
            Flowable observable = RxHelper.applySchedulers(
                    repository.shopApi.payOrder(repository.buildJsonBody(JsonUtils.toJson(params))));
            PayBackObserver observer = new PayBackObserver(viewModel, 1, viewModel.self, data);
            observable.subscribe(observer);
            viewModel.addDisposable(observer);
            data.observe(this, new PayResultObserver(this));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event is consumed and opens the give-up dialog instead of closing the
        // screen; the isShowing check in showGiveUpDialog keeps a repeated event from showing it
        // twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showGiveUpDialog();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only moves the state from 0 to 1; a later resume with state 4 queries
        // the payment status.
        if (payStatus == DEFAULT_STATE) {
            payStatus = 1;
        } else if (payStatus == 4) {
            queryPayResult();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only parameter is saved, as JSON; payStatus, queryCount and the selection are not
        // written to the bundle.
        if (parameter != null) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), OrderPayBean.class);
    }
}
