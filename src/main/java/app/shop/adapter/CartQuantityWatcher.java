/*
 * Keeps a cart item's quantity field in step with the server. beforeTextChanged saves the current
 * quantity as the old number. afterTextChanged checks the new text and, if it passes, sends
 * cartItemId, quantity and the session userId to shopApi.updateCartQuantity. The reply goes
 * through a CollectToggleObserver into a fresh MutableLiveData. A StockLimitObserver watches that
 * LiveData on adapter.activity, with the stock and quantity captured at send time.
 */
package app.shop.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.cart.CartBean;

import java.util.HashMap;

import app.org.UserSession;
import app.shop.request.ShopRepository;
import app.shop.observer.CollectToggleObserver;
import app.shop.observer.SettlementViewModel;
import app.util.AppUtils;

/**
 * 购物车商品数量监听器
 */
public class CartQuantityWatcher implements TextWatcher {
    public final CartAdapter fragment;
    public final EditText editText;
    public final CartBean.Goods goods;
    public final BaseViewHolder holder;
    public final int position;
    public final CartBean bean;
    public final int row;
    public CartQuantityWatcher(CartAdapter fragment, CartBean.Goods goods, EditText editText,
                                         BaseViewHolder holder, CartBean bean, int position, int row) {
        this.fragment = fragment;
        this.goods = goods;
        this.editText = editText;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
        this.row = row;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Copies the quantity held by goods into oldNum before each edit, including edits made by
        // this watcher's own setText calls.
        goods.setOldNum(goods.getQuantity());
    }

    @Override
    public void afterTextChanged(Editable s) {
        String num = s.toString().trim();
        if (num.isEmpty()) {
            return;
        }
        // A leading zero is stripped and the shortened text re-enters this watcher through
        // setText. For example, "012" becomes "12" and is then processed, while "0" becomes empty
        // and stops at the empty check.
        if ("0".equals(num.substring(0, 1))) {
            editText.setText(num.substring(1));
            return;
        }
        // Integer.valueOf throws NumberFormatException for non-digit text or for values past the
        // int range; such text is treated as over stock.
        int number;
        try {
            number = Integer.valueOf(num);
        } catch (NumberFormatException e) {
            number = Integer.MAX_VALUE;
        }
        // Example: with stock 10, the text "15" resets the field to "1" and shows the max-stock
        // toast; that setText runs this watcher again with "1".
        if (number > goods.getSkuMun()) {
            editText.setText(String.valueOf(1));
            ToastUtils.showShort(fragment.getContext().getString(R.string.shop_stack_max_formatter, goods.getSkuMun()));
            return;
        }
        final CartAdapter adapter = fragment;
        // Stock and quantity are copied into finals here, so StockLimitObserver gets the values
        // that belong to this request.
        final int goodQuantity = number;
        final String cartItemId = String.valueOf(goods.getCartItemId());
        final int goodStock = goods.getSkuMun();
        SettlementViewModel viewModel = adapter.selectAll;
        MutableLiveData result = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap map = AppUtils.buildHashMapWithKeyValue(repository, "cartItemId", cartItemId);
        map.put("quantity", goodQuantity);
        map.put("userId", UserSession.Holder.INSTANCE.userId);
        io.reactivex.Flowable observable = AppUtils.applySchedulers(repository.shopApi.updateCartQuantity(map));
        CollectToggleObserver observer = new CollectToggleObserver(viewModel, false, result);
        observable.subscribe(observer);
        viewModel.addDisposable(observer);
        result.observe((LifecycleOwner) adapter.activity, new StockLimitObserver(adapter, editText, goods, row, goodStock, goodQuantity,
                holder, bean, position));
    }
}
