/*
 * Holds a NearbyShopController as the BrandAdapter brand-select listener; no listener method is
 * overridden here.
 */
package app.nearby.shop;

import app.shop.brandlist.BrandAdapter;

public class NearbyTabCallbackHolder implements BrandAdapter.OnBrandSelectListener {
    public final NearbyShopController host;

    public NearbyTabCallbackHolder(NearbyShopController host) {
        this.host = host;
    }
}
