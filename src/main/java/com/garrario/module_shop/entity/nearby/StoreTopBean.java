/*
 * Holds the brand and banner lists for a store's top section, and returns each list object exactly
 * as it was stored.
 */
package com.garrario.module_shop.entity.nearby;

import com.garrario.module_shop.entity.home.NearByBannerBean;

import java.util.List;

public class StoreTopBean {
    /**
     * final fixes only the reference; the list's contents can still be changed through the object
     * that getBrandBeanList returns.
     */
    private final List<BrandBean> storeBrandInfoVoList;
    private List<NearByBannerBean> storeBannerInfos;

    public StoreTopBean(List<BrandBean> storeBrandInfoVoList) {
        this.storeBrandInfoVoList = storeBrandInfoVoList;
    }

    public List<NearByBannerBean> getBannerBeanList(){
        return storeBannerInfos;
    }

    public List<BrandBean> getBrandBeanList(){
        return storeBrandInfoVoList;
    }
}
