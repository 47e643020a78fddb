/*
 * Lets a cart item switch to a different spec, reusing the spec picker with the quantity row
 * hidden. Set goodsAttr and mode, then call refresh(). refresh() marks the item's current spec as
 * checked, builds the attribute list and swaps in a listener bound to goodsAttr. cartInfo must
 * also be set before the confirm button is tapped. On confirm, a valid selection whose SKU differs
 * from the cart item's SKU sends an update carrying the cart item id, new SKU id and user id. The
 * dialog then closes without waiting for the reply; the result reaches CartUpdateObserver through
 * a LiveData tied to the cart adapter's activity.
 */
package app.shop.sku;

import app.org.UserSession;
import app.shop.adapter.CartAdapter;
import app.shop.adapter.CartUpdateObserver;
import app.shop.adapter.SkuSelectObserver;
import app.shop.adapter.SkuSelection;
import app.shop.observer.CartGoodsObserver;
import app.shop.observer.SettlementViewModel;
import app.shop.request.ShopRepository;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.card.CartGoodsAttrBean;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.detail.ProductAttributeValueList;
import com.garrario.module_shop.entity.detail.SkuStockBean;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 购物车内部点击规格尺弹出框
 */
public final class CartSkuDialog extends SkuSelectDialog {

    public CartGoodsAttrBean goodsAttr;
    public SkuSelection cartInfo;

    public CartSkuDialog(Context context) {
        super(context);
        // Quantity is not part of the spec-change request, so the number row is hidden.
        this.findView(R.id.ll_number).setVisibility(View.GONE);
        this.findView(R.id.btn_sure).setOnClickListener(this::onClick);
        this.findView(cn.rongcloud.im.R.id.iv_close).setOnClickListener(this::onClick);
    }

    /**
     * Needs goodsAttr set first; updateButtons reads mode, so mode must also be set. refresh()
     * itself does not set product, so when product is null the auto-select block in
     * setupAttributes is skipped.
     */
    public SkuSelectDialog refresh() {
        updateButtons();
        final CartGoodsAttrBean attrBean = goodsAttr;
        SkuStockBean selectedStock = attrBean.selectedStock;
        if (selectedStock != null) {
            showStock(selectedStock);
            List<ProductAttributeValueList> productAttributeCategoryList = attrBean.getProductAttributeCategoryList();
            if (productAttributeCategoryList != null) {
                List<String> spList = attrBean.selectedStock.getSpList();
                // Spec values match attribute categories by position. For example, spList ["Red",
                // "XL"] checks "Red" in category 0 and "XL" in category 1, so the list opens with
                // the current spec highlighted.
                for (int i = 0; i < spList.size(); i++) {
                    String s = spList.get(i);
                    ProductAttributeValueList productAttributeValueList = productAttributeCategoryList.get(i);
                    if (productAttributeValueList != null)
                        productAttributeValueList.checkedItem = s;
                }
            }
        }
        setupAttributes(goodsAttr.getProductAttributeCategoryList(), goodsAttr.getSkuList());
        final CartGoodsAttrBean currentAttr = this.goodsAttr;
        // Must follow setupAttributes, which creates a new adapter with a SkuAttrListener that
        // works on product. This listener is bound to the cart item's attributes instead.
        this.attrAdapter.listener = new SkuSelectListener(this, currentAttr);
        titleView.setText(currentAttr.getProductName());
        return this;
    }

    /**
     * Close only dismisses. Confirm uses goodsAttr.selectedStock for validation; when it is null a
     * toast explains what is missing and the dialog stays open.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == cn.rongcloud.im.R.id.iv_close) {
            dismiss2();
        } else if (id == R.id.btn_sure) {
            if (validateSelection(goodsAttr.selectedStock, goodsAttr.getProductAttributeCategoryList())) {
                final SkuSelection selection = this.cartInfo;
                final SkuSelectObserver selectObserver = selection.observer;
                final CartGoodsAttrBean attrBean = selection.attr;
                final CartBean.Goods currentGoods = selection.goods;
                CartBean cartBean = selection.cartBean;

                    final CartAdapter adapter = selectObserver.adapter;
                    Objects.requireNonNull(adapter);
                    // The cart stores the SKU id as a number and the stock bean as a string, so
                    // both are compared as strings. When they are equal no request is sent and the
                    // dialog just closes.
                    if (!String.valueOf(currentGoods.getProductSkuId()).equals(attrBean.selectedStock.getId())) {
                        CartBean.Goods goods = null;
                        final String newSkuId = attrBean.selectedStock.getId();
                        for (final CartBean.Goods cartItem : cartBean.getCartItems()) {
                            if (String.valueOf(cartItem.getProductSkuId()).equals(newSkuId)) {
                                goods = cartItem;
                            }
                        }
                        final SettlementViewModel viewModel = adapter.selectAll;
                        final String cartItemId = String.valueOf(currentGoods.getCartItemId());
                        final String skuId = attrBean.selectedStock.getId();
                        Objects.requireNonNull(viewModel);
                        MutableLiveData mutableLiveData = new MutableLiveData<>();
                        final ShopRepository repository = viewModel.repository;
                        // Long.valueOf throws NumberFormatException if the SKU id or the session
                        // user id is not a plain integer.
                        HashMap map = app.util.AppUtils.buildHashMapWithKeyValue(repository, "cartItemId", cartItemId);
                        map.put("skuId", Long.valueOf(skuId));
                        map.put("userId", Long.valueOf(UserSession.SessionHolder.INSTANCE.userId));
                        final io.reactivex.Flowable updateCartItem = app.util.AppUtils.applySchedulers(repository.shopApi.updateCartAttr(map));
                        final CartGoodsObserver goodsObserver = new CartGoodsObserver(viewModel, mutableLiveData);
                        // The observer is handed to the view model through addDisposable so it can
                        // be disposed with the view model's other subscriptions.
                        updateCartItem.subscribe(goodsObserver);
                        viewModel.addDisposable(goodsObserver);
                        // The adapter's activity must be a LifecycleOwner or this cast throws.
                        // LiveData delivers only while that owner is active.
                        mutableLiveData.observe((LifecycleOwner) adapter.activity, CartUpdateObserver.INSTANCE);
                    }

                dismiss2();
            }
        }
    }
}
