/*
 * Finishes setup once the share domain arrives. The value, as a string, becomes the private-domain
 * JSON of both orgParam and shopParam, and each is then processed again. Only if every domain is
 * then ready does it publish the params, store the shop domain, reload the cart total and rebuild
 * the fragments.
 */
package app.home.ui;

import androidx.lifecycle.Observer;

import java.util.Objects;

/**
 * 私域域名变化观察者
 */
public final class PrivateDomainObserver implements androidx.lifecycle.Observer {

    public final HomeController controller;

    public PrivateDomainObserver(HomeController controller) {
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object t) {

        HomeController homeController = controller;
        Objects.requireNonNull(homeController);

        // String.valueOf turns a null value into the text "null", which is not empty and so passes
        // the JSON check.
        String privateDomainJson = String.valueOf(t);
        homeController.orgParam.setPrivateDomainJson(privateDomainJson);
        homeController.saveOrgParam();

        homeController.shopParam.setPrivateDomainJson(privateDomainJson);
        homeController.saveShopParam();

        if (homeController.isPrivateDomainReady()) {
            homeController.loadDataFromParams();
            homeController.updateShopDomain();
            homeController.loadHomeData();
            // Reset removes the fragments made by the earlier initFragments call, so this must
            // follow one.
            homeController.initFragments(true);
        }
    }
}
