/*
 * Creates a BannerApi through the inherited getApiService when constructed, and exposes it.
 */
package app.home.repository;

import app.base.HttpRequestHelper;
import app.home.api.BannerApi;

public class BannerRepository extends HttpRequestHelper {

    public BannerApi bannerApi;

    public BannerRepository() {
        this.bannerApi = getApiService(BannerApi.class);
    }
}
