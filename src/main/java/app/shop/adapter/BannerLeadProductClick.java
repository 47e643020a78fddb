/*
 * Sends a tap on a banner's lead product to the product detail page, using the first entry of the
 * banner's list.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import app.shop.home.binder.HomeCallbackHolder;
import app.shop.home.binder.HomeGlsProductBinder;

import com.garrario.module_shop.entity.home.HomeGlsProductBean;

public class BannerLeadProductClick implements View.OnClickListener{

    public final GlsBannerAdapter adapter;
    public final HomeGlsProductBean.GlsBanner banner;

    public BannerLeadProductClick(GlsBannerAdapter adapter, HomeGlsProductBean.GlsBanner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // A null or empty list, or a first entry without an id, makes the tap do nothing.
        if(banner.getProductList() != null && !banner.getProductList().isEmpty() && !TextUtils.isEmpty(banner.getProductList().get(0).getProductId())){
            // With no listener the tap is dropped; otherwise the listener is cast to
            // HomeCallbackHolder to get its owner.
            if(adapter.listener != null)
                HomeGlsProductBinder.openShopDetails(
                        ((HomeCallbackHolder) adapter.listener).owner,
                        banner.getProductList().get(0).getProductId()
                );
        }
    }
}
