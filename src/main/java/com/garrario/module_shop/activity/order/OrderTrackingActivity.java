/*
 * Shows tracking for one order. `parameter` is the id string sent to both `getExpressInfo` and
 * `getLogisticsStatus`, and each response travels through its own LiveData to an observer that
 * fills the header views or the track list. `createAdapter` inflates the header that holds the
 * image, express, tracking-number and contact views, so those fields are set only after it runs.
 * `loadTrackingData` runs from `initData` and again from `onInitData`, and `bindRow` renders a
 * label followed by its value in a darker color.
 */
package com.garrario.module_shop.activity.order;

import app.common.util.core.SpanStringBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BaseQuickListFragment;
import app.ui.widget.DisplayUtils;
import app.shop.order.adapter.OrderTrackAdapter;
import app.module.shop.ui.order.ExpressInfoObserver;
import app.shop.order.LogisticsObserver;
import app.shop.observer.AddressViewModel2;
import app.rx.RxHelper;
import app.shop.observer.OrderLogisticsObserver;

import androidx.core.content.ContextCompat;

import io.reactivex.Flowable;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;

@Route(path = "/shop/order_logistics")
public class OrderTrackingActivity extends BaseQuickListFragment<AddressViewModel2, OrderLogisticsBean.OrderTrackVosBean> {

    /**
     * 快递信息
     */
    public TextView expressText;

    public ImageView shopImage;

    /**
     * 运单号
     */
    public TextView trackingNumberText;

    /**
     * 请求参数
     */
    @Autowired
    public String parameter;
    /**
     * 联系电话
     */
    public TextView contactText;


    @Override
    public int getWindowBackgroundColor() {
        return DisplayUtils.getColorCompat(cn.rongcloud.im.R.color.shape_color_FFF7F7F7);
    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.shop_title_order_tracking);
    }

    @Override
    public BaseQuickAdapter<OrderLogisticsBean.OrderTrackVosBean, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<OrderLogisticsBean.OrderTrackVosBean, BaseViewHolder> adapter = new OrderTrackAdapter();
        // The header is inflated against the recycler view without attaching it, so the adapter
        // can add it as the list's first row above the tracking entries.
        View headerView = getLayoutInflater().inflate(com.pribevel.yunzhiniao.R.layout.shop_binder_order_logistics, recyclerView,
            false);
        shopImage = headerView.findViewById(com.pribevel.yunzhiniao.R.id.iv_shop_img);
        expressText = headerView.findViewById(com.pribevel.yunzhiniao.R.id.tv_express_delivery);
        trackingNumberText = headerView.findViewById(com.pribevel.yunzhiniao.R.id.tv_tracking_number);
        contactText = headerView.findViewById(com.pribevel.yunzhiniao.R.id.tv_contact_number);

        adapter.addHeaderView(headerView);
        return adapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadTrackingData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The order id is saved unchanged under "parameter" and read back by restoreSavedData.
        outState.putString("parameter", parameter);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = savedInstanceState.getString("parameter");
    }

    @Override
    public void onInitData() {
        loadTrackingData();
    }

    /**
     * Each call creates new LiveData and observer pairs bound to this screen's lifecycle, so
     * repeated loads add more observers. Both requests are added to the view model's disposables.
     */
    public final void loadTrackingData() {
        MutableLiveData expressData = new MutableLiveData<>();
        Flowable expressSource = RxHelper.applySchedulers(viewModel.repository.shopApi.getExpressInfo(parameter));
        app.shop.observer.ExpressInfoObserver expressCallback = new app.shop.observer.ExpressInfoObserver(viewModel, 0, viewModel.self, expressData);
        expressSource.subscribe(expressCallback);
        viewModel.addDisposable(expressCallback);
        expressData.observe(this, new ExpressInfoObserver(this));
        MutableLiveData logisticsData = new MutableLiveData<>();
        Flowable logisticsSource = RxHelper.applySchedulers(viewModel.repository.shopApi.getLogisticsStatus(parameter));
        OrderLogisticsObserver logisticsCallback = new OrderLogisticsObserver(viewModel, 0, viewModel.self, logisticsData);
        logisticsSource.subscribe(logisticsCallback);
        viewModel.addDisposable(logisticsCallback);
        logisticsData.observe(this, new LogisticsObserver(this));
    }
    public static final int DEFAULT_FLAG = 0;

    public final int resolveColor(int color) {
        return ContextCompat.getColor(mContext, color);
    }

    /**
     * The label and the message are both size 15, in color_text_666666 and color_text_333333
     * respectively; a null message becomes an empty segment, so the label still shows.
     */
    public final void bindRow(TextView textView, String label, String message) {
        SpanStringBuilder builder = new SpanStringBuilder(textView);
        builder.applyPending();
        builder.type = 0;
        builder.text = label;
        builder.setTextSize(15, true);
        builder.foregroundColor = resolveColor(cn.rongcloud.im.R.color.color_text_666666);
        String text = message == null ? "" : message;
        builder.applyPending();
        builder.type = 0;
        builder.text = text;
        builder.setTextSize(15, true);
        builder.foregroundColor = resolveColor(cn.rongcloud.im.R.color.color_text_333333);
        builder.create();
    }
}
