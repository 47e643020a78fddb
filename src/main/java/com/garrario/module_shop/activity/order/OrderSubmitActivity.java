/*
 * Builds the store-pickup order confirmation page. It shows the settlement passed in `parameter`,
 * loads the user's address list and gathers invoice choices. A submit click turns all of this into
 * a `PostSubmitParams` that is sent as JSON to `generateOrder`. State is split between two view
 * models: the base `AddressViewModel2` (`viewModel`) runs the network calls, and `OrderViewModel`
 * holds the settlement, the chosen store, invoice fields and LiveData. `initViewModel` must run
 * before `initData` and `onViewModelInitialized`, because both use `orderViewModel`, and the
 * observers registered in `onViewModelInitialized` render the addresses, goods, invoice text and
 * pay result.
 */
package com.garrario.module_shop.activity.order;

import app.common.JsonUtils;
import app.common.util.core.SpanStringBuilder;
import app.attrs.AppUtils;
import app.org.UserSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.CommonUtils;
import app.shop.cart.OrderViewModel;
import app.shop.request.ShopRepository;
import app.shop.order.AddressSelectObserver;
import app.shop.order.AddressUpdateObserver;
import app.module.shop.ui.order.OrderAddressObserver;
import app.shop.order.OrderInvoiceObserver;
import app.shop.order.OrderPaySubmitObserver;
import app.shop.order.OrderSettlementObserver;
import app.shop.observer.AddressListObserver;
import app.shop.observer.AddressViewModel2;
import app.shop.observer.AdviserViewModel;
import app.shop.observer.OrderPayCallback;
import app.rx.RxHelper;
import app.router.ARouterHelper;
import app.resource.util.ResourceUtils;

import io.reactivex.Flowable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_shop.entity.address.AddressListBean;
import com.garrario.module_shop.entity.order.OrderSettlement;
import com.garrario.module_shop.entity.order.PostSubmitParams;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * 确认订单
 */
@Route(path = "/shop/order_submit")
public class OrderSubmitActivity extends BaseMvpFragment<AddressViewModel2> implements View.OnClickListener {

    /**
     * 收货地址
     */
    public TextView addressText;

    /**
     * 收货地址详细
     */
    public TextView detailAddressText;

    /**
     * 收人信息
     */
    public TextView userInfoText;

    /**
     * 商城图片
     */
    public RadiusImageView storeImage;

    public TextView reasonText;

    /**
     * 发票名称
     */
    public TextView invoiceNameText;

    /**
     * 商品列表
     */
    public LinearLayout goodsLayout;

    /**
     * 运费金额
     */
    public TextView fareText;

    /**
     * 备注
     */
    public EditText remarkEdit;

    /**
     * 商品件数
     */
    public TextView shopCountText;

    /**
     * 商品金额
     */
    public TextView shopMoneyText;

    /**
     * 默认地址布局
     */
    public LinearLayout defaultAddressLayout;

    /**
     * 添加地址布局
     */
    public RelativeLayout addAddressLayout;

    /**
     * 默认
     */
    public TextView defaultButton;

    /**
     * 确认单数据
     */
    @Autowired
    public OrderSettlement parameter;

    /**
     * Created in initViewModel; holds the settlement, the selected store, the invoice fields and
     * the submit parameters that initData, onActivityResult and onClick read and write.
     */
    public OrderViewModel orderViewModel;

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_activity_order_submit;
    }

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.order_ensure);
    }

    @Override
    public void initViewModel() {
        // Both models come from this screen's own ViewModelStore, so they live and are cleared
        // together with it.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        orderViewModel = viewModelProvider.get(OrderViewModel.class);
        AdviserViewModel adviserViewModel = viewModelProvider.get(AdviserViewModel.class);
        super.initViewModel();

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The retry listener is attached only when the base layout supplies a status view.
        if(mStatusView != null){
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        // The address block, the submit button and the invoice row all go to onClick, which tells
        // them apart by view id.
        findViewById(com.pribevel.yunzhiniao.R.id.layout_address).setOnClickListener(this);
        addAddressLayout = findViewById(com.pribevel.yunzhiniao.R.id.tv_add_address);
        defaultAddressLayout = findViewById(com.pribevel.yunzhiniao.R.id.layout_default_address);
        defaultButton = findViewById(com.pribevel.yunzhiniao.R.id.btn_default);
        addressText = findViewById(cn.rongcloud.im.R.id.tv_address);
        detailAddressText = findViewById(com.pribevel.yunzhiniao.R.id.tv_details_address);
        // The detail line stays hidden; updateAddress writes the full address, detail part
        // included, into addressText.
        detailAddressText.setVisibility(View.GONE);
        userInfoText = findViewById(com.pribevel.yunzhiniao.R.id.tv_user_info);
        storeImage = findViewById(cn.rongcloud.im.R.id.iv_store_img);
        reasonText = findViewById(cn.rongcloud.im.R.id.tv_reason);
        goodsLayout = findViewById(com.pribevel.yunzhiniao.R.id.layout_goods);
        invoiceNameText = findViewById(com.pribevel.yunzhiniao.R.id.invoice_name);
        fareText = findViewById(com.pribevel.yunzhiniao.R.id.tv_fare);
        remarkEdit = findViewById(com.pribevel.yunzhiniao.R.id.et_remark);
        shopCountText = findViewById(com.pribevel.yunzhiniao.R.id.tv_shop_counts);
        shopMoneyText = findViewById(com.pribevel.yunzhiniao.R.id.tv_shop_moneys);
        findViewById(io.rong.recognizer.R.id.btn_submit).setOnClickListener(this);
        findViewById(com.pribevel.yunzhiniao.R.id.order_submit_invoice).setOnClickListener(this);
        // With a background style active, the image is laid over the whole content view except the
        // submit button, which keeps its own background.
        if (AppUtils.sBaseStyle != null &&AppUtils.sBaseStyle.isBackground()) {
            ArrayList<Integer> exceptIdList = new ArrayList<>();
            exceptIdList.add(io.rong.recognizer.R.id.btn_submit);
            ViewBackgroundHelper.setBackgroundImageExcept(findViewById(android.R.id.content), AppUtils.sBaseStyle.getBackground(), exceptIdList);
        }
        /*优惠金额*/
        findViewById(com.pribevel.yunzhiniao.R.id.relativeLayout_discount).setVisibility(View.VISIBLE);
        findViewById(com.pribevel.yunzhiniao.R.id.imageView_line_2).setVisibility(View.VISIBLE);
        TextView tv_discount = findViewById(com.pribevel.yunzhiniao.R.id.tv_discount);
        // The discount amount is formatted once. When the result equals the text_product_price
        // resource string it is shown alone at size 15; otherwise a "-¥" prefix at size 12 comes
        // before the amount at size 15.
        String discountText = AppUtils.formatPrice(parameter.getDiscountAmount());
        Context context = DisplayUtils.appContext;
        if (ResourceUtils.getString(cn.rongcloud.im.R.string.text_product_price).equals(discountText)) {
            SpanStringBuilder builder = new SpanStringBuilder(tv_discount);
            builder.append(discountText);
            builder.setTextSize(15, true);
            builder.create();
        } else {
            SpanStringBuilder builder = new SpanStringBuilder(tv_discount);
            // This branch fills the pending segment's fields directly (type 0, text "-¥") instead
            // of calling append, then sizes it at 12 before appending the amount.
            builder.applyPending();
            builder.type = 0;
            builder.text = "-¥";
            builder.setTextSize(12, true);
            builder.append(discountText);
            builder.setTextSize(15, true);
            builder.create();
        }

        /*优惠总计*/
        TextView tv_discount1 = findViewById(com.pribevel.yunzhiniao.R.id.tv_discount_2);
        tv_discount1.setVisibility(View.VISIBLE);
        // The total discount row follows the same rule, but its prefix is the shop_text_discount
        // label followed by "-¥".
        String discount = getString(com.pribevel.yunzhiniao.R.string.shop_text_discount);
        String discountTotalText =    AppUtils.formatPrice(parameter.getDiscountAmount());
        if (ResourceUtils.getString(cn.rongcloud.im.R.string.text_product_price).equals(discountTotalText)) {
            SpanStringBuilder builder = new SpanStringBuilder(tv_discount1);
            builder.append(discountTotalText);
            builder.setTextSize(15, true);
            builder.create();
        } else {
            SpanStringBuilder builder = new SpanStringBuilder(tv_discount1);
            builder.append(discount + "-¥");
            builder.setTextSize(12, true);
            builder.append(discountTotalText);
            builder.setTextSize(15, true);
            builder.create();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Links the order model to the base view model, so the address request here and
        // generateOrder on submit use the same repository and disposables; submitParams starts
        // empty and is filled only on submit.
        orderViewModel.repository = viewModel;
        orderViewModel.settlement = parameter;
        orderViewModel.submitParams = new PostSubmitParams();
        // 获取收货地址列表
        AddressViewModel2 repository = orderViewModel.repository;
        ShopRepository shopRepository = repository.repository;
        // Requests the current user's addresses; the observer is added to the repository model's
        // disposables so it is disposed along with that model.
        Flowable source = RxHelper.applySchedulers(shopRepository.shopApi.getAddressList(UserSession.Holder.INSTANCE.userId));
        AddressListObserver addressListObserver = new AddressListObserver(repository, 0, repository.self);
        source.subscribe(addressListObserver);
        repository.addDisposable(addressListObserver);
        // 默认选择自提门店
        OrderSettlement.StoreConfirmGoodInfoListBean store = parameter.getStoreConfirmGoodInfoList().get(0);
        // The first store in the settlement becomes the pickup store, and an empty list throws
        // here; onClick later reads its id for setStoreId. Because postValue keeps the latest
        // value, OrderSettlementObserver still receives this store when it is registered
        // afterwards.
        orderViewModel.selectedStore = store;
        // 确认单，商品信息
        orderViewModel.storeGoodsLive.postValue(store);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the invoice screen's result (request 100, started from onClick) with RESULT_OK and
        // extras is accepted; anything else leaves the invoice fields unchanged.
        if (requestCode != 100 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Missing int extras read as 0 and missing strings as null, so a field absent from the
        // result is cleared rather than kept.
        orderViewModel.billStatus = data.getIntExtra("billStatus", 0);
        orderViewModel.billType = data.getIntExtra("billType", 0);
        orderViewModel.billName = data.getStringExtra("billName");
        orderViewModel.billOrgName = data.getStringExtra("billOrgName");
        orderViewModel.billTaxNo = data.getStringExtra("billTaxNo");
        orderViewModel.receiverEmail = data.getStringExtra("receiverEmail");
        //增值税发票相关
        orderViewModel.invoiceType = data.getIntExtra("invoiceType",0);
        orderViewModel.bankAccountNo = data.getStringExtra("bankAccountNo");
        orderViewModel.bankName = data.getStringExtra("bankName");
        orderViewModel.userAddress = data.getStringExtra("userAddress");
        orderViewModel.userPhone = data.getStringExtra("userPhone");
        // With an invoice requested, the summary is the personal name only when invoiceType and
        // billType are both 0; for example, invoiceType 0 with billType 1 shows billOrgName.
        // Otherwise both types are reset to 0 and an empty summary is posted, while the returned
        // strings are still kept.
        if (orderViewModel.billStatus == 1) {
            String message = (orderViewModel.invoiceType == 0 && orderViewModel.billType == 0) ?
                orderViewModel.billName : orderViewModel.billOrgName;
            orderViewModel.messageLive.postValue(message);
        } else {
            orderViewModel.billType = 0;
            orderViewModel.invoiceType = 0;
            orderViewModel.messageLive.postValue("");
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == com.pribevel.yunzhiniao.R.id.order_submit_invoice) {
            // The current invoice fields are sent so the invoice screen opens with them filled in;
            // its answer returns through onActivityResult under the same code 100.
            Intent intent = new Intent(this,OrderInvoiceActivity.class);
            intent.putExtra("billStatus", orderViewModel.billStatus);
            intent.putExtra("billType", orderViewModel.billType);
            intent.putExtra("billName", orderViewModel.billName);
            intent.putExtra("billOrgName", orderViewModel.billOrgName);
            intent.putExtra("billTaxNo", orderViewModel.billTaxNo);
            intent.putExtra("receiverEmail", orderViewModel.receiverEmail);
            intent.putExtra("invoiceType",orderViewModel.invoiceType);
            intent.putExtra("bankAccountNo",orderViewModel.bankAccountNo);
            intent.putExtra("bankName",orderViewModel.bankName);
            intent.putExtra("userAddress",orderViewModel.userAddress);
            intent.putExtra("userPhone",orderViewModel.userPhone);
            startActivityForResult(intent, 100);
        } else if (viewId == io.rong.recognizer.R.id.btn_submit) {
            // A repeat tap inside the 1000 ms interval is dropped, so one quick double tap does
            // not send the order twice.
            if (CommonUtils.isFastClickWithInterval(1000L)) {
                return;
            }
            String remark = app.util.AppUtils.getEditTextContent(remarkEdit);
            orderViewModel.remark = remark;
            // The address is read from the settlement object; submitting stops with a toast when
            // it or its detail address is null.
            AddressListBean addressListBean = orderViewModel.settlement.getAddress();
            if (addressListBean == null || addressListBean.getDetailAddress() == null) {
                ToastUtils.showShort(com.pribevel.yunzhiniao.R.string.shop_please_input_address);
                return;
            }
            // @formatter:off
            orderViewModel.submitParams.setAddressId(addressListBean.getAddressId());
            if (orderViewModel.settlement.getType() == 2) { // 2：购物车购买
                orderViewModel.submitParams.setCartIds(orderViewModel.settlement.getCartIds());
                orderViewModel.submitParams.setTotal(orderViewModel.settlement.getTotal());
            } else {
                // A direct purchase sends product and SKU ids instead of cart ids; total is set in
                // both branches.
                orderViewModel.submitParams.setProductId(orderViewModel.settlement.getProductId());
                orderViewModel.submitParams.setSkuId(orderViewModel.settlement.getSkuId());
                orderViewModel.submitParams.setTotal(orderViewModel.settlement.getTotal());
            }
            orderViewModel.submitParams.setType(orderViewModel.settlement.getType());
            // Source 2 and store pickup are fixed for this screen; the remark is sent as store
            // content and the store id comes from the store chosen in initData.
            orderViewModel.submitParams.setSource(2);
            orderViewModel.submitParams.setStorePick(true);                                                  // 门店自提
            orderViewModel.submitParams.setStoreContent(orderViewModel.remark);                               // 门店自提内容
            orderViewModel.submitParams.setStoreId(orderViewModel.selectedStore.getStoreId());                // 门店id
            // @formatter:on
            // 发票相关设置
            orderViewModel.submitParams.setBillStatus(orderViewModel.billStatus);
            orderViewModel.submitParams.setBillType(orderViewModel.billType);
            orderViewModel.submitParams.setBillName(orderViewModel.billName);
            orderViewModel.submitParams.setBillOrgName(orderViewModel.billOrgName);
            orderViewModel.submitParams.setBillTaxNo(orderViewModel.billTaxNo);
            orderViewModel.submitParams.setReceiverEmail(orderViewModel.receiverEmail);
            //增值税发票相关
            orderViewModel.submitParams.setInvoiceType(orderViewModel.invoiceType);
            orderViewModel.submitParams.setBankAccountNo(orderViewModel.bankAccountNo);
            orderViewModel.submitParams.setBankName(orderViewModel.bankName);
            orderViewModel.submitParams.setUserAddress(orderViewModel.userAddress);
            orderViewModel.submitParams.setUserPhone(orderViewModel.userPhone);

            //下单令牌
            orderViewModel.submitParams.setOrderToken(orderViewModel.settlement.getOrderToken());

            // 收货人信息
            orderViewModel.submitParams.setName(orderViewModel.settlement.getName());
            // The receiver fields are copied from the settlement itself, not from the address
            // object checked above.
            orderViewModel.submitParams.setPhoneNumber(orderViewModel.settlement.getPhoneNumber());
            orderViewModel.submitParams.setProvince(orderViewModel.settlement.getProvince());
            orderViewModel.submitParams.setCity(orderViewModel.settlement.getCity());
            orderViewModel.submitParams.setRegion(orderViewModel.settlement.getRegion());
            orderViewModel.submitParams.setBuildingAddress(orderViewModel.settlement.getBuildingAddress());
            orderViewModel.submitParams.setDetailAddress(orderViewModel.settlement.getDetailAddress());

            // The request body is the whole submitParams serialized to JSON, with the current user
            // id set just before serializing; the callback is added to the base model's
            // disposables.
            AddressViewModel2 addressViewModel = orderViewModel.repository;
            PostSubmitParams submitParams = orderViewModel.submitParams;
            ShopRepository shopRepository = addressViewModel.repository;
            submitParams.setUserId(UserSession.Holder.INSTANCE.userId);
            Flowable source = RxHelper.applySchedulers(
                    shopRepository.shopApi.generateOrder(shopRepository.buildJsonBody(JsonUtils.toJson(submitParams))));
            OrderPayCallback orderPayCallback = new OrderPayCallback(addressViewModel, 1, addressViewModel.self);
            source.subscribe(orderPayCallback);
            addressViewModel.addDisposable(orderPayCallback);
        }else if(viewId == com.pribevel.yunzhiniao.R.id.layout_address){
            // Passes the current address id to the address manager, or "-1" when there is no
            // address or it has no id.
            String addressId = orderViewModel.settlement.getAddress() != null && orderViewModel.settlement.getAddress().getAddressId() != null? orderViewModel.settlement.getAddress().getAddressId() :"-1";
            ARouterHelper.getInstance().build("/shop/address_manage").withString("parameter",addressId).navigation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The settlement is saved as JSON under "parameter" so that restoreSavedData can rebuild
        // it.
        if (parameter != null) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Expects the key written by onSaveInstanceState and replaces the settlement with the
        // parsed copy.
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), OrderSettlement.class);
    }

    @Override
    public void onViewModelInitialized() {
        observeEvent("address_manage_back", new AddressUpdateObserver(this));
        observeEvent("EVENT_DEL_ADDRESS", new AddressSelectObserver(this));
        // addressList is created here when the base model has none, because observe needs a
        // non-null LiveData.
        if (viewModel.addressList == null) {
            viewModel.addressList = new MutableLiveData<>();
        }
        viewModel.addressList.observe(this, new OrderAddressObserver(this));
        viewModel.getOrderPay().observe(this, new OrderPaySubmitObserver(this));
        orderViewModel.storeGoodsLive.observe(this, new OrderSettlementObserver(this));
        orderViewModel.messageLive.observe(this, new OrderInvoiceObserver(this));
    }

    /**
     * 更新地址
     *
     * @param parameter 地址信息
     */
    public final void updateAddress(AddressListBean parameter) {
        // 地址
        if (defaultAddressLayout.getVisibility() == View.GONE) {
            // The first address shown swaps the add-address prompt for the address block; later
            // calls leave visibility as it is.
            defaultAddressLayout.setVisibility(View.VISIBLE);
            addAddressLayout.setVisibility(View.GONE);
        }
        // The default tag shows for any defaultStatus other than 0.
        defaultButton.setVisibility(parameter.getDefaultStatus() == 0 ? View.GONE : View.VISIBLE);
        // Province, city, region, building and detail are joined through the
        // shop_address_formatter string.
        addressText.setText(getString(com.pribevel.yunzhiniao.R.string.shop_address_formatter, parameter.getProvince(), parameter.getCity(), parameter.getRegion(), parameter.getBuildingAddress(), parameter.getDetailAddress()));
        // 用户信息
        userInfoText.setText(getString(com.pribevel.yunzhiniao.R.string.shop_userinfo_formatter, parameter.getName(), parameter.getPhoneNumber()));
    }
}
