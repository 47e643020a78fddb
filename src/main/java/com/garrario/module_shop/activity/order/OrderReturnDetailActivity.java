/*
 * Shows one after-sale return record. It binds the layout's views, then loads the record by the
 * sale id held in parameter and hands the response to a ReturnDetailObserver bound to this screen.
 * Loading starts from initData and again from onInitData, and each call builds a fresh request and
 * LiveData. The cancel button opens a confirmation dialog whose listener is an
 * OrderReturnDetailLoader, but only once returnDetail has been set. parameter is written to and
 * read from the saved state under the same key, so the sale id survives recreation.
 */
package com.garrario.module_shop.activity.order;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.order.OrderReturnDetailLoader;
import app.shop.order.ReturnDetailObserver;
import app.shop.observer.AfterSaleViewModel;
import app.shop.observer.ReturnDetailCallback;
import app.shop.request.ShopRepository;
import app.shop.sku.ReturnGoodsDialog;
import app.util.AppUtils;
import io.reactivex.Flowable;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.order.OrderReturnDetailBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.HashMap;
import java.util.Objects;

@Route(path = "/shop/return_record_detail")
public class OrderReturnDetailActivity extends BaseMvpFragment<AfterSaleViewModel> implements View.OnClickListener {
    /**
     * Sale id sent as "saleId" in the detail request; it is marked for ARouter injection from the
     * route extras and is restored from the saved state.
     */
    @Autowired
    public String parameter;
    public LinearLayout errorStatusLayout;
    public TextView refuseReasonTitle, refuseReason, refuseReasonTime;
    public LinearLayout normalStatusLayout;
    public ConstraintLayout layout3, layout3Replace;
    public ConstraintLayout layout6, layout6Replace;
    public TextView stateText;
    public RadiusImageView shopImage;
    public TextView shopDescribe;
    public TextView shopTemp;
    public TextView shopPrice;
    public TextView originPrice;
    public TextView shopAmount;
    public TextView cancelButton;
    public TextView returnPrice;
    public TextView returnReasonItem;
    public TextView returnDesc;
    public ImageView returnImage1;
    public ImageView returnImage2;
    public ImageView returnImage3;
    public TextView saleNo;
    public TextView saleTime;
    /**
     * Loaded record; while it is null, taps on the cancel button are ignored.
     */
    public OrderReturnDetailBean returnDetail;

    @Override
    public int getContentLayout() {
        return R.layout.shop_activity_order_return_details;
    }

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.return_goods_detail);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status view may be absent, so the retry listener is attached only when it exists.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }

        errorStatusLayout = findViewById(R.id.return_status_error);
        refuseReasonTitle = findViewById(R.id.refuse_reason_title);
        refuseReason = findViewById(R.id.refuse_reason);
        refuseReasonTime = findViewById(R.id.refuse_reason_time);
        normalStatusLayout = findViewById(R.id.return_status_normal);
        layout3 = findViewById(R.id.at_re_mer_cons_3);
        layout3Replace = findViewById(R.id.at_re_mer_cons_3_replace);
        layout6 = findViewById(R.id.at_re_mer_cons_6);
        layout6Replace = findViewById(R.id.at_re_mer_cons_6_replace);
        stateText = findViewById(R.id.tv_state);

        shopImage = findViewById(R.id.iv_shop_img);
        shopDescribe = findViewById(R.id.tv_shop_describe);
        shopTemp = findViewById(R.id.tv_shop_temp);
        shopPrice = findViewById(R.id.tv_shop_price);
        originPrice = findViewById(R.id.tv_origin_price);
        shopAmount = findViewById(R.id.tv_shop_amount);
        // Hides the goods status label and the return-goods button; of the action buttons, this
        // screen wires up only the cancel one.
        findViewById(R.id.return_goods_status).setVisibility(View.GONE);
        findViewById(R.id.btn_return_goods).setVisibility(View.GONE);

        cancelButton = findViewById(R.id.btn_return_cancel);
        // This screen is the single click listener, and onClick tells the views apart by id.
        cancelButton.setOnClickListener(this);

        returnPrice = findViewById(R.id.return_price);
        returnReasonItem = findViewById(R.id.return_reason_item);
        returnDesc = findViewById(R.id.return_desc);

        returnImage1 = findViewById(R.id.fiv1);
        returnImage2 = findViewById(R.id.fiv2);
        returnImage3 = findViewById(R.id.fiv3);

        saleNo = findViewById(R.id.return_sale_no);
        saleTime = findViewById(R.id.return_sale_time);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadReturnDetail();
    }

    @Override
    public void onClick(View v) {
        // Requires both the cancel button id and a loaded record, so taps before the response
        // arrives do nothing.
        if (v.getId() == R.id.btn_return_cancel && returnDetail != null) {
            //取消售后申请
            ReturnGoodsDialog applyDialog = new ReturnGoodsDialog(this);
            applyDialog.setTitle(getString(cn.rongcloud.im.R.string.ensure_revoke_apply));
            // The dialog's result goes to an OrderReturnDetailLoader built around this screen.
            applyDialog.listener = new OrderReturnDetailLoader(this);
            applyDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window to keep a focused input visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 在Activity/Fragment的onSaveInstanceState方法中保存额外的数据
     *
     * @param outState Bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in restoreSavedData; a null parameter is stored as null.
        outState.putString("parameter", parameter);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Reads back the sale id saved in onSaveInstanceState.
        parameter = savedInstanceState.getString("parameter");
    }

    @Override
    public void onInitData() {
        loadReturnDetail();
    }

    public final void loadReturnDetail() {
        // Fails fast with a NullPointerException if the view model does not exist yet, before any
        // request is built.
        Objects.requireNonNull(viewModel);
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        // Builds the request parameters with the sale id under "saleId".
        HashMap map = AppUtils.newParamMap(repository, "saleId", parameter);
        // applySchedulers wraps the API Flowable; no request is made until subscribe is called.
        Flowable stream = AppUtils.applySchedulers(repository.shopApi.getReturnDetail(map));
        // The callback writes its result into data, which is why the same LiveData is observed
        // below.
        ReturnDetailCallback callback = new ReturnDetailCallback(viewModel, 0, viewModel.self, data);
        stream.subscribe(callback);
        // Hands the subscriber to the view model so it is tracked with the view model's other
        // subscriptions.
        viewModel.addDisposable(callback);
        // Observing after subscribing still works, because LiveData delivers its latest value to a
        // newly active observer. With this as the lifecycle owner, the observer is removed when
        // the screen is destroyed.
        data.observe(this, new ReturnDetailObserver(this));
    }
}
