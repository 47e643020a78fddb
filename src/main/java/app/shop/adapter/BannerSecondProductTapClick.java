/*
 * Opens the detail page for the product at index 1 of a banner's list when the bound view is
 * tapped.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import app.shop.home.binder.HomeCallbackHolder;
import app.shop.home.binder.HomeGlsProductBinder;

import com.garrario.module_shop.entity.home.HomeGlsProductBean;

public class BannerSecondProductTapClick implements View.OnClickListener{

    public final GlsBannerAdapter adapter;
    public final HomeGlsProductBean.GlsBanner banner;

    public BannerSecondProductTapClick(GlsBannerAdapter adapter, HomeGlsProductBean.GlsBanner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // The list must hold at least two entries and the second must have an id; for example, a
        // list of one product does nothing.
        if (banner.getProductList() != null && banner.getProductList().size() > 1 && !TextUtils.isEmpty(
                banner.getProductList().get(1).getProductId()
        )){
            // The listener may be null, in which case the tap is ignored; when set, it must be a
            // HomeCallbackHolder.
            if(adapter.listener != null)
                                                    HomeGlsProductBinder.openShopDetails(
                        ((HomeCallbackHolder) adapter.listener).owner,
                        banner.getProductList().get(1).getProductId()
                );
        }
    }
}
