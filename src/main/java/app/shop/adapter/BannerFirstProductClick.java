/*
 * Opens details for the first product listed in a banner.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import app.shop.home.binder.HomeCallbackHolder;
import app.shop.home.binder.HomeGlsProductBinder;

import com.garrario.module_shop.entity.home.HomeGlsProductBean;

//商品点击事件
public class BannerFirstProductClick implements View.OnClickListener{
    public final GlsBannerAdapter adapter;
    public final HomeGlsProductBean.GlsBanner banner;
    public BannerFirstProductClick(GlsBannerAdapter adapter, HomeGlsProductBean.GlsBanner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }
    @Override
    public void onClick(View v) {
        // A null or empty list, or an empty first id, means a tap on this banner is ignored.
        if(banner.getProductList() != null && !banner.getProductList().isEmpty() && !TextUtils.isEmpty(banner.getProductList().get(0).getProductId())){
            if(adapter.listener != null){
                                        // The adapter's listener must be a HomeCallbackHolder; its
                                        // owner is passed to openShopDetails.
                                        HomeGlsProductBinder.openShopDetails(((HomeCallbackHolder) adapter.listener).owner, banner.getProductList().get(0).getProductId());
            }
        }
    }
}
