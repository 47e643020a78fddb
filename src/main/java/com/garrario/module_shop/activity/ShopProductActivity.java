/*
 * Product detail screen reached at the /shop/details route. It receives a ShopParam, either
 * injected from the Intent or restored from saved state as JSON. initData hands that ShopParam,
 * the view model and the adapter to a ProductDetailPresenter, which holds the loaded product and
 * the flags the screen reads. The click handler and the lifecycle callbacks all work through that
 * presenter, so it must exist before they run. Clicks cover sharing, buying, the cart, favourites,
 * chat and scrolling. onStop, onPause and onDestroy stop the video player and web content, and the
 * list is shown as a two-column grid.
 */
package com.garrario.module_shop.activity;

import app.attrs.AppUtils;
import app.base.BaseRecyclerAdapterFragment;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.org.UserSession;
import app.ui.widget.ViewBackgroundHelper;
import com.blankj.utilcode.util.ClickUtils;
import app.dialog.CustomDialog;
import app.shop.binder.detail.DetailInfoBinder;
import app.shop.binder.detail.DetailVideoBinder;
import app.shop.binder.detail.RichTextDetailBinder;
import app.shop.listener.ProductScrollListener;
import app.shop.cart.FavoriteCancelObserver;
import app.shop.cart.FavoriteObserver;
import app.shop.cart.ProductDetailPresenter;
import app.shop.request.ShopRepository;
import app.shop.observer.BadgeViewModel;
import app.shop.observer.BlankStringCallback;
import app.shop.observer.EmptyStringCallback;
import app.shop.web.CommonUtils;
import app.common.JsonUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.just.agentweb.AgentWeb;
import com.xuexiang.xui.adapter.recyclerview.GridSpacingItemDecoration;
import com.pribevel.yunzhiniao.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.ShopProductShareBean;
import com.garrario.module_base.view.widget.IdeaScrollView;
import com.garrario.module_shop.entity.DetailProductBean;
import com.xuexiang.xui.widget.textview.supertextview.BaseTextView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 商品详情
 */
@Route(path = "/shop/details")
public class ShopProductActivity extends BaseRecyclerAdapterFragment<BadgeViewModel> implements View.OnClickListener {
    public static final int INITIAL_VALUE = 0;

    /**
     * Created in initData and never null after it; onClick, onResume, onStop and onDestroy
     * dereference it without a check.
     */
    public ProductDetailPresenter presenter;
    public QBadgeView cartBadge;

    /**
     * Set by ARouter injection or by restoreSavedData, both from the "parameter" key;
     * getCenterTitleText reads it without a null check.
     */
    @Autowired
    public ShopParam parameter;
    public ImageView homeButton;
    public CustomDialog stateHelper;
    /**
     * Its scroll changes go to ProductScrollListener, and the scroll-top button resets it to the
     * origin.
     */
    public IdeaScrollView scrollView;
    public ImageView shareButton;
    public View shopNowButton;
    public View toChatView;
    public View toShopCartButton;
    public TextView toPocketView;
    public TextView shopCartView;
    public ImageView scrollTopButton;

    @Override
    public void setAdapterData(List<Object> data) {
        statusController.setData(data, initialPage);
    }

    /**
     * 商品不存在
     */
    public void showGoodsRemoved() {
        // The removed-goods text replaces the title only when the centre title is not already
        // shown as an image.
        if (!isCenterImgTitleVisible()) {
            setCenterTextTitle(getString(R.string.shop_goods_haven_removed));
        }
        homeButton.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        // Hiding the bottom bar removes the buy, cart, chat and favourite controls for a product
        // that no longer exists.
        findViewById(R.id.shop_bottom_column).setVisibility(View.GONE);
        // onEmpty switches to the empty status view, and the next lines overwrite that view's hint
        // text and picture with the removed-goods versions.
        onEmpty();
        TextView textView = getStatusView().findViewById(cn.rongcloud.im.R.id.status_hint_content);
        textView.setText(R.string.shop_goods_haven_removed_with_sign);
        ImageView imageView = getStatusView().findViewById(cn.rongcloud.im.R.id.empty_retry_view);
        imageView.setImageResource(cn.rongcloud.im.R.mipmap.bg_offline_shop);
    }

    @Override
    public String getCenterTitleText() {
        return parameter.getBrandName();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        toPocketView = findViewById(R.id.tv_to_pocket);
        scrollTopButton = findViewById(R.id.sbtn_scrool_top);
        // Both pull gestures are off; product data comes only through presenter.loadProduct.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        scrollView = findViewById(R.id.scrollview);
        shareButton = findViewById(R.id.iv_share);
        shopNowButton = findViewById(R.id.btn_shop_now);
        toChatView = findViewById(R.id.tv_to_chat);
        toShopCartButton = findViewById(R.id.btn_to_shopcart);
        homeButton = findViewById(R.id.iv_home);
        shopCartView = findViewById(R.id.tv_to_shopping_car);
        scrollView.setOnScrollChangeListener(new ProductScrollListener(this));
        // All eight clickable views share this activity's onClick, which dispatches on the view
        // id.
        homeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        shopNowButton.setOnClickListener(this);
        toShopCartButton.setOnClickListener(this);
        shopCartView.setOnClickListener(this);
        toChatView.setOnClickListener(this);
        toPocketView.setOnClickListener(this);
        scrollTopButton.setOnClickListener(this);
        BaseStyleBean bean = AppUtils.sBaseStyle;
        // When the global style carries a background, every view under the content root is made
        // transparent except the two purchase buttons, and then the image is drawn behind them.
        // The buttons keep their own backgrounds.
        if (bean != null && bean.isBackground()) {
            List<Integer> list = new ArrayList<>();
            list.add(R.id.btn_to_shopcart);
            list.add(R.id.btn_shop_now);
            ViewBackgroundHelper.applyTransparentBackgroundExcept(findViewById(android.R.id.content),
                    list);
            ViewBackgroundHelper.loadBackgroundImage(findViewById(android.R.id.content), bean.getBackground());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new ProductDetailPresenter(this);
        presenter.param = parameter;
        // The presenter holds references to the same view model and adapter instances as this
        // activity, so changes made through either side are seen by both.
        presenter.viewModel = viewModel;
        presenter.adapter = adapter;
        presenter.initView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_share) {//分享按钮
            // Sharing is ignored within 2000 ms of the previous click, for an empty product, and
            // before the product has loaded.
            if (!CommonUtils.isFastClickWithInterval(2000L) && !presenter.isEmptyProduct && presenter.product != null) {
                // One ShareSession is created lazily and reused; its sharing flag blocks a second
                // share while one is in progress.
                if (presenter.loadingView == null) {
                    presenter.loadingView = new ShareSession(presenter.activity);
                }
                if (!presenter.loadingView.sharing) {
                    presenter.product.getSharePic();
                    String remarks = presenter.product.getRemarks();
                    // A null description becomes two spaces.
                    if (remarks == null) {
                        remarks = "  ";
                    }
                    // Takes the first entry of the comma-separated pic list and appends ",showPic"
                    // when one exists. For example, pic "a.jpg,b.jpg" with showPic "c.jpg" gives
                    // "a.jpg,c.jpg", and an empty pic with showPic "c.jpg" gives ",c.jpg".
                    String pics = (TextUtils.isEmpty(presenter.product.getPic()) ? ""
                            : presenter.product.getPic().split(",")[0])
                            + (TextUtils.isEmpty(presenter.product.getShowPic()) ? ""
                            : "," + presenter.product.getShowPic());
                    //价格千分位
                    String price = presenter.product.getPrice();
                    // Everything from the first '.' onward is kept as the fraction, and the loop
                    // peels three digits at a time off the right of the integer part, each group
                    // prefixed with a comma. For example, "1234567.50" gives fraction ".50", then
                    // builder ",567", then ",234,567" with "1" left over, so the result is
                    // "1,234,567.50".
                    int dotIndex = price.indexOf('.');
                    String fraction = dotIndex >= 0 ? price.substring(dotIndex) : "";
                    price = dotIndex >= 0 ? price.substring(0, dotIndex) : price;
                    StringBuilder builder = new StringBuilder();
                    while (price.length() > 3) {
                        int index = price.length() - 3;
                        builder.insert(0, price.substring(index));
                        builder.insert(0, ",");
                        price = price.substring(0, index);
                    }
                    String priceText = price + builder.toString() + fraction;
                    // This bean is serialized to JSON and sent as shareData.extra.
                    ShopProductShareBean shareBean = new ShopProductShareBean(presenter.product.getProductId(),
                            priceText, pics, presenter.product.getProductName(), presenter.param.getStoreId(),
                            presenter.param.getBrandId(), presenter.product.getBrandName(),
                            presenter.product.getBrandLogo()).setOrgId(presenter.param.getOrgId());
                    ShareData shareData = new ShareData(ShareData.ShareType.TYPE_WITH_REPORT);
                    shareData.resourceId = presenter.param.getId();
                    shareData.linkType = "51";
                    shareData.style = 1;
                    shareData.storeId = presenter.param.getStoreId();
                    // orgId keeps the org id, but refId is overwritten by the next line and ends
                    // up holding the store id.
                    shareData.refId = shareData.orgId = presenter.param.getOrgId();
                    shareData.refId = presenter.param.getStoreId();
                    shareData.brandId = presenter.param.getBrandId();
                    shareData.title = presenter.product.getProductName();
                    shareData.description = remarks;
                    // The share image is the first entry of the pic list, or empty when there is
                    // none.
                    shareData.imageUrl = !TextUtils.isEmpty(presenter.product.getPic())
                            ? presenter.product.getPic().split(",")[0] : "";
                    shareData.extraInfo = "11";
                    shareData.extra = JsonUtils.toJson(shareBean);
                    // The mini-program id comes from the shop domain of the private-domain list
                    // parsed from the parameter's JSON.
                    shareData.appId = PrivateDomainListBean.toList(presenter.param.getPrivateDomainJson())
                            .getShopDomain();
                    shareData.validate();
                    ShareSession shareSession = presenter.loadingView;
                    shareSession.shareData = shareData;
                    shareSession.share();
                }
            }
        } else if (id == R.id.iv_home) {//首页按钮
            // The map inside param is emptied before param is handed to openHome, and finish then
            // closes this detail screen.
            if (presenter.param.getMapParam() != null) {
                presenter.param.getMapParam().clear();
            }
            AppUtils.openHome(presenter.param);
            finish();
        } else if (id == R.id.tv_to_shopping_car) {//购物车
            if (!presenter.isEmptyProduct) {
                AppUtils.navigation("/shop/cart", presenter.param, 0, 0);
            }
        } else if (id == R.id.btn_shop_now) {    //立刻购买
            if (!presenter.isEmptyProduct) {
                // Buy now and add-to-cart both go through addToCart and differ only in the mode
                // argument: 2 here, 1 below.
                presenter.addToCart(2);
            }
        } else if (id == R.id.btn_to_shopcart) {   //加入购物车
            if (!presenter.isEmptyProduct) {
                presenter.addToCart(1);
            }
        } else if (id == R.id.tv_to_pocket) {   //收藏
            // The favourite view's selected state decides the request: selected sends
            // deleteCollection, unselected sends addFavorite. Either way, a map with the current
            // user id is sent through applySchedulers, and the callback writes the outcome into a
            // fresh MutableLiveData. That LiveData is then observed to update the screen.
            if (v.isSelected()) {
                if (!presenter.isEmptyProduct) {
                    BadgeViewModel model = presenter.viewModel;
                    String collectionId = presenter.param.getId();
                    String storeId = presenter.param.getStoreId();
                    MutableLiveData data = new MutableLiveData<>();
                    ShopRepository repository = model.repository;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userId", UserSession.Holder.INSTANCE.userId);
                    // The product id from param is sent as collectionIds for removal, while the
                    // add branch sends it as productId.
                    map.put("collectionIds", collectionId);
                    map.put("storeId", storeId);
                    Flowable stream = CommonUtils.applySchedulers(repository.shopApi.deleteCollection(map));
                    EmptyStringCallback callback = new EmptyStringCallback(model, 1, model.self, data);
                    stream.subscribe(callback);
                    // The callback is also registered with the view model, in addition to being
                    // subscribed.
                    model.addSubscribe(callback);
                    // The observer is bound to the presenter's lifecycle owner, so LiveData stops
                    // delivering once that owner is destroyed.
                    data.observe(presenter.lifecycleOwner, new FavoriteCancelObserver(presenter));
                }
            } else {
                if (!presenter.isEmptyProduct) {
                    BadgeViewModel model = presenter.viewModel;
                    String storeId = presenter.param.getStoreId();
                    String productId = presenter.param.getId();
                    MutableLiveData data = new MutableLiveData<>();
                    ShopRepository repository = model.repository;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userId", UserSession.Holder.INSTANCE.userId);
                    map.put("productId", productId);
                    map.put("storeId", storeId);
                    Flowable stream = CommonUtils.applySchedulers(repository.shopApi.addFavorite(map));
                    BlankStringCallback callback = new BlankStringCallback(model, 1, model.self, data);
                    stream.subscribe(callback);
                    model.addSubscribe(callback);
                    data.observe(presenter.lifecycleOwner, new FavoriteObserver(presenter));
                }
            }
        } else if (id == R.id.tv_to_chat) {  //打开聊天层
            // Chat needs a loaded product because the store name comes from it.
            if (!presenter.isEmptyProduct && presenter.product != null) {
                presenter.chatService.startChat(presenter.activity, presenter.param.getShopPrivateDomain(),
                        presenter.param.getBrandId(), presenter.param.getStoreId(),
                        presenter.product.getStoreName());
            }
        } else if (id == R.id.sbtn_scrool_top) {  //向上
            // Jumps straight to the top without animation.
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onDestroy() {
        // All GSY players are released and the rich-text AgentWeb is destroyed, if it was created,
        // before the base class tears down.
        GSYVideoManager.releaseAllVideos();
        RichTextDetailBinder richTextBinder = presenter.descProvider;
        if (richTextBinder != null) {
            AgentWeb webController = richTextBinder.richTextView;
            if (webController != null) {
                webController.getWebLifeCycle().onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared GSY video manager after the base pause has run.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the product is loaded again each time the screen returns to the
        // foreground; onInitData calls the same method.
        presenter.loadProduct();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as JSON under the same "parameter" key the injector reads, and read back in
        // restoreSavedData.
        if (parameter != null) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop sets positions 0–9 of cachedItems to null, adding slots only where they are
        // missing.
        presenter.attrSelectionPending = true;
        // After the loop emptySlots holds at least ten entries, with 0–9 null and anything past 9
        // untouched. With three entries, for example, slots 0–2 are nulled and seven nulls are
        // appended at 3–9.
        for (int i = 0; i < 10; i++) {
            if (i < presenter.emptySlots.size()) {
                presenter.emptySlots.set(i, null);
            } else {
                presenter.emptySlots.add(i, null);
            }
        }
        DetailInfoBinder infoBinder = presenter.specProvider;
        // Each binder and view may not have been created yet, so every level is null-checked
        // before the SKU text is cleared.
        if (infoBinder != null) {
            SuperTextView titleView = infoBinder.skuView;
            if (titleView != null) {
                BaseTextView centerView = titleView.centerView;
                if (centerView != null) {
                    centerView.setCenterTextString("");
                }
            }
        }
        //停止视频播放
        DetailVideoBinder videoBinder = presenter.detailProvider;
        // The player is released rather than paused, so it holds no playback resources while the
        // screen is stopped.
        if (videoBinder != null) {
            GSYVideoView videoView = videoBinder.player;
            if (videoView != null) {
                videoView.release();
            }
        }
    }

    @Override
    public void restoreSavedData(Bundle state) {
        super.restoreSavedData(state);
        // Replaces the injected value with the copy saved in onSaveInstanceState.
        parameter = JsonUtils.fromJson(state.getString("parameter"), ShopParam.class);
    }

    @Override
    public void shortToast(String resId) {
        super.shortToast(resId);
    }

    @Override
    public void onInitData() {
        // Performs the same load as onResume.
        presenter.loadProduct();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A two-span grid in which DetailProductBean items take one span, so two sit side by side.
        // Every other item, and every position while the adapter is null, takes the full row. For
        // example, [header, bean, bean, text] lays out as header, then both beans in one row, then
        // text.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter != null) {
                    Object object = adapter.getData().get(position);
                    return object instanceof DetailProductBean ? 1 : 2;
                } else {
                    return 2;
                }
            }
        });
        // The spacing decoration is set up for the same two columns as the grid.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, false));
        return gridLayoutManager;
    }

    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.shop_activity_details;
    }

    @Override
    public int getTitleBarLayoutId() {
        return R.layout.shop_title_product_detail;
    }
}
