/*
 * Opens details for the third product in a banner's list, at index 2.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import app.shop.home.binder.HomeCallbackHolder;
import app.shop.home.binder.HomeGlsProductBinder;

import com.garrario.module_shop.entity.home.HomeGlsProductBean;

public class BannerThirdProductClick implements View.OnClickListener{

    public final GlsBannerAdapter adapter;
    public final HomeGlsProductBean.GlsBanner banner;

    public BannerThirdProductClick(GlsBannerAdapter adapter, HomeGlsProductBean.GlsBanner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // The check size() > 2 keeps index 2 valid. For example, a banner with two products
        // ignores the tap, as does one whose third id is empty.
        if(banner.getProductList() != null && banner.getProductList().size() > 2 && !TextUtils.isEmpty(banner.getProductList().get(2).getProductId())){
            // With no listener the tap is dropped; otherwise it is cast to HomeCallbackHolder for
            // its owner.
            if(adapter.listener != null)
                                        HomeGlsProductBinder.openShopDetails(
                        ((HomeCallbackHolder) adapter.listener).owner,
                        banner.getProductList().get(2).getProductId()
                );
        }
    }
}
