/*
 * Banner listener that keeps a reference to its product binder and declares no callback of its
 * own.
 */
package app.shop.home.binder;

import app.shop.adapter.GlsBannerAdapter;

public class HomeCallbackHolder implements GlsBannerAdapter.BannerListener {

    public final HomeGlsProductBinder owner;

    public HomeCallbackHolder(HomeGlsProductBinder homeGlsProductBinder) {
        this.owner = homeGlsProductBinder;
    }


}
