/*
 * Shows the result of a payment from the routed OrderPayInfo, where paySucceeded picks the title,
 * icon, hint text and which buttons appear. The back key is consumed and the top back icon hidden,
 * so the page is left only through its buttons. Each button posts an event that OrderPayActivity
 * observes, "close_pay_action" for the store and order buttons and "repay_action" for repay, and
 * then finishes this page.
 */
package com.garrario.module_shop.activity.order;

import app.common.JsonUtils;
import app.attrs.AppUtils;
import app.base.BaseActivity;
import app.shop.order.OrderPayInfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.order.OrderListBean;

@Route(path = "/shop/order_pay_state")
public class OrderPayStateActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Must be set before the title and the views are built, since both read it without a null
     * check.
     */
    @Autowired
    public OrderPayInfo parameter;

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_activity_order_pay_state;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getCenterTitleText() {
        return getString(parameter.paySucceeded ?
                cn.rongcloud.im.R.string.pay_success : cn.rongcloud.im.R.string.pay_failed);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // INVISIBLE hides the back icon but keeps its space in the title bar.
        mIvLeftBack.setVisibility(View.INVISIBLE);
        ImageView mIvState = findViewById(com.pribevel.yunzhiniao.R.id.iv_pay_state);
        RelativeLayout mLlPaySuccess = findViewById(com.pribevel.yunzhiniao.R.id.layout_success);
        TextView mTvPayType = findViewById(com.pribevel.yunzhiniao.R.id.tv_pay_type);
        TextView mTvPayMoney = findViewById(com.pribevel.yunzhiniao.R.id.tv_pay_money);
        TextView mBtnStore = findViewById(com.pribevel.yunzhiniao.R.id.btn_store);
        TextView mBtnRePay = findViewById(com.pribevel.yunzhiniao.R.id.btn_repay);
        TextView mBtnOrder = findViewById(com.pribevel.yunzhiniao.R.id.btn_order);
        TextView mTvPayHint = findViewById(com.pribevel.yunzhiniao.R.id.it_pay_text);
        mBtnStore.setOnClickListener(this);
        mBtnRePay.setOnClickListener(this);
        mBtnOrder.setOnClickListener(this);
        if (parameter.paySucceeded) {
            mTvPayHint.setText(cn.rongcloud.im.R.string.order_pay_success);
            // A payType of "0" selects the first pay-type label; any other value, null included,
            // selects the second.
            mTvPayType.setText("0".equals(parameter.payType) ?
                    cn.rongcloud.im.R.string.order_pay_wechat_pay : cn.rongcloud.im.R.string.order_pay_alipay);
            AppUtils.setPriceSize15(mTvPayMoney, parameter.amount);
            mLlPaySuccess.setVisibility(View.VISIBLE);
            mIvState.setImageResource(com.pribevel.yunzhiniao.R.mipmap.ic_pay_success);
            mBtnStore.setVisibility(View.VISIBLE);
            mBtnRePay.setVisibility(View.GONE);
        } else {
            mTvPayHint.setText(cn.rongcloud.im.R.string.order_pay_failed);
            // INVISIBLE rather than GONE keeps the success block's space in the layout.
            mLlPaySuccess.setVisibility(View.INVISIBLE);
            mIvState.setImageResource(com.pribevel.yunzhiniao.R.mipmap.ic_pay_failure);
            mBtnStore.setVisibility(View.GONE);
            mBtnRePay.setVisibility(View.VISIBLE);
        }
        mBtnOrder.setVisibility(View.VISIBLE); // 所有状态都支持跳转到订单页面
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.pribevel.yunzhiniao.R.id.btn_store) {
            ShopParam param = new ShopParam();
            param.setStoreId(param.getStoreId());
            // Opens the store with this payment's info, then posts "close_pay_action", which
            // OrderPayActivity observes.
            AppUtils.openShopMerge(parameter);
            postEvent("close_pay_action", null);
        } else if (v.getId() == com.pribevel.yunzhiniao.R.id.btn_order) {
            OrderListBean bean  = new OrderListBean();
            // The order details page gets a bean holding only the order id, read from remark,
            // where OrderPayActivity.initPayView stored it.
            bean.setOrderId(parameter.remark);
            AppUtils.navigateWithParam("/shop/order_details", bean);
            postEvent("close_pay_action", null);
        } else if (v.getId() == com.pribevel.yunzhiniao.R.id.btn_repay) {
            // Repay only notifies the pay screen, which stays open after a failed payment; this
            // page then finishes like after any other button.
            postEvent("repay_action", null);
        }
        // Runs after whichever of the three buttons was tapped.
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Consumes back key events so the user has to leave through one of the buttons.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (parameter != null) {
            // parameter is saved as JSON only when present and read back in restoreSavedData.
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), OrderPayInfo.class);
    }
}
