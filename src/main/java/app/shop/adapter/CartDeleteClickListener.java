/*
 * On a tap, requests the goods attributes of the tapped cart item and routes the answer to a
 * SkuSelectObserver. onClick builds a request map holding cartItemId and runs
 * shopApi.getCartGoodsAttr through AppUtils.applySchedulers. It subscribes a CartGoodsAttrObserver
 * that is given a fresh MutableLiveData. The view model from adapter.selectAll supplies the
 * repository and keeps the subscription through addDisposable.
 */
package app.shop.adapter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_shop.entity.cart.CartBean;

import java.util.HashMap;

import app.shop.request.ShopRepository;
import app.shop.observer.CartGoodsAttrObserver;
import app.shop.observer.SettlementViewModel;
import app.util.AppUtils;

/**
 * 购物车删除按钮点击监听器
 */
public class CartDeleteClickListener implements View.OnClickListener {
    public final CartAdapter fragment;
    public final CartBean.Goods goods;
    public final CartBean bean;
    public final int position;
    public final int count;

    public CartDeleteClickListener(CartAdapter fragment, CartBean.Goods goods,
                                            CartBean bean, int position, int count) {
        this.fragment = fragment;
        this.goods = goods;
        this.bean = bean;
        this.position = position;
        this.count = count;
    }

    @Override
    public void onClick(View v) {
        final CartAdapter adapter = fragment;

        SettlementViewModel viewModel = adapter.selectAll;
        String cartItemId = String.valueOf(goods.getCartItemId());
        // A new LiveData is made for each tap, so each SkuSelectObserver is attached to its own
        // holder and not to a shared one.
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap map = AppUtils.buildHashMapWithKeyValue(repository, "cartItemId", cartItemId);
        io.reactivex.Flowable observable = AppUtils.applySchedulers(repository.shopApi.getCartGoodsAttr(map));
        CartGoodsAttrObserver observer = new CartGoodsAttrObserver(viewModel, 1, viewModel.self, data);
        observable.subscribe(observer);
        viewModel.addDisposable(observer);
        // adapter.activity must be a LifecycleOwner or this cast throws; goods, bean, position and
        // count reach SkuSelectObserver exactly as they were passed to the constructor.
        data.observe((LifecycleOwner) adapter.activity,
                new SkuSelectObserver(adapter, goods, bean, position, count));
    }
}
