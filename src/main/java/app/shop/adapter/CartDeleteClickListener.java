package app.shop.adapter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_shop.entity.cart.CartBean;

import java.util.HashMap;

import app.common.internal.outline.Outlines;
import app.shop.request.ShopRepository;
import app.module.shop.viewmodel.CartViewModel;
import app.module.shop.viewmodel.DeleteCartObserver;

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

    /**
     * Sends a delete request for this item's cartItemId. The result goes to SkuSelectObserver with
     * the position and count captured when this listener was built.
     */
    @Override
    public void onClick(View v) {
        final CartAdapter adapter = fragment;
        final CartBean.Goods good2 = goods;
        final CartBean entity = bean;
        final int position2 = position;
        final int count2 = count;

        CartViewModel viewModel = adapter.viewModel;
        String cartItemId = String.valueOf(good2.getCartItemId());
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap map = Outlines.newParamMap(repository, "cartItemId", cartItemId);
        io.reactivex.Flowable observable = Outlines.prepareRequest(repository.api.deleteCart(map));
        DeleteCartObserver observer = new DeleteCartObserver(viewModel, 1, viewModel.loadingMode, data);
        observable.subscribe(observer);
        viewModel.addDisposable(observer);
        // Each click adds a new observer tied to the fragment's lifecycle, so
        // adapter.fragmentContext must be a LifecycleOwner.
        data.observe((LifecycleOwner) adapter.fragmentContext,
                new SkuSelectObserver(adapter, good2, entity, position2, count2));
    }
}
