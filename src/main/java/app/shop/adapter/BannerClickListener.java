/*
 * Opens product details for a banner's own product id when the banner is tapped. Nothing happens
 * if the id is empty or the adapter has no listener. The listener must be a HomeCallbackHolder,
 * whose owner opens the page.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import app.shop.home.binder.HomeCallbackHolder;
import app.shop.home.binder.HomeGlsProductBinder;

import com.garrario.module_shop.entity.home.HomeGlsProductBean;

public class BannerClickListener implements View.OnClickListener {
    public final GlsBannerAdapter adapter;
    public final HomeGlsProductBean.GlsBanner banner;
    public BannerClickListener(GlsBannerAdapter adapter, HomeGlsProductBean.GlsBanner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }
    @Override
    public void onClick(View v) {
        if(!TextUtils.isEmpty(banner.getProductId())){
            if(adapter.listener != null) HomeGlsProductBinder.openShopDetails(((HomeCallbackHolder) adapter.listener).owner, banner.getProductId());
        }
    }
}
