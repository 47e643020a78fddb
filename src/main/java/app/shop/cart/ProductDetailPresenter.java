/*
 * Drives the product-details screen for ShopProductActivity. initView wires the adapter binders
 * and click listeners and observes the cart count; it dereferences param, adapter and viewModel,
 * so all three must be set before it runs. loadProduct fetches the cart total and shop header and
 * fills the list with placeholder rows. Unless the id is "-1", it then replaces those rows with
 * the real product and appends related products. addToCart and showAttrDialog fetch SKU
 * attributes, cache them in attrBean and open the SKU dialog, whose callbacks either add to cart
 * or start checkout.
 */
package app.shop.cart;

import app.attrs.AppUtils;
import app.net.http.rx.RequestHelper;
import app.api.service.ChatServiceProvider;
import app.share.ui.ShareSession;
import app.org.UserSession;
import app.core.base.util.ContextHolder;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.ShopParamHelper;
import app.dialog.CustomDialog;
import app.shop.observer.BadgeViewModel;
import app.shop.observer.DetailProductObserver;
import app.shop.observer.HeadFootCallback;
import app.shop.observer.PostTrueObserver;
import app.shop.observer.ProductAttrObserver;
import app.shop.observer.ProductDetailObserver;
import app.shop.observer.SettlementViewModel;
import app.shop.observer.UnreadCountCallback;
import app.shop.request.ProductDetailType;
import app.shop.request.ShopRepository;
import app.shop.sku.ShopUtils;
import app.shop.sku.SkuCallback;
import app.shop.sku.SkuSelectDialog;
import shop.ui.binder.CommonStringItem;
import shop.ui.binder.CommonTextItem;
import shop.ui.binder.ProductDetailItem;
import app.shop.binder.detail.DetailInfoBinder;
import app.shop.binder.detail.DetailTitleBinder;
import app.shop.binder.detail.DetailVideoBinder;
import app.shop.binder.detail.RichTextDetailBinder;
import app.shop.home.binder.ProductBinder;
import app.common.JsonUtils;
import app.shop.web.CommonUtils;
import app.resource.util.ResourceUtils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.interfaces.service.IChatService;
import com.garrario.module_shop.activity.ShopProductActivity;
import com.garrario.module_shop.entity.CommonItemBean;
import com.garrario.module_shop.entity.DetailProductBean;
import com.garrario.module_shop.entity.ProductAttrBean;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.garrario.module_shop.entity.cart.PostSettlementParams;
import com.garrario.module_shop.entity.detail.ProductAttributeValueList;
import com.garrario.module_shop.entity.detail.SkuStockBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.BaseBinderAdapter;
import io.reactivex.Flowable;

/**
 * Business logic component for the product-details screen.
 * Handles product loading, related products, the cart badge and the SKU dialog.
 */
public class ProductDetailPresenter {
    /**
     * The owning screen; the presenter and its observers read and write its views and fields, such
     * as toPocketView, stateHelper and cartBadge, directly.
     */
    public final ShopProductActivity activity;

    /**
     * These binders are created in initView; specProvider is kept so the dialog's dismiss listener
     * can write the chosen spec text into its SKU view.
     */
    public DetailVideoBinder detailProvider;
    public DetailInfoBinder specProvider;
    public RichTextDetailBinder descProvider;

    /**
     * When this is false and attrBean is cached, addToCart reopens the dialog from the cache; when
     * it is true, attributes are fetched again. showAttrDialog resets it to false.
     */
    public boolean attrSelectionPending = false;
    /**
     * Holds the placeholder bean until the detail request delivers a real product, then the
     * server's bean; addToCart reads its stock.
     */
    public ProductDetailBean product;
    public IChatService chatService;
    public LifecycleOwner lifecycleOwner;

    /**
     * True when the param id is "-1"; loadProduct then stops after the placeholders, and both
     * click listeners return early.
     */
    public boolean isEmptyProduct;
    public BaseBinderAdapter adapter;

    public BadgeViewModel viewModel;
    public ShopParam param;

    /**
     * The attributes from the latest showAttrDialog call, reused by later addToCart calls and read
     * by the dismiss listener.
     */
    public ProductAttrBean attrBean;

    /**
     * The rows shown by the adapter: cleared and rebuilt in loadProduct, and appended to by
     * RelatedProductsObserver, with refreshItems called after each batch.
     */
    public final List<Object> items = new ArrayList<>();

    public ShareSession loadingView;
    /**
     * initView appends ten nulls to this list, so its size becomes ten.
     */
    public List<String> emptySlots = new ArrayList<>(10);

    public ProductDetailPresenter(ShopProductActivity activity) {
        this.activity = activity;
    }

    public void initView() {
        this.lifecycleOwner = activity;
        this.chatService = ChatServiceProvider.getChatService();

        // Marks the page as product-less for loadProduct and both click listeners.
        this.isEmptyProduct = "-1".equals(param.getId());

        // Each item class maps to one binder; the assignments inside the calls also keep
        // references to the info, rich-text and video binders.
        adapter.addItemBinder(ProductDetailItem.class, specProvider = new DetailInfoBinder());
        adapter.addItemBinder(CommonTextItem.class, descProvider = new RichTextDetailBinder());
        adapter.addItemBinder(ProductDetailBean.class, detailProvider = new DetailVideoBinder());
        adapter.addItemBinder(CommonStringItem.class, new DetailTitleBinder());
        adapter.addItemBinder(DetailProductBean.class, new ProductBinder());
        // Child clicks arrive only for the ids registered here, and these are the ids
        // ChildClickListener branches on.
        adapter.addChildClickViewIds(R.id.tv_discuss_all, R.id.layout_evaluation, R.id.stv_sku, R.id.item_commodity_root_view);
        adapter.setOnItemClickListener(new ItemClickListener2(this));
        adapter.setOnItemChildClickListener(new ChildClickListener(this));

        // Every cart count posted to unreadCount redraws the badge while the activity is active.
        viewModel.unreadCount.observe(activity, new CartBadgeObserver(this));

        // add(i, null) appends at the end each time, so the list ends up holding nulls at indexes
        // 0 to 9.
        for (int i = 0; i < 10; ++i) {
            emptySlots.add(i, null);
        }
    }

    public void loadProduct() {

        // The cart count is requested on every load, whatever the product id.
        Flowable cartCountRequest = viewModel.repository.fetchProductTotal(null);
        UnreadCountCallback cartCountCallback = new UnreadCountCallback(viewModel);
        cartCountRequest.subscribe(cartCountCallback);
        viewModel.addSubscribe(cartCountCallback);

        // Objects.equals treats two null brand ids as a match, so a missing id on both sides also
        // takes the local title path; a shared link always fetches the header by store id.
        if (!param.isFromShare() && Objects
                .equals(ShopParamHelper.loadShopParam().getBrandId(), param.getBrandId())) {
            activity.setupShopTitleFromLocal();
        } else {
            String storeId = param.getStoreId();
            MutableLiveData headFootData = new MutableLiveData<>();
            Flowable headFootRequest = viewModel.repository.fetchBrandHeadInfo("", storeId);
            HeadFootCallback headFootCallback = new HeadFootCallback(viewModel, headFootData);
            headFootRequest.subscribe(headFootCallback);
            viewModel.addSubscribe(headFootCallback);
            headFootData.observe(lifecycleOwner, new TitleObserver(this));
        }

        // Placeholder content shown until the real product has been loaded
        if (ViewBackgroundHelper.isEmpty(items)) {

            // Placeholders are built only when the helper reports items as empty, so reloading
            // after real data has arrived keeps the current rows.
            items.clear();

            ProductDetailBean item = new ProductDetailBean();
            item.setPic("empty");
            item.setShowPic("empty,empty, empty,empty,empty,empty");
            Context context = ContextHolder.context;
            item.setPrice(ResourceUtils.getString(cn.rongcloud.im.R.string.text_product_price));
            item.setProductName(ResourceUtils.getString(R.string.shop_text_goods_name));
            item.setDetailMobileHtml("<center>商品详情</center>");

            // The placeholder becomes product, so addToCart and the evaluation link act on it
            // until the real bean replaces it.
            product = item;

            items.add(new ProductDetailItem().setData(product));

            // The placeholder follows the real layout: an info row, a rich-text row, the related
            // title, then product cards.
            String detailMobileHtml = product.getDetailMobileHtml();
            if (!TextUtils.isEmpty(detailMobileHtml)) {
                items.add(new CommonTextItem().setData(detailMobileHtml));
            }

            items.add(new CommonStringItem().setData(activity.getString(R.string.shop_relate_product)));

            DetailProductBean detailProductBean = new DetailProductBean();
            detailProductBean.setProductName(activity.getString(R.string.shop_text_goods_name));
            detailProductBean.setPrice(activity.getString(cn.rongcloud.im.R.string.text_product_price));
            // The same card instance is added four times, which gives four identical placeholder
            // cards.
            for (int i = 0; i < 4; ++i) {
                items.add(detailProductBean);
            }

            refreshItems();
        }

        // For the "-1" page the flow ends here, with only the placeholders on screen.
        if (isEmptyProduct) {
            return;
        }

        String id = param.getId();
        String storeId = param.getStoreId();
        String brandId = param.getBrandId();
        MutableLiveData productData = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        // The request carries productId plus the member, store and brand ids.
        HashMap map = CommonUtils.newParamMap(repository, "productId", id);
        map.put("memberId", UserSession.Holder.instance.userId);
        map.put("storeId", storeId);
        map.put("brandId", brandId);
        Flowable productRequest = RequestHelper.request("/yzn/mallplus/app/v2/product/info" + JsonUtils.toJson(map),
                repository.shopApi.getProductDetail(map), new ProductDetailType(repository).getType());
        ProductDetailObserver productObserver = new ProductDetailObserver(viewModel, productData);
        productRequest.subscribe(productObserver);
        viewModel.addSubscribe(productObserver);
        // Runs when ProductDetailObserver posts the result. A null or offline product shows the
        // removed state and leaves the placeholders in place.
        productData.observe(lifecycleOwner, productDetailObj -> {
            ProductDetailBean productDetail = (ProductDetailBean) productDetailObj;

            if (productDetail == null) {
                activity.showGoodsRemoved();
                return;
            }

            if (productDetail.isOffLine()) {
                activity.showGoodsRemoved();
                return;
            }

            boolean favorite = productDetail.getFavorite();
            activity.toPocketView.setSelected(favorite);

            product = productDetail;

            // The placeholders are discarded here; related products are appended later, after this
            // refresh.
            items.clear();
            items.add(new ProductDetailItem().setData(productDetail));

            // For cover-video products the bean itself becomes a row, which DetailVideoBinder
            // renders because it is registered for ProductDetailBean.
            if (productDetail.isCoverVideo()) {
                items.add(productDetail);
            }

            String detailHtml = productDetail.getDetailMobileHtml();

            // The rich-text row also carries the product serial and the plain detail text; when
            // the mobile HTML is empty, a fixed fallback body with a local default image is used
            // instead.
            CommonItemBean<String> commonText = new CommonTextItem();
            commonText.setProductSn(productDetail.getProductSn());
            commonText.setProductPlain(productDetail.getDetailHtml());

            if (!TextUtils.isEmpty(detailHtml)) {
                commonText.setData(detailHtml);
            } else {
                commonText.setData(
                        "<p>商品详情描述</p><p><img src=\"file:///res/mipmap-xxhdpi/bg_default_new_origin.png\"></p>");
            }

            items.add(commonText);

            refreshItems();

            // A missing category is sent to the related request as "-1".
            String categoryId = productDetail.getProductCategoryId();
            if (null == categoryId) {
                categoryId = "-1";
            }
            String productId = param.getId();
            String relatedStoreId = param.getStoreId();
            int showFlag;
            // showFlag comes from the param map as a String: "2" gives 2, while a missing entry, a
            // non-String value or text such as "abc" falls back to 0.
            try {
                if (param.getMapParam() != null && param.getMapParam().get("showFlag") != null) {
                    showFlag = Integer.parseInt((String) param.getMapParam().get("showFlag"));
                } else {
                    showFlag = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                showFlag = 0;
            }
            MutableLiveData relatedData = new MutableLiveData<>();
            ShopRepository relatedRepository = viewModel.repository;
            HashMap<String, Object> relatedMap = new HashMap<>();
            relatedMap.put("productId", productId);
            relatedMap.put("storeId", relatedStoreId);
            CommonUtils.putParams(relatedMap, "productCategoryId", categoryId, showFlag, "showFlag");
            Flowable relatedRequest = CommonUtils.applySchedulers(relatedRepository.shopApi.getRelatedProducts(relatedMap));
            DetailProductObserver relatedObserver = new DetailProductObserver(viewModel, relatedData);
            relatedRequest.subscribe(relatedObserver);
            viewModel.addSubscribe(relatedObserver);
            // Related items are appended after the info and rich-text rows that were just set.
            relatedData.observe(lifecycleOwner, new RelatedProductsObserver(this));
        });
    }

    /**
     * Pushes the current items to the activity; callers invoke it after each batch of changes to
     * items.
     */
    public final void refreshItems() {
        activity.setAdapterData(items);
    }

    /**
     * Checks run in this order. A missing product or stock shows the network-error toast. Stock at
     * or below zero shows sold-out. A cached attrBean opens the dialog at once. Otherwise
     * attributes are fetched and the dialog opens when they arrive. num is passed on as the dialog
     * mode.
     */
    public final void addToCart(final int num) {
        if (product == null || product.getStock() == null) {
            ToastUtils.showShort(cn.rongcloud.im.R.string.msg_net_err);
            return;
        }

        // Stock is a string parsed as a long: "0" or "-3" stop here, while a non-numeric value
        // throws NumberFormatException.
        if (Long.parseLong(product.getStock()) <= 0) {
            ToastUtils.showShort(cn.rongcloud.im.R.string.sold_out);
            return;
        }

        // Cached attributes skip the network unless attrSelectionPending asks for a refetch.
        if (attrBean != null && !attrSelectionPending) {
            showAttrDialog(attrBean, num);
            return;
        }

        String id = param.getId();
        String storeId = param.getStoreId();
        MutableLiveData attrData = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap map = CommonUtils.newParamMap(repository, "productId", id);
        map.put("memberId", UserSession.Holder.instance.userId);
        map.put("storeId", storeId);
        Flowable attrRequest = CommonUtils.applySchedulers(repository.shopApi.getProductAttributes(map));
        ProductAttrObserver attrObserver = new ProductAttrObserver(viewModel, 1, viewModel.self, attrData);
        attrRequest.subscribe(attrObserver);
        viewModel.addSubscribe(attrObserver);
        // Each call creates fresh LiveData, so each fetch opens the dialog once its attributes are
        // posted.
        attrData.observe(lifecycleOwner, bean -> showAttrDialog((ProductAttrBean) bean, num));
    }

    /**
     * Caches the attributes, then builds a SkuSelectDialog only when the dialog stored in
     * stateHelper is absent or no longer showing, so repeated taps do not stack dialogs.
     */
    public final void showAttrDialog(final ProductAttrBean attr, final int mode) {
        if (attr == null) return;

        attrSelectionPending = false;
        attrBean = attr;

        final ShopProductActivity context = activity;
        final SkuCallback listener = new SkuCallback() {
            @Override
            public void onAddCart() {
                // Uses the SKU and quantity the dialog left on attr; selectedStock must be set by
                // the time the button fires.
                String stockId = attr.selectedStock.getId();
                HashMap map = new HashMap<>();
                map.put("productId", param.getId());
                map.put("skuId", stockId);
                map.put("storeId", param.getStoreId());
                // The JSON body carries product, SKU, store, quantity and user id, and
                // AddToCartObserver handles the boolean result.
                map.put("total", attr.selectNumber);
                MutableLiveData data = new MutableLiveData<>();
                ShopRepository repository = viewModel.repository;
                map.put("userId", UserSession.Holder.instance.userId);
                Flowable addCartRequest = CommonUtils.applySchedulers(
                        repository.shopApi.addToCart(repository.buildJsonBody(JsonUtils.toJson(map))));
                PostTrueObserver addCartObserver = new PostTrueObserver(viewModel, data);
                addCartRequest.subscribe(addCartObserver);
                viewModel.addSubscribe(addCartObserver);
                data.observe(lifecycleOwner, new AddToCartObserver(ProductDetailPresenter.this));
            }

            @Override
            public void onBuyNow() {
                final String stockId = attr.selectedStock.getId();
                // The settlement view model is scoped to the activity; type 1 matches the type
                // SettlementObserver2 sets before opening order submission.
                SettlementViewModel settlementViewModel = ViewModelProviders.of(activity).get(SettlementViewModel.class);
                PostSettlementParams params = new PostSettlementParams();
                params.setProductId(param.getId());
                params.setSkuId(stockId);
                params.setStoreId(param.getStoreId());
                params.setTotal(String.valueOf(attr.selectNumber));
                params.setType(1);
                settlementViewModel.submitSettlement(params)
                .observe(lifecycleOwner, new SettlementObserver2(ProductDetailPresenter.this));
            }
        };

        CustomDialog.DismissCallback dismissListener = new CustomDialog.DismissCallback() {
            @Override
            public void onDismissed(final CustomDialog customDialog) {
                // Each checked value is passed through trimSpecSuffix and preceded by a space, so
                // two checked categories give " A B". The loop reads the cached attrBean, not
                // attr.
                StringBuilder stringBuilder = new StringBuilder();
                List<ProductAttributeValueList> categoryList = attrBean.productAttributeCategoryList;
                if (categoryList != null) {
                    for (ProductAttributeValueList item : categoryList) {
                        if (!TextUtils.isEmpty(item.checkedItem)) {
                            stringBuilder.append(" ").append(ShopUtils.trimSpecSuffix(item.checkedItem));
                        }
                    }
                }
                String string = stringBuilder.toString();

                // The summary is written only when the info binder has a SKU view with a centre
                // view; otherwise it is dropped.
                if (null != specProvider && null != specProvider.skuView && null != specProvider.skuView.centerView) {
                    specProvider.skuView.centerView.setCenterTextString(string);
                }

            }
        };

        // stateHelper holds the last dialog shown here, so a new dialog opens only when none
        // exists or the previous one has closed.
        Dialog currentDialog = context.stateHelper;
        if (currentDialog == null || !currentDialog.isShowing()) {
            CustomDialog dialog;
            if (attr == null) {
                dialog = null;
            } else {
                SkuSelectDialog skuDialog = new SkuSelectDialog(context);
                skuDialog.product = attr;
                skuDialog.mode = mode;
                skuDialog.callback = listener;
                // product, mode and callback are all assigned before the setup calls run.
                skuDialog.updateButtons();
                ProductAttrBean productAttr = skuDialog.product;
                skuDialog.setupAttributes(productAttr.productAttributeCategoryList, productAttr.skuList);
                AppUtils.loadImage(skuDialog.context, skuDialog.picView, skuDialog.product.pic,
                        cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                // Total stock below 1 shows the sold-out marker.
                skuDialog.soldOutView.setVisibility(skuDialog.product.stock < 1 ? View.VISIBLE : View.GONE);
                skuDialog.titleView.setText(skuDialog.product.productName);
                // Price and stock come from the selected SKU when there is one, otherwise from the
                // product totals; prices are parsed as doubles, formatted and prefixed with the
                // U+00A5 sign.
                if (skuDialog.product.selectedStock != null) {
                    skuDialog.priceView.setText(CommonUtils.newBuilder("\u00a5")
                            .append(AppUtils.formatPrice(Double.parseDouble(skuDialog.product.selectedStock.getPrice()))).toString());
                } else {
                    skuDialog.priceView.setText(CommonUtils.newBuilder("\u00a5")
                            .append(AppUtils.formatPrice(Double.parseDouble(skuDialog.product.price))).toString());
                }
                ProductAttrBean stockAttr = skuDialog.product;
                SkuStockBean selectedStock = stockAttr.selectedStock;
                if (selectedStock != null) {
                    skuDialog.stockView.setText(skuDialog.context.getString(R.string.shop_in_stock_formatter,
                            Integer.valueOf(selectedStock.getStock())));
                } else {
                    skuDialog.stockView.setText(skuDialog.context.getString(R.string.shop_total_in_stock_formatter,
                            Integer.valueOf(stockAttr.stock)));
                }
                // Restores the last chosen quantity, because attr may be the cached bean from an
                // earlier dialog.
                skuDialog.numberView.setValue(skuDialog.product.selectNumber);
                dialog = skuDialog.show();
            }
            context.stateHelper = dialog;
            if (dialog != null) {
                // The listener updates the spec row each time this dialog closes.
                dialog.addOnDismissListener(dismissListener);
            }
        }
    }

}
