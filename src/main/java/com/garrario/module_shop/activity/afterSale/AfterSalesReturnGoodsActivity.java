/*
 * Return-goods application form. It shows the product being returned from an injected
 * ShopInfosBean, and the user picks a reason from options loaded from the server, writes a
 * description and attaches up to three photos. initContentView binds views and builds a
 * three-column photo grid whose adapter shares selectMediaList, and initData fills the product
 * card and refund amount. On submit with photos, the files are uploaded first and SubmitCallback
 * sends the application with the returned addresses; without photos it is sent at once with an
 * empty proof field. The bean is kept as JSON across recreation.
 */
package com.garrario.module_shop.activity.afterSale;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import app.attrs.AppUtils;
import app.core.base.adapter.GridImageAdapter;
import app.api.ResultCallback;
import app.image.ImageLoader;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.DisplayUtils;
import app.ui.widget.PictureSelectorHelper;
import app.shop.web.CommonUtils;
import app.viewmodel.main.MainViewModel;
import app.viewmodel.main.OrgListObserver;
import app.ui.widget2.GridSpacingItemDecorationSimple;
import app.dialog.ConfirmListener;
import app.shop.afterSale.ApplySuccessFinishObserver;
import app.shop.afterSale.ApplySuccessObserver;
import app.shop.afterSale.PhotoPermissionCallback;
import app.shop.afterSale.ReturnGoodsItemClickListener;
import app.shop.afterSale.ReturnGoodsPickListener;
import app.core.shop.ui.aftersale.ShopInfoObserver;
import app.shop.sku.ShopUtils;
import app.shop.observer.AfterSaleViewModel;
import app.shop.observer.ReturnReasonCallback;
import app.rx.RxHelper;
import common.util.JsonHelper;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ShopInfosBean;
import com.garrario.module_shop.entity.after_sale.PostAfterSalesParams;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后 退货申请
 */
@Route(path = "/shop/after_sales_return_goods")
public class AfterSalesReturnGoodsActivity extends BaseMvpFragment<AfterSaleViewModel> implements View.OnClickListener, GridImageAdapter.OnAddPicClickListener {
    /**
     * Product line being returned. When it is null the card stays empty and no order item id is
     * sent.
     */
    @Autowired
    public ShopInfosBean parameter;
    //商品描述
    public TextView goodsDescribe;
    //商品规格
    public TextView goodsSpec;
    //商品售价
    public TextView discountedPrice;
    //商品数量
    public TextView goodsQuantity;
    //商品原单价
    public TextView originalPrice;
    //商品图片
    public RadiusImageView goodsImage;
    //退货理由
    public SuperTextView reasonText;
    //退货金额信息
    public SuperTextView billText;
    //退货描述
    public MultiLineEditText describeEdit;

    public final static int DEFAULT_INDEX = 0;
    //图片权限
    public final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Its list field points at selectMediaList and must be repointed whenever that list object is
     * replaced.
     */
    public GridImageAdapter picAdapter;
    public RecyclerView picRecycler;
    /**
     * Handed to the option picker on each tap of the reason row, so any change to the list shows
     * on the next tap.
     */
    public final List<String> rejectOptions = new ArrayList<>();
    /**
     * Chosen photos. The picker gets this list as its preselection, SelectedMediaCallback replaces
     * it wholesale, and on submit it is turned into files.
     */
    public List<LocalMedia> selectMediaList = new ArrayList<>();


    @Override
    public int getContentLayout() {
        return R.layout.shop_activity_after_sale_return_goods;
    }

    @Override
    public String getCenterTitleText() {
        return getString(R.string.shop_title_after_sales_return);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }

        goodsImage = findViewById(R.id.iv_shop_img);
        goodsDescribe = findViewById(R.id.tv_shop_describe);
        goodsSpec = findViewById(R.id.tv_shop_temp);
        goodsQuantity = findViewById(R.id.tv_shop_amount);
        discountedPrice = findViewById(R.id.tv_shop_price);
        originalPrice = findViewById(R.id.tv_origin_price);
        findViewById(R.id.return_goods_status).setVisibility(View.GONE);
        findViewById(R.id.btn_return_goods).setVisibility(View.GONE);
        billText = findViewById(R.id.return_bill);
        // INVISIBLE rather than GONE hides the icon but keeps its space in the row.
        billText.getRightIconIV().setVisibility(View.INVISIBLE);
        //退货理由
        reasonText = findViewById(R.id.return_reason);
        reasonText.setOnClickListener(this);
        //退货描述
        describeEdit = findViewById(R.id.ed_describe);
        //图片选择器
        picRecycler = findViewById(cn.rongcloud.im.R.id.recycler);
        //发送售后申请
        findViewById(R.id.btn_post).setOnClickListener(this);
        // Three columns, matching the span count given to the spacing decoration below; the two
        // must change together.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // With nested scrolling off, the grid moves with the enclosing page instead of scrolling
        // on its own.
        picRecycler.setNestedScrollingEnabled(false);
        picRecycler.setLayoutManager(manager);
        picRecycler.addItemDecoration(new GridSpacingItemDecorationSimple(3, DisplayUtils.dpToPx(15), true));
        picAdapter = new GridImageAdapter(mContext, this, R.mipmap.shop_return_pic_add);
        picRecycler.setAdapter(picAdapter);
        // Same list object as selectMediaList, so later additions show in the grid once the
        // adapter is notified.
        picAdapter.list = selectMediaList;
        // Same cap of three as maxSelectNum in choosePictures.
        picAdapter.selectMax = 3;
        picAdapter.onItemClickListener = new ReturnGoodsItemClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reason options are requested before the null check, so they load even when no product
        // was passed.
        loadShopInfo();
        if (parameter != null) {
            goodsDescribe.setText(parameter.getTitle());
            goodsSpec.setText(ShopUtils.formatSkuSpec(parameter.getSkuAttr()));
            goodsQuantity.setText(new StringBuilder("x").append(parameter.getProductQuantity()).toString());
            // Example: price 100, discount 20, after-discount 80 shows 80 with a "折后价: " prefix
            // and 100 as the original price. With a discount of 0 only 100 is shown.
            if (parameter.getDiscountAmount() > 0) {
                AppUtils.setPrice(discountedPrice, parameter.getDiscountAfterAmount());
                //原单价显示
                AppUtils.setOriginalPrice(originalPrice, parameter.getPrice());
                // Must run after setPrice, because it prefixes the text setPrice just wrote.
                discountedPrice.setText(new StringBuilder("折后价: ").append(discountedPrice.getText()).toString());
            } else {
                AppUtils.setPrice(discountedPrice, parameter.getPrice());
            }
            //商品图片
            AppUtils.loadImage(this, goodsImage, parameter.getImage(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
            //商品金额选择折后价格
            int qty = Integer.parseInt(parameter.getProductQuantity());
            // Refund is the unit price times quantity, using the discounted price when any
            // discount exists: after-discount 80 with quantity "2" gives formatMoney(160). The
            // parseInt above throws NumberFormatException if the quantity string is not a whole
            // number.
            String amount = parameter.getDiscountAmount() > 0 ? AppUtils.formatMoney(parameter.getDiscountAfterAmount() * qty) : AppUtils.formatMoney(parameter.getPrice() * qty);
            //退款金额
            billText.setCenterString("\u00a5" + amount);
        }
    }

    /**
     * 加载店铺的信息
     */
    public final void loadShopInfo() {
        MutableLiveData data = new MutableLiveData<>();
        // Return-reason request wrapped by RxHelper.applySchedulers. Its result goes to
        // ReturnReasonCallback, which also holds the LiveData observed below.
        Flowable observable = RxHelper.applySchedulers(viewModel.repository.shopApi.getReturnReasons());
        ReturnReasonCallback observer = new ReturnReasonCallback(viewModel, 1, viewModel.self, data);
        observable.subscribe(observer);
        // Registered with the view model so this subscription is disposed together with it.
        viewModel.addDisposable(observer);
        // LiveData still delivers a value set before this observer was attached, once the screen
        // is active.
        data.observe(this, new ShopInfoObserver(this));
    }

    /**
     * 退货请求
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.return_reason) {
            CommonUtils.showOptionPicker(mContext, getString(cn.rongcloud.im.R.string.return_goods_reason), rejectOptions, new ReturnGoodsPickListener(AfterSalesReturnGoodsActivity.this));
        } else if (i == R.id.btn_post) {
            String reason = reasonText.getRightString();
            // A reason counts as missing when it is blank or still equals the "please choose"
            // placeholder text.
            if (TextUtils.isEmpty(reason) || getString(cn.rongcloud.im.R.string.please_choose).equals(reason)) {
                shortToast(getString(cn.rongcloud.im.R.string.select_return_goods_reason));
                return;
            }
            String description = describeEdit.getContentText();
            if (!selectMediaList.isEmpty()) {
                //有图片 上传图片
                List<File> imageFiles = new ArrayList<>();
                for (LocalMedia media : selectMediaList) {
                    // One File per chosen photo, in selection order.
                    imageFiles.add(new File(PictureSelectorHelper.getBestPath(media)));
                }
                MainViewModel mainViewModel = MainViewModel.get(this);
                // Description and reason are captured now, so the submission after the upload uses
                // the values from the moment of the tap.
                ResultCallback callback = new SubmitCallback(description, reason);
                MutableLiveData data = new MutableLiveData<>();
                Flowable observable = mainViewModel.fileApi.uploadFiles(imageFiles);
                // The observer is built with SubmitCallback, which turns the upload result into
                // the application request.
                OrgListObserver observer = new OrgListObserver(mainViewModel, data, callback);
                observable.subscribe(observer);
                mainViewModel.addDisposable(observer);
            } else {
                //没有图片
                PostAfterSalesParams params = new PostAfterSalesParams();
                params.setDescription(description);
                // No photos, so the proof field is sent as an empty string.
                params.setProofPics("");
                params.setReason(reason);
                if (parameter != null) {
                    params.setOrderItemId(parameter.getOrderItemId());
                }
                // The no-photo path observes with ApplySuccessFinishObserver, while the upload
                // path uses ApplySuccessObserver through SubmitCallback.
                viewModel.submitAfterSale(params).observe(AfterSalesReturnGoodsActivity.this, new ApplySuccessFinishObserver(AfterSalesReturnGoodsActivity.this));
            }
        }
    }

    /**
     * 图片选择器
     */
    @Override
    public void onAddPicClick() {
        // If the check passes, the picker opens at once. Otherwise a hint dialog comes first, and
        // only its confirm button starts the system permission request.
        if (AppUtils.hasPermissions(this, permissions)) {
            choosePictures();
        } else {
            String message = getString(cn.rongcloud.im.R.string.perm_hint_aftersales_returngoods);
            CommonUtils.showPermissionHint(this, message, new ConfirmListener() {
                @Override
                public void onConfirm() {
                    // PhotoPermissionCallback receives the outcome of this request for this
                    // screen.
                    AppUtils.requestPermissions(AfterSalesReturnGoodsActivity.this, new PhotoPermissionCallback(AfterSalesReturnGoodsActivity.this), permissions);
                }
            }, false);
        }
    }

    /**
     * 打开相册选择图片
     */
    public final void choosePictures() {
        // Passing the current selection as preselected keeps earlier choices when the picker is
        // reopened.
        List<LocalMedia> selected = selectMediaList;
        SelectedMediaCallback callback = new SelectedMediaCallback();
        PictureSelector selector = com.luck.picture.lib.PictureSelector.create(this);
        // images only; the picker's look (theme, language, animation, styles) is left at its
        // defaults
        PictureSelectionModel model = selector.openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        //选择参数配置
        model.imageEngine(ImageLoader.getInstance())
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isCamera(true)
                .isGif(false)
                .selectionData(selected);
        // The chosen media come back through SelectedMediaCallback.
        model.forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时平移页面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (parameter != null) {
            // The bean is stored as a JSON string; when it is null nothing is stored.
            outState.putString("parameter", JsonHelper.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // With no saved key, the JSON helper is given null.
        parameter = JsonHelper.fromJson(savedInstanceState.getString("parameter"), ShopInfosBean.class);
    }

    @Override
    public void onInitData() {
        // Each call subscribes again and attaches another observer to a fresh LiveData.
        loadShopInfo();
    }

    /**
     * Receives the uploaded picture addresses and then sends the return application with them.
     */
    public class SubmitCallback implements ResultCallback {
        public final String description;
        public final String reason;

        public SubmitCallback(String description, String reason) {
            this.description = description;
            this.reason = reason;
        }

        /**
         * The screen can be reached from this callback, which ApplySuccessObserver receives.
         */
        public AfterSalesReturnGoodsActivity getActivity() {
            return AfterSalesReturnGoodsActivity.this;
        }

        @Override
        public void onResult(Object result) {
            // A null result sends no application at all.
            if (result != null) {
                // The result is taken as a list of uploaded addresses and joined by joinToString
                // into the proof field.
                List objects = (List) result;
                PostAfterSalesParams params = new PostAfterSalesParams();
                params.setDescription(description);
                params.setProofPics(AppUtils.joinToString(objects));
                params.setReason(reason);
                if (parameter != null) {
                    params.setOrderItemId(parameter.getOrderItemId());
                }
                viewModel.submitAfterSale(params).observe(AfterSalesReturnGoodsActivity.this, new ApplySuccessObserver(this));
            }
        }
    }

    /**
     * The new selection is a different list object, so onResult repoints the adapter before
     * refreshing it.
     */
    public class SelectedMediaCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null) {
                selectMediaList = result;
                picAdapter.list = selectMediaList;
                picAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {

        }
    }
}
