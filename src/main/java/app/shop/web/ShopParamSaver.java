package app.shop.web;

import a.h.a.a.g_2;
import app.shop.cache.SecurePrefs;

import com.garrario.module_base.entity.ShopParam;

import g.b.h_2;

public final class ShopParamSaver implements h_2 {
    public final ShopParam shopParam;

    public ShopParamSaver(ShopParam shopParam) {
        this.shopParam = shopParam;
    }

    @Override
    public final void a(g.b.g_2 result) {
        ShopParam shopParam = this.shopParam;
        SecurePrefs.getInstance().putString("key_shop_param_info", g_2.d(shopParam));
    }
}
