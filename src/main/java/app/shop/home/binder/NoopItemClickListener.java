/*
 * Banner click listener whose callback does nothing, so banner taps lead nowhere.
 */
package app.shop.home.binder;

import com.youth.banner.listener.OnBannerListener;

public class NoopItemClickListener implements OnBannerListener {

    public NoopItemClickListener(HomeGlsProductBinder homeGlsProductBinder) {
    }

    @Override
    public void OnBannerClick(Object baseEntity, int position) {
    }
}
