/*
 * Opens details for the first product in a banner's product list when the bound view is tapped.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import app.shop.home.binder.HomeCallbackHolder;
import app.shop.home.binder.HomeGlsProductBinder;

import com.garrario.module_shop.entity.home.HomeGlsProductBean;

//商品点击事件
public class BannerHeadProductClick implements View.OnClickListener{

    public final GlsBannerAdapter adapter;
    public final HomeGlsProductBean.GlsBanner banner;
    public BannerHeadProductClick(GlsBannerAdapter adapter, HomeGlsProductBean.GlsBanner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }
    @Override
    public void onClick(View v) {
        // Each check short-circuits in order, so get(0) runs only on a non-empty list, and an
        // empty first id drops the tap.
        if(banner.getProductList() != null &&
                !banner.getProductList().isEmpty() &&
                !TextUtils.isEmpty(banner.getProductList().get(0).getProductId())){
            if(adapter.listener != null){
                                       // This needs a non-null listener that is a
                                       // HomeCallbackHolder; its owner opens the page.
                                       HomeGlsProductBinder.openShopDetails(
                        ((HomeCallbackHolder) adapter.listener).owner,
                        banner.getProductList().get(0).getProductId()
                );
            }
        }
    }
}
