/*
 * Observable source that, when subscribed, serializes a ShopParam to JSON and stores it in
 * SecurePrefs under key_shop_param_info. The write runs on whatever scheduler the subscription
 * uses, and the emitter is not signalled.
 */
package app.shop.web;

import com.blankj.utilcode.util.GsonUtils;
import app.shop.cache.SecurePrefs;

import com.garrario.module_base.entity.ShopParam;

import io.reactivex.ObservableOnSubscribe;

public final class ShopParamSaver implements ObservableOnSubscribe {
    public final ShopParam shopParam;

    public ShopParamSaver(ShopParam shopParam) {
        this.shopParam = shopParam;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter result) {
        SecurePrefs.getInstance().putString("key_shop_param_info", GsonUtils.toJson(shopParam));
    }
}
