/*
 * Wraps the list of HomeBannerBean entries for a subject detail, stored and returned by reference.
 */
package com.garrario.module_shop.entity.home;

import java.util.List;

public class SubjectDetailBean {

    private List<HomeBannerBean> bannerVos;

    public List<HomeBannerBean> getBannerVos() {
        return bannerVos;
    }

    public void setBannerVos(List<HomeBannerBean> bannerVos) {
        this.bannerVos = bannerVos;
    }

}
