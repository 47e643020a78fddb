/*
 * Takes a private-domain JSON string, builds a ShopParam from it and saves the resulting shop
 * domain through AppUtils, then opens the shop page that navPage's link type names. Saving happens
 * before the switch, so an unknown link type still stores the domain. Types 50 and 59 open only
 * the shop. Types 51 and 52 open the shop with the share flag set, then navigate to the details
 * route or the topic route.
 */
package app.nav;

import app.shop.web.ShopParamHelper;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.ShopParam;

/**
 * 访问商城链接
 */
public final class ShopNavObserver implements Observer {
    public final NavPageBean navPage;
    public ShopNavObserver(NavPageBean navPage) {
        this.navPage = navPage;
    }

    @Override
    public final void onChanged(Object o) {
        String domain = (String)o;
        ShopParam shopParam = new ShopParam();
        shopParam.setPrivateDomainJson(domain);
        // Runs after the JSON is set on shopParam and before getShopPrivateDomain is read.
        ShopParamHelper.applyPrivateDomain(shopParam);
        AppUtils.putShopDomain(shopParam.getShopPrivateDomain());
        // 跳转界面
        String linkType = navPage.getLinkType();
        switch (linkType) {
            case "50":
            case "59":
                // The store id is set only for a non-empty resources id; otherwise it is left as
                // ShopParam had it.
                if (!TextUtils.isEmpty(navPage.getResourcesId())) {
                    shopParam.setStoreId(navPage.getResourcesId());
                }
                shopParam.setOrgId(navPage.getOrgId());
                AppUtils.openShopMerge(shopParam);
                break;
            case "51":
                shopParam.setOrgId(navPage.getOrgId());
                shopParam.setStoreId(navPage.getStoreId());
                // For a detail link the resources id is the item id, and the store id comes from
                // navPage's own store field.
                shopParam.setId(navPage.getResourcesId());
                shopParam.setBrandId(navPage.getBrandId());
                shopParam.setFromShare(true);
                AppUtils.openShopMerge(shopParam);
                AppUtils.navigateWithShopParam("/shop/details", shopParam);
                break;
            case "52":
                //Open topic detail
                shopParam.setOrgId(navPage.getOrgId());
                shopParam.setStoreId(navPage.getStoreId());
                shopParam.setId(navPage.getResourcesId());
                shopParam.setBrandId(navPage.getBrandId());
                shopParam.setFromShare(true);
                AppUtils.openShopMerge(shopParam);
                // The resources id is passed again as the topic argument, with null as the third
                // argument.
                AppUtils.openTopic("/shop/topicDetail", shopParam, null, navPage.getResourcesId());
                break;
        }
    }
}
