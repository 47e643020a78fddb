/*
 * Handles a banner tap by casting the tapped item to BannerBean and checking that the context's
 * listener is present. Nothing else is done with either value.
 */
package app.ui.home.banner;

import app.nearby.shop.SingletonCallback;

import com.garrario.module_base.view.banner.BannerBean;

import java.util.Objects;

public final class BannerClickListener implements com.youth.banner.listener.OnBannerListener {
    public final BannerContext context;

    public BannerClickListener(BannerContext context) {
        this.context = context;
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        BannerBean bannerBean = (BannerBean) data;
        // Throws if the listener is null, and the cast throws if the listener is not a
        // SingletonCallback.
        Objects.requireNonNull((SingletonCallback) context.listener);
    }
}
