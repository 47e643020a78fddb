/*
 * Opens details for the second product in a banner's list, at index 1.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import app.shop.home.binder.HomeCallbackHolder;
import app.shop.home.binder.HomeGlsProductBinder;

import com.garrario.module_shop.entity.home.HomeGlsProductBean;

public class BannerSecondProductClick implements View.OnClickListener{
    public final GlsBannerAdapter adapter;
    public final HomeGlsProductBean.GlsBanner banner;

    public BannerSecondProductClick(GlsBannerAdapter adapter, HomeGlsProductBean.GlsBanner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // The check size() > 1 keeps index 1 valid. For example, a banner with one product ignores
        // the tap, and so does one whose second id is empty.
        if(banner.getProductList() != null && banner.getProductList().size() > 1 && !TextUtils.isEmpty(banner.getProductList().get(1).getProductId())){
            // With no listener the tap is dropped; otherwise it is cast to HomeCallbackHolder for
            // its owner.
            if(adapter.listener != null)
                                        HomeGlsProductBinder.openShopDetails(
                        ((HomeCallbackHolder) adapter.listener).owner,
                        banner.getProductList().get(1).getProductId()
                );
        }
    }
}
